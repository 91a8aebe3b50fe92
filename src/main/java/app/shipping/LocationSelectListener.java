/*
 * Drives the country, state and city cascade of the address form. When a country or state is
 * picked in sourceField's dropdown, it shows the name and stores the id on the activity. It also
 * blanks the ids of every level below and posts the new id to load the next level. The response
 * goes to an AddressListResponseListener that fills dependentField. The blanking happens at once,
 * before the request answers. Until the user picks again at the lower levels,
 * SubmitAddressClickListener rejects the form, so a state or city from the old parent cannot be
 * saved.
 */
package app.shipping;

import android.view.View;
import android.widget.AdapterView;

import app.network.PostRequest;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.obtenia.shopping.shippingAddress.ShippingAddressActivity;

import java.util.HashMap;

public final class LocationSelectListener implements AdapterView.OnItemClickListener {

    // Modes 0 and 2 pick a country and load its states, the others pick a state and load its cities.
    public final int mode;

    /**
     * The activity's countryId, stateId and cityId are shared with DistrictSelectListener and
     * SubmitAddressClickListener, which read or write the same fields.
     */
    public LocationSelectListener(ShippingAddressActivity activity, MaterialAutoCompleteTextView source, MaterialAutoCompleteTextView dependent, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.sourceField = source;
        this.dependentField = dependent;
    }
    public final ShippingAddressActivity activity;
    public final MaterialAutoCompleteTextView sourceField;
    public final MaterialAutoCompleteTextView dependentField;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (mode) {
            case 0:{
                // The item must be a HashMap with "id" and "name", as built by
                // AddressListResponseListener; another type throws ClassCastException.
                HashMap country = (HashMap) parent.getItemAtPosition(position);
                sourceField.setText((CharSequence) country.get("name"));
                activity. countryId = (String) country .get("id");
                // Both lower ids are cleared because a new country invalidates any state and city
                // chosen under the previous one.
                activity. stateId = "";
                activity. cityId = "";
                HashMap<String, String> params = new HashMap<>();
                // The id stored two lines above is what gets posted. If the picked entry had no
                // "id", an empty string is sent.
                params.put("country_id", activity. countryId);
                // Mode 1 reaches AddressListResponseListener's default branch, and the states it
                // parses go into dependentField. The request object is not kept in a variable.
                new PostRequest(activity, "https://shop.example/Api/states", params, true, new AddressListResponseListener(activity, dependentField, 1));
                break;
            }case 1:{
                HashMap state = (HashMap) parent.getItemAtPosition(position);
                sourceField.setText((CharSequence) state .get("name"));
                activity. stateId = (String) state .get("id");
                // Only cityId is cleared; the country chosen earlier stays valid for the new
                // state.
                activity. cityId = "";
                HashMap<String, String> params = new HashMap<>();
                params.put("state_id",activity. stateId);
                // Mode 0 reaches the first case of AddressListResponseListener, which fills
                // dependentField with the cities.
                new PostRequest(activity, "https://shop.example/Api/cities", params, true, new AddressListResponseListener(activity, dependentField, 0));
                break;
            }case 2:{

                // Mode 2 repeats case 0 step for step: same ids cleared, same request, same
                // response mode.
                HashMap country = (HashMap) parent.getItemAtPosition(position);
                sourceField.setText((CharSequence) country.get("name"));
                activity. countryId = (String) country .get("id");
                activity. stateId = "";
                activity. cityId = "";
                HashMap<String, String> params = new HashMap<>();
                params.put("country_id", activity. countryId);
                new PostRequest(activity, "https://shop.example/Api/states", params, true, new AddressListResponseListener(activity, dependentField, 1));
                break;
            }default: {
                // Any mode other than 0, 1 or 2 lands here and does exactly what case 1 does.
                HashMap state = (HashMap) parent.getItemAtPosition(position);
                sourceField.setText((CharSequence) state .get("name"));
                activity. stateId = (String) state .get("id");
                activity. cityId = "";
                HashMap<String, String> params = new HashMap<>();
                params.put("state_id",activity. stateId);
                new PostRequest(activity, "https://shop.example/Api/cities", params, true, new AddressListResponseListener(activity, dependentField, 0));
                break;
            }
        }
    }
}
