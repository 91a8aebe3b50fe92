/*
 * First step of seller registration: collects shop, owner, contact and address details. onCreate
 * binds the inputs and offers a fixed two-entry country list in the country field. It attaches
 * SellerStep1ItemClickListener to the country, state and district fields, and
 * SellerStep1ClickListener to the next button and terms link.
 */
package com.obtenia.shopping.sellerRegistration;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.BaseActivity;
import app.base.UserSession;
import app.mimenix.ui.AutoCompleteAdapter;
import app.mimenix.ui.SellerStep1ClickListener;
import app.mimenix.ui.SellerStep1ItemClickListener;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.obtenia.shopping.R;

import app.utils.AppUtils;

import app.helpers.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MimeNixStep1Activity extends BaseActivity {
    public static final int NO_ID = 0;
    public MaterialAutoCompleteTextView actvCountry,actvState,actvDistrict;
    public AppCompatCheckBox cbAcceptTerms;
    public TextInputEditText etShopName,etFirstName,etLastName,etMobile,etEmail,etAddress;
    public AppCompatTextView termsLink;

   /**
    * Selected ids start as empty strings rather than null.
    */
   public String countryId = "";
    public String stateId = "";
    public String districtId = "";
    public UserSession session;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.session = new UserSession(this);
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, UserSession.getLanguage());
        setContentView(R.layout.activity_vendor_reg_1);
        this.etShopName = findViewById(R.id.input_shopname);
        this.etFirstName = findViewById(R.id.input_fname);
        this.etLastName = findViewById(R.id.input_lname);
        this.etMobile = findViewById(R.id.input_phone);
        this.etEmail = findViewById(R.id.input_email);
        this.actvCountry = findViewById(R.id.autoComplete_country);
        this.actvState = findViewById(R.id.autoComplete_province);
        this.actvDistrict = findViewById(R.id.autoComplete_district);
        this.etAddress = findViewById(R.id.input_address);
        this.cbAcceptTerms = findViewById(R.id.cb_company_terms);
        this.termsLink = findViewById(R.id.tv_terms_link);
        ((AppCompatButton) findViewById(R.id.btn_next)).setOnClickListener(new SellerStep1ClickListener(this, 0));
        // Each country is a map holding an "id" and a localized "name", so the id stays the same
        // whatever language the name is shown in. Adding a country means adding another map of the
        // same shape.
        ArrayList countries = new ArrayList();
        HashMap country1 = new HashMap();
        country1.put("id", "82");
        country1.put("name", getString(R.string.germany));
        countries.add(country1);
        HashMap country2 = new HashMap();
        country2.put("id", "225");
        country2.put("name", getString(R.string.turkey));
        countries.add(country2);
        // A threshold of 1 makes suggestions appear after a single typed character instead of the
        // default two.
        this.actvCountry.setThreshold(1);
        AutoCompleteAdapter adapter = new AutoCompleteAdapter(this, countries);
        this.actvCountry.setAdapter(adapter);
        this.actvCountry.setOnItemClickListener(new SellerStep1ItemClickListener(this, 0));

        // State and district get item listeners but no adapter here, so they offer no suggestions
        // until an adapter is attached.
        this.actvState.setThreshold(1);
        this.actvState.setOnItemClickListener(new SellerStep1ItemClickListener(this, 1));
        this.actvDistrict.setThreshold(1);
        this.actvDistrict.setOnItemClickListener(new SellerStep1ItemClickListener(this, 2));
        this.termsLink.setOnClickListener(new SellerStep1ClickListener(this, 1));

    }
}
