/*
 * Handles clicks on one address row, choosing its action by mode. Mode 0 marks the address as
 * favourite through a POST, and mode 1 does nothing further. Mode 2 opens the address dialog
 * filled with this address for editing. Any other mode returns the address to the caller when the
 * screen was opened from the cart. Every branch reaches the activity through the adapter, whose
 * activity field must be a ShippingAddressActivity set before any click.
 */
package app.shipping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import app.network.PostRequest;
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
import app.adapter.SimpleListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class AddressItemClickListener implements View.OnClickListener {
    public final Address address;
    public final SimpleListAdapter adapter;
    public final int mode;

    public AddressItemClickListener(SimpleListAdapter adapter, Address address, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Address address = this.address;
        SimpleListAdapter adapter = this.adapter;
        switch (mode) {
            case 0:
                // The cast throws ClassCastException if the adapter's activity is some other type.
                ShippingAddressActivity activity = (ShippingAddressActivity) adapter.activity;
                String addressId = address.id;
                activity.getClass();
                HashMap params = new HashMap();
                UserSession userSession = activity.session;
                userSession.getClass();
                params.put("user_id", UserSession.getUserId());
                // The request always sends is_favourite "1", so this path only sets the favourite
                // flag and never clears it.
                params.put("is_favourite", "1");
                params.put("id", addressId);
                // Handler mode 2 falls into AddressResponseHandler's default branch, which shows
                // the server message and reloads the list when status is 1.
                new PostRequest(activity, "https://store.example/Api/address_status_change", params, true, new AddressResponseHandler(activity, 2));
                return;
            case 1:
                ((ShippingAddressActivity) adapter.activity).getClass();
                return;
            case 2:
                ShippingAddressActivity editActivity = (ShippingAddressActivity) adapter.activity;
                editActivity.getClass();
                AlertDialogBuilder builder = new AlertDialogBuilder(editActivity);
                View dialogView = editActivity.getLayoutInflater().inflate(R.layout.dialog_add_address, null);
                builder.setView(dialogView);
                TextInputEditText nameInput = dialogView.findViewById(R.id.input_name);
                TextInputEditText phoneInput = dialogView.findViewById(R.id.input_phone);
                TextInputEditText addressInput = dialogView.findViewById(R.id.input_address);
                MaterialAutoCompleteTextView countryView = dialogView.findViewById(R.id.autoComplete_country);
                MaterialAutoCompleteTextView provinceView = dialogView.findViewById(R.id.autoComplete_province);
                MaterialAutoCompleteTextView districtView = dialogView.findViewById(R.id.autoComplete_district);
                AppCompatButton addButton = dialogView.findViewById(R.id.btn_add_address);
                ImageView closeIcon = dialogView.findViewById(R.id.iv_cross);
                TextInputEditText pincodeInput = dialogView.findViewById(R.id.input_pincode);
                TextInputLayout pincodeLayout = dialogView.findViewById(R.id.inputlayout_pincode);
                // The dialog's fields are filled from the stored address so that the user edits
                // the existing values.
                nameInput.setText(address.fullName);
                phoneInput.setText(address.phoneNo);
                addressInput.setText(address.address);
                ((TextInputEditText) dialogView.findViewById(R.id.input_area)).setText(address.area);
                countryView.setText(address.country);
                provinceView.setText(address.state);
                districtView.setText(address.city);
                // The stored ids are copied onto the activity to match the filled-in text. The add
                // path clears the state and city ids instead.
                editActivity.countryId = address.countryId;
                editActivity.stateId = address.stateId;
                editActivity.cityId = address.cityId;
                if (GlobalClass.getInstance().languageCode.equals("de")) {
                    pincodeLayout.setVisibility(View.VISIBLE);
                }
                // The pincode is filled even when its field stays hidden, so its value is still
                // there when the dialog is submitted.
                pincodeInput.setText(address.pincode);
                final AppAlertDialog dialog = builder.create();
                dialog.show();
                closeIcon.setOnClickListener(new DialogDismissListener(dialog, 2));
                // Mode 1 tells the submit listener this is an edit. The listener receives the
                // Address in place of the area input used when adding.
                addButton.setOnClickListener(new SubmitAddressClickListener(editActivity, nameInput, phoneInput, addressInput, pincodeInput, address, dialog, 1));
                ArrayList<HashMap<String, String>> countries = new ArrayList<>();
                HashMap<String, String> germanyEntry = new HashMap<>();
                germanyEntry.put("id", "82");
                // Here the country names are fixed English literals, not string resources, and no
                // suggestion threshold is set on these views.
                germanyEntry.put("name", "Germany");
                countries.add(germanyEntry);
                HashMap<String, String> turkeyEntry = new HashMap<>();
                turkeyEntry.put("id", "225");
                turkeyEntry.put("name", "Turkey");
                countries.add(turkeyEntry);
                countryView.setAdapter(new AutoCompleteAdapter(editActivity, countries));
                // Location listener modes 2, 3 and district mode 1 mark the edit dialog, compared
                // with 0, 1 and 0 in the add dialog.
                countryView.setOnItemClickListener(new LocationSelectListener(editActivity, countryView, provinceView, 2));
                provinceView.setOnItemClickListener(new LocationSelectListener(editActivity, provinceView, districtView, 3));
                districtView.setOnItemClickListener(new DistrictSelectListener(editActivity, districtView, 1));
                return;
            default:
                ShippingAddressActivity resultActivity = (ShippingAddressActivity) adapter.activity;
                // Only a screen opened from "cart" returns the address. From any other source this
                // click has no effect.
                if (resultActivity.sourceScreen.equals("cart")) {
                    Intent intent = new Intent();
                    intent.putExtra("data", address);
                    // The address travels as the "data" extra, so
                    // Address has to be Parcelable or Serializable.
                    resultActivity.setResult(Activity.RESULT_OK, intent);
                    resultActivity.finish();
                    return;
                }
                return;
        }
    }
}
