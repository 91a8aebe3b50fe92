/*
 * Reacts to a pick in one of the registration autocomplete lists. It copies the picked map's
 * "name" into the field and stores its "id" on the activity. Country and state picks also post the
 * chosen id to the server. A SellerStep1ResponseListener then fills the next list down when the
 * reply arrives: country leads to states, and state leads to districts. The default case serves
 * the company-type list on step 2, so the activity passed in must match the action, or the cast
 * throws ClassCastException.
 */
package app.mimenix.ui;

import android.view.View;
import android.widget.AdapterView;

import app.network.PostRequest;
import com.obtenia.shopping.sellerRegistration.MimeNixStep1Activity;
import com.obtenia.shopping.sellerRegistration.MimeNixStep2Activity;

import app.base.BaseActivity;

import java.util.HashMap;

public final class SellerStep1ItemClickListener implements AdapterView.OnItemClickListener {
    // 0, 1 and 2 pick country, state and district on step 1; any other value picks on step 2.
    public final int action;
    public final BaseActivity activity;

    public SellerStep1ItemClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.action) {
            case 0: {
                MimeNixStep1Activity mimeNixStep1Activity = (MimeNixStep1Activity) this.activity;
                // getItemAtPosition reads the adapter's current filtered items, so position refers
                // to the row as shown, not to the full list.
                HashMap hashMap = (HashMap) adapterView.getItemAtPosition(position);
                mimeNixStep1Activity.actvCountry.setText((CharSequence) hashMap.get("name"));
                mimeNixStep1Activity.countryId = (String) hashMap.get("id");
                HashMap params = new HashMap();
                params.put("country_id", mimeNixStep1Activity.countryId);
                // Loads the states of the chosen country.
                new PostRequest(mimeNixStep1Activity, "https://store.example/Api/states", params, true, new SellerStep1ResponseListener(mimeNixStep1Activity, 1));
                return;
            }
            case 1: {
                MimeNixStep1Activity mimeNixStep1Activity = (MimeNixStep1Activity) this.activity;
                HashMap hashMap = (HashMap) adapterView.getItemAtPosition(position);
                mimeNixStep1Activity.actvState.setText((CharSequence) hashMap.get("name"));
                mimeNixStep1Activity.stateId = (String) hashMap.get("id");
                HashMap params = new HashMap();
                params.put("state_id", mimeNixStep1Activity.stateId);
                // Loads the districts of the chosen state.
                new PostRequest(mimeNixStep1Activity, "https://store.example/Api/cities", params, true, new SellerStep1ResponseListener(mimeNixStep1Activity, 0));
                return;
            }
            case 2: {
                MimeNixStep1Activity mimeNixStep1Activity = (MimeNixStep1Activity) this.activity;
                HashMap hashMap = (HashMap) adapterView.getItemAtPosition(position);
                mimeNixStep1Activity.actvDistrict.setText((CharSequence) hashMap.get("name"));
                mimeNixStep1Activity.districtId = (String) hashMap.get("id");
                // District is the last level, so no request follows.
                return;
            }
            default: {
                MimeNixStep2Activity mimeNixStep2Activity = (MimeNixStep2Activity) this.activity;
                HashMap hashMap = (HashMap) adapterView.getItemAtPosition(position);
                mimeNixStep2Activity.companyTypeInput.setText((CharSequence) hashMap.get("name"));
                // Read by SellerStep2ClickListener when continuing to step 3.
                mimeNixStep2Activity.selectedCompanyType = (String) hashMap.get("id");
                return;
            }
        }
    }
}
