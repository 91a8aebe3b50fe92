/*
 * Turns a server reply that holds a list of locations into a new dropdown on the first
 * registration screen. The reply is used only when its "status" is 1. Each entry of the "data"
 * array becomes a map with "id" and "name", the keys that AutoCompleteAdapter, its filter and
 * SellerStep1ItemClickListener read. Each successful reply builds a fresh adapter and replaces the
 * target field's adapter, so old entries are dropped. The two branches differ only in which field
 * they fill.
 */
package app.mimenix.ui;

import android.widget.Toast;

import com.obtenia.shopping.sellerRegistration.MimeNixStep1Activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.JsonResultCallback;

import app.toast.ToastHelper;

public final class SellerStep1ResponseListener implements JsonResultCallback {
    // 0 fills the district list; any other value fills the state list.
    public final int action;
    public final MimeNixStep1Activity activity;

    public SellerStep1ResponseListener(MimeNixStep1Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResult(JSONObject response) {
        AutoCompleteAdapter autoCompleteAdapter;
        MimeNixStep1Activity mimeNixStep1Activity = this.activity;
        switch (this.action) {
            case 0: {
                // A null response is ignored: no toast is shown and the current list stays.
                if (response != null) {
                    try {
                        // optInt gives 0 when "status" is missing or not a number, so such replies
                        // take the toast path.
                        int status = response.optInt("status");
                        String message = response.optString("message");
                        if (status == 1) {
                            ArrayList items = new ArrayList();
                            // getJSONArray throws if "data" is missing or not an array. The catch
                            // below then logs the error and leaves the old list.
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject entry = data.getJSONObject(i);
                                // optString never returns null, which keeps the filter's
                                // name.toLowerCase() from failing on a missing name.
                                String id = entry.optString("id");
                                String name = entry.optString("name");
                                HashMap item = new HashMap();
                                item.put("id", id);
                                item.put("name", name);
                                items.add(item);
                            }
                            autoCompleteAdapter = new AutoCompleteAdapter(mimeNixStep1Activity, items);
                            mimeNixStep1Activity.actvDistrict.setAdapter(autoCompleteAdapter);
                            return;
                        }
                        // Any valid reply whose status is not 1 shows the server's message and
                        // leaves the list as it was.
                        ToastHelper.makeText(mimeNixStep1Activity.getApplicationContext(), message, Toast.LENGTH_SHORT, 2).show();
                        return;
                    } catch (Exception e) {
                        // The error is only logged; the user sees nothing.
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            default: {
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        String message = response.optString("message");
                        if (status == 1) {
                            ArrayList items = new ArrayList();
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject entry = data.getJSONObject(i);
                                String id = entry.optString("id");
                                String name = entry.optString("name");
                                HashMap item = new HashMap();
                                item.put("id", id);
                                item.put("name", name);
                                items.add(item);
                            }
                            // For example, status 1 with data [{"id":"7","name":"Bavaria"}] gives
                            // one row, Bavaria, and picking it sets stateId to "7".
                            autoCompleteAdapter = new AutoCompleteAdapter(mimeNixStep1Activity, items);
                            mimeNixStep1Activity.actvState.setAdapter(autoCompleteAdapter);
                            return;
                        }
                        ToastHelper.makeText(mimeNixStep1Activity.getApplicationContext(), message, Toast.LENGTH_SHORT, 2).show();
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
}
