/*
 * Shows the signed-in user's saved addresses in a vertical list and sends edits to one address to
 * the server. onCreate applies the saved language before inflating the layout, reads the optional
 * caller tag, wires the back and add buttons to AddAddressClickListener codes 0 and 1, then
 * requests the list. Both requests post form fields through PostRequest and hand the reply to
 * AddressResponseHandler, mode 0 for the list and mode 1 for an update, with this activity as its
 * target.
 */
package com.obtenia.shopping.shippingAddress;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.PostRequest;
import com.obtenia.shopping.R;

import app.base.AppInitializer;
import app.base.BaseActivity;
import app.base.UserSession;

import app.shipping.AddAddressClickListener;
import shipping.AddressItemListener;
import app.shipping.AddressResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import app.utils.AppUtils;

import app.helpers.ActivityHelper;

public class ShippingAddressActivity extends BaseActivity implements AddressItemListener {
    public static final int initialValue = 0;
    // The same value under the name the countries reply (TaskDispatcher kind 12) reads.
    public static final int requestCode = initialValue;

    public ImageView backButton;
    public RecyclerView addressRecycler;
    public AppCompatButton addAddressButton;

    public UserSession session;
    /**
     * Holds the "from" extra. It stays empty when the intent has no extras, but becomes null when
     * extras exist without that key, since Bundle.getString returns null for a missing key.
     */
    public String sourceScreen = "";
    /**
     * Country, state and city ids sent by updateAddress; they are empty strings until other code
     * assigns them, and they are sent as they stand at call time.
     */
    public String countryId="";
    public String stateId="";
    public String cityId="";
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = new UserSession(this);
        ActivityHelper.setLocale(this, session.getLanguage());
        AppUtils.setLayoutDirection(this, session.getLanguage());
        AppInitializer.initialize();
        setContentView(R.layout.activity_shipping_address);


        backButton = findViewById(R.id.iv_back);
        addressRecycler = findViewById(R.id.recycler_list);
        addAddressButton = findViewById(R.id.btn_add_address);

        session = new UserSession(this);

        if (getIntent().getExtras() != null) {
            sourceScreen = getIntent().getExtras().getString("from");
        }

        backButton.setOnClickListener(new AddAddressClickListener(this,0));


        // RecyclerView setup
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        addAddressButton.setOnClickListener(new AddAddressClickListener(this,1));

        loadAddresses();

    }

    public final void loadAddresses() {

        HashMap < String, String > params = new HashMap < > ();
        params.put("user_id", session.getUserId());

        new PostRequest(this,
                "https://shop.example/Api/user_address_list",
                params,
                false,
                new AddressResponseHandler(this, 0)//0 for list,1 for update
        );
    }

    /**
     * Only the phone number is passed through AppUtils.encode, which is where the
     * UnsupportedEncodingException can come from; the other values are sent unchanged, and
     * addressId picks the record to change.
     */
    public final void updateAddress(String userName, String mobileNumber, String address, String area, String postalCode, String addressId, String isPrimary) throws UnsupportedEncodingException {
        HashMap < String, String > params = new HashMap < > ();
        params.put("user_id", session.getUserId());
        params.put("full_name", userName);
        params.put("address", address);
        params.put("phone_no", AppUtils.encode(mobileNumber));
        params.put("area", area);
        params.put("pincode", postalCode);
        params.put("is_primary", isPrimary);
        params.put("id", addressId);
        params.put("country_id", countryId);
        params.put("state_id", stateId);
        params.put("city_id", cityId);


        new PostRequest(this,
                "https://shop.example/Api/user_address_update",
                params,
                true,
                new AddressResponseHandler(this, 1)
        );
    }
}
