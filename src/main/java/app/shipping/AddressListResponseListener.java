/*
 * Turns the JSON response of an address-list request into the choices of one dropdown.
 * LocationSelectListener creates it with mode 1 when loading states and mode 0 when loading
 * cities. On status 1 it copies each element of the "data" array into a map with keys "id" and
 * "name" and installs a new AutoCompleteAdapter holding that list. On any other status it shows
 * the server's message as a toast. Both mode branches run the same steps; only their local
 * variable names differ.
 */
package app.shipping;

import android.widget.Toast;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.obtenia.shopping.shippingAddress.ShippingAddressActivity;

import app.network.JsonResultCallback;
import app.mimenix.ui.AutoCompleteAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.toast.ToastHelper;

public final class AddressListResponseListener implements JsonResultCallback {

    /**
     * Selects the branch in onResult: 0 takes the first case and any other value the default one,
     * and both do identical work.
     */
    public final int mode;

    public AddressListResponseListener(ShippingAddressActivity activity, MaterialAutoCompleteTextView dropdown, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dropdown = dropdown;
    }
    public final ShippingAddressActivity activity;
    public final MaterialAutoCompleteTextView dropdown;

    // Fills the dropdown with the id/name pairs of the response's "data" array.
    @Override
    public final void onResult(JSONObject result) {

        switch (mode) {
            case 0:{
                // A null result ends the call with no toast, so the dropdown keeps whatever
                // adapter it had before.
                if (result == null) {
                    return;
                }
                try {
                    // optInt gives 0 when "status" is absent or not numeric, so such a response
                    // goes to the toast branch. optString then supplies "" if "message" is absent.
                    int status = result.optInt("status");
                    String msg = result.optString("message");
                    if (status == 1) {
                        ArrayList<HashMap<String, String>> items = new ArrayList<>();
                        // getJSONArray throws when "data" is missing or not an array, and
                        // getJSONObject throws for a non-object element. Either way the catch
                        // below only prints the trace, so the whole list is dropped, no adapter is
                        // set and no toast appears.
                        JSONArray array = result.getJSONArray("data");
                        for (int n = 0; n < array.length(); n++) {
                            JSONObject object = array.getJSONObject(n);

                            // Missing keys become "". An entry with an empty id can be picked, but
                            // it leaves the stored id empty, so SubmitAddressClickListener still
                            // asks for that selection.
                            String cityId = object.optString("id");
                            String cityName = object.optString("name");

                            HashMap<String, String> city = new HashMap<>();
                            city.put("id", cityId);
                            city.put("name", cityName);
                            items.add(city);
                        }
                        // Each response replaces the previous adapter. An empty "data" array gives
                        // an empty dropdown.
                        dropdown.setAdapter(new AutoCompleteAdapter(activity, items));
                    } else {
                        ToastHelper.make(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT, 2).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }default: {
                if (result == null) {
                    return;
                }
                try {
                    int status = result.optInt("status");
                    String msg = result.optString("message");
                    if (status == 1) {
                        ArrayList<HashMap<String, String>> items = new ArrayList<>();
                        JSONArray array = result.getJSONArray("data");
                        for (int n = 0; n < array.length(); n++) {
                            JSONObject object = array.getJSONObject(n);

                            String stateId = object.optString("id");
                            String stateName = object.optString("name");

                            HashMap<String, String> state = new HashMap<>();
                            state.put("id", stateId);
                            state.put("name", stateName);
                            items.add(state);
                        }
                        dropdown.setAdapter(new AutoCompleteAdapter(activity, items));
                    } else {
                        ToastHelper.make(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT, 2).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
