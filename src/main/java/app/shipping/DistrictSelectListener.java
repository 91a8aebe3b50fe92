/*
 * Handles a pick in the city dropdown. It reads the selected map from the adapter, shows its
 * "name" in cityField and stores its "id" in activity.cityId. SubmitAddressClickListener checks
 * that field before saving. Both mode branches do the same.
 */
package app.shipping;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.obtenia.shopping.shippingAddress.ShippingAddressActivity;

import java.util.HashMap;

public final class DistrictSelectListener implements AdapterView.OnItemClickListener {

    /**
     * Chooses between case 0 and the default branch, which run identical code.
     */
    public final int mode;

    public DistrictSelectListener(ShippingAddressActivity activity, MaterialAutoCompleteTextView cityField, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.cityField = cityField;
    }
    public final ShippingAddressActivity activity;
    public final MaterialAutoCompleteTextView cityField;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (mode) {
            case 0:{
                // The item at the position must be a HashMap such as those
                // AddressListResponseListener builds; any other type throws ClassCastException
                // here.
                HashMap item = (HashMap) parent.getItemAtPosition(position);
                cityField.setText((CharSequence) item .get("name"));
                // An entry whose "id" was missing arrives as "", so cityId stays empty and the
                // submit check for the district still fails.
                activity. cityId = (String) item .get("id");
                break;
            }default: {
                HashMap item = (HashMap) parent.getItemAtPosition(position);
                cityField.setText((CharSequence) item .get("name"));
                activity. cityId = (String) item .get("id");
                break;
            }
        }
    }
}
