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

import util.AppUtils;

import helper.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * First seller sign-up step: shop and contact details, plus country, province and district picked
 * from auto-complete fields. The next button uses listener case 0 and the terms link uses case 1.
 */
public class MimeNixStep1Activity extends BaseActivity {
    public static final int NO_ID = 0;
    public MaterialAutoCompleteTextView countryInput,provinceInput,districtInput;
    public AppCompatCheckBox termsCheckBox;
    public TextInputEditText shopNameInput,firstNameInput,lastNameInput,phoneInput,emailInput,addressInput;
    public AppCompatTextView termsLink;

   public String selectedCountryId = "";
    public String selectedProvinceId = "";
    public String selectedDistrictId = "";
    public UserSession session;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.session = new UserSession(this);
        ActivityHelper.applyLocale(this, UserSession.getLanguage());
        AppUtils.setLocale(this, UserSession.getLanguage());
        setContentView(R.layout.activity_vendor_reg_1);
        this.shopNameInput = (TextInputEditText) findViewById(R.id.input_shopname);
        this.firstNameInput = (TextInputEditText) findViewById(R.id.input_fname);
        this.lastNameInput = (TextInputEditText) findViewById(R.id.input_lname);
        this.phoneInput = (TextInputEditText) findViewById(R.id.input_phone);
        this.emailInput = (TextInputEditText) findViewById(R.id.input_email);
        this.countryInput = (MaterialAutoCompleteTextView) findViewById(R.id.autoComplete_country);
        this.provinceInput = (MaterialAutoCompleteTextView) findViewById(R.id.autoComplete_province);
        this.districtInput = (MaterialAutoCompleteTextView) findViewById(R.id.autoComplete_district);
        this.addressInput = (TextInputEditText) findViewById(R.id.input_address);
        this.termsCheckBox = (AppCompatCheckBox) findViewById(R.id.cb_company_terms);
        this.termsLink = (AppCompatTextView) findViewById(R.id.tv_terms_link);
        ((AppCompatButton) findViewById(R.id.btn_next)).setOnClickListener(new SellerStep1ClickListener(this, 0));
        // The country list is built locally with two entries. Each entry is a map with a string
        // "id" and a "name". The name comes from resources, so it follows the app language, but
        // the id does not.
        ArrayList countries = new ArrayList();
        HashMap country1 = new HashMap();
        country1.put("id", "82");
        country1.put("name", getString(R.string.germany));
        countries.add(country1);
        HashMap country2 = new HashMap();
        country2.put("id", "225");
        country2.put("name", getString(R.string.turkey));
        countries.add(country2);
        // A threshold of 1 shows suggestions from the first typed character.
        this.countryInput.setThreshold(1);
        AutoCompleteAdapter adapter = new AutoCompleteAdapter(this, countries);
        this.countryInput.setAdapter(adapter);
        // One item-click listener class serves every pick field, with its case chosen by index: 0
        // for country, 1 for province, 2 for district. Step 2 uses 3 for company type.
        this.countryInput.setOnItemClickListener(new SellerStep1ItemClickListener(this, 0));

        // Province and district get no adapter here, so they offer no suggestions until one is
        // attached.
        this.provinceInput.setThreshold(1);
        this.provinceInput.setOnItemClickListener(new SellerStep1ItemClickListener(this, 1));
        this.districtInput.setThreshold(1);
        this.districtInput.setOnItemClickListener(new SellerStep1ItemClickListener(this, 2));
        this.termsLink.setOnClickListener(new SellerStep1ClickListener(this, 1));

    }
}
