/*
 * Handles clicks on the shipping-address screen, choosing its action by mode. Mode 0 closes the
 * activity. Any other mode opens a dialog for entering a new address. The dialog's close icon
 * dismisses it and its add button submits the typed fields. Country, province and district pickers
 * are chained through selection listeners that share id state on the activity. The click also asks
 * the store API for countries.
 */
package app.shipping;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import app.shop.ui.TaskDispatcher;
import app.requests.CountriesRequest;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtenia.shopping.R;
import com.obtenia.shopping.shippingAddress.ShippingAddressActivity;
import com.obtenia.shopping.utils.GlobalClass;

import app.account.DialogDismissListener;
import app.base.AppAlertDialog;
import app.base.AlertDialogBuilder;
import app.base.UserSession;
import app.mimenix.ui.AutoCompleteAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class AddAddressClickListener implements View.OnClickListener {
    public final ShippingAddressActivity activity;
    public final int mode;

    public AddAddressClickListener(ShippingAddressActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ShippingAddressActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                return;
            default:
                // Clearing the state and city ids keeps a new address from picking up ids left by
                // an earlier selection or edit.
                activity.stateId = "";
                activity.cityId = "";
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_add_address, null);
                builder.setView(dialogView);
                TextInputEditText nameInput = dialogView.findViewById(R.id.input_name);
                TextInputEditText phoneInput = dialogView.findViewById(R.id.input_phone);
                TextInputEditText areaInput = dialogView.findViewById(R.id.input_area);
                TextInputEditText addressInput = dialogView.findViewById(R.id.input_address);
                MaterialAutoCompleteTextView countryView = dialogView.findViewById(R.id.autoComplete_country);
                MaterialAutoCompleteTextView provinceView = dialogView.findViewById(R.id.autoComplete_province);
                MaterialAutoCompleteTextView districtView = dialogView.findViewById(R.id.autoComplete_district);
                AppCompatButton addButton = dialogView.findViewById(R.id.btn_add_address);
                ImageView closeIcon = dialogView.findViewById(R.id.iv_cross);
                TextInputEditText pincodeInput = dialogView.findViewById(R.id.input_pincode);
                TextInputLayout pincodeLayout = dialogView.findViewById(R.id.inputlayout_pincode);
                // The pincode field is made visible only when the app language code is "de".
                // Otherwise its visibility stays as the layout defines it.
                if (GlobalClass.getInstance().languageCode.equals("de")) {
                    pincodeLayout.setVisibility(View.VISIBLE);
                }
                // The dialog is built before the listeners so that the close and submit listeners
                // can hold it and dismiss it.
                final AppAlertDialog dialog = builder.create();
                dialog.show();
                closeIcon.setOnClickListener(new DialogDismissListener(dialog, 1));
                // The add path passes the area input to the submit listener with mode 0. The edit
                // path passes the Address itself with mode 1.
                addButton.setOnClickListener(new SubmitAddressClickListener(activity, nameInput, phoneInput, addressInput, pincodeInput, areaInput, dialog, 0));
                // The country choices are a fixed list of two entries, each a map with "id" and
                // "name" keys. The names come from localized string resources.
                ArrayList<HashMap<String, String>> countries = new ArrayList<>();
                HashMap<String, String> germanyEntry = new HashMap<>();
                germanyEntry.put("id", "82");
                germanyEntry.put("name", activity.getString(R.string.germany));
                countries.add(germanyEntry);
                HashMap<String, String> turkeyEntry = new HashMap<>();
                turkeyEntry.put("id", "225");
                turkeyEntry.put("name", activity.getString(R.string.turkey));
                countries.add(turkeyEntry);
                // A threshold of 1 makes suggestions appear after one typed character.
                countryView.setThreshold(1);
                countryView.setAdapter(new AutoCompleteAdapter(activity, countries));
                // Each location listener gets the view it watches and the next view in the chain:
                // country leads to province and province leads to district. The mode numbers 0, 1
                // and 0 set these apart from the edit dialog's 2, 3 and 1.
                countryView.setOnItemClickListener(new LocationSelectListener(activity, countryView, provinceView, 0));
                provinceView.setThreshold(1);
                provinceView.setOnItemClickListener(new LocationSelectListener(activity, provinceView, districtView, 1));
                districtView.setThreshold(1);
                districtView.setOnItemClickListener(new DistrictSelectListener(activity, districtView, 0));
                HashMap<String, String> params = new HashMap<>();
                UserSession userSession = activity.session;
                userSession.getClass();
                params.put("user_id", UserSession.getUserId());
                // The countries request goes to the store API, with a TaskDispatcher passed as its
                // final argument.
                new CountriesRequest(activity, "https://store.example/Api/countries", false, new TaskDispatcher(12));
                return;
        }
    }
}
