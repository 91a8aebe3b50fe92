/*
 * Handles JSON replies to the shipping-address requests, choosing its handling by mode. Mode 0
 * parses the address list into Address objects and installs a new list adapter on the activity's
 * recycler. Mode 1 and every other mode show the server message as a toast. They reload the
 * addresses when status is 1 and use a different toast style otherwise. A null response is
 * ignored, and exceptions are printed and swallowed, so the screen stays as it was.
 */
package app.shipping;

import android.widget.Toast;

import com.obtenia.shopping.shippingAddress.ShippingAddressActivity;

import app.network.JsonResultCallback;
import app.toast.ToastHelper;
import app.adapter.SimpleListAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AddressResponseHandler implements JsonResultCallback {
    public final ShippingAddressActivity activity;
    public final int mode;

    public AddressResponseHandler(ShippingAddressActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResult(JSONObject response) {
        int mode = this.mode;
        ShippingAddressActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.getClass();
                if (response != null) {
                    try {
                        // optInt yields 0 when status is missing or not numeric, so such a reply
                        // counts as failure.
                        if (response.optInt("status") == 1) {
                            ArrayList addresses = new ArrayList();
                            // getJSONArray throws if "address_list" is absent. The catch below
                            // then leaves the recycler unchanged.
                            JSONArray addressArray = response.getJSONArray("address_list");
                            for (int index = 0; index < addressArray.length(); index++) {
                                JSONObject addressJson = addressArray.getJSONObject(index);
                                Address entry = new Address();
                                // optString gives "" for a missing key, so absent fields become
                                // empty strings rather than null.
                                entry.id = addressJson.optString("id");
                                entry.isPrimary = addressJson.optString("is_primary");
                                entry.isFavourite = addressJson.optString("is_favourite");
                                entry.fullName = addressJson.optString("full_name");
                                entry.phoneNo = addressJson.optString("phone_no");
                                entry.address = addressJson.optString("address");
                                entry.area = addressJson.optString("area");
                                entry.countryId = addressJson.optString("country_id");
                                entry.stateId = addressJson.optString("state_id");
                                entry.cityId = addressJson.optString("city_id");
                                entry.state = addressJson.optString("state");
                                entry.city = addressJson.optString("city");
                                entry.country = addressJson.optString("country");
                                entry.pincode = addressJson.optString("pincode");
                                addresses.add(entry);
                            }
                            SimpleListAdapter addressAdapter = new SimpleListAdapter(7, activity, addresses);
                            activity.addressRecycler.setAdapter(addressAdapter);
                            // The item click listeners cast adapter.activity, so it must be set
                            // before the user can tap a row.
                            addressAdapter.activity = activity;
                            return;
                        }
                        // A status other than 1 leaves the current list in place and shows
                        // nothing.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 1:
                activity.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        String message = response.optString("message");
                        if (status == 1) {
                            // The last toast argument is 1 on success and 2 on failure.
                            ToastHelper.make(activity.getApplicationContext(), message, Toast.LENGTH_SHORT, 1).show();
                            // The list is reloaded so that it reflects the change the server just
                            // confirmed.
                            activity.loadAddresses();
                            return;
                        }
                        ToastHelper.make(activity.getApplicationContext(), message, Toast.LENGTH_SHORT, 2).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            // The default branch serves mode 2, the favourite change, and behaves the same as mode
            // 1.
            default:
                activity.getClass();
                if (response != null) {
                    try {
                        int changeStatus = response.optInt("status");
                        String changeMessage = response.optString("message");
                        if (changeStatus == 1) {
                            ToastHelper.make(activity.getApplicationContext(), changeMessage, Toast.LENGTH_SHORT, 1).show();
                            activity.loadAddresses();
                            return;
                        }
                        ToastHelper.make(activity.getApplicationContext(), changeMessage, Toast.LENGTH_SHORT, 2).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
