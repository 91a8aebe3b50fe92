/*
 * Last step of seller registration: bank details and the final submit. onCreate binds the bank
 * inputs, takes the SellerFormData passed under "data" and wires the back and submit buttons to
 * SellerStep3ClickListener. submitSellerRegistration turns each form-data field into a request
 * parameter, adds a generated password and posts the request.
 */
package com.obtenia.shopping.sellerRegistration;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import app.base.BaseActivity;
import app.base.UserSession;
import app.chat.ApiResponseHandler;
import app.mimenix.ui.SellerFormData;
import app.mimenix.ui.SellerStep3ClickListener;

import app.network.PostRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.obtenia.shopping.R;

import app.utils.AppUtils;

import app.helpers.ActivityHelper;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;

public class MimeNixStep3Activity extends BaseActivity  {
    public static final int DEFAULT_INT = 0;
    public TextInputEditText accountHolderInput;
    public AppCompatButton submitButton;
    public TextInputEditText bankNameInput;
    public TextInputEditText branchNameInput;
    public TextInputEditText branchCodeInput;
    public TextInputEditText accountNumberInput;
    public TextInputEditText ibanInput;
    public ImageView backButton;
    public UserSession session;
    /**
     * Null when the activity starts without extras; submitSellerRegistration dereferences it, so
     * that method needs the "data" extra to have been supplied.
     */
    public SellerFormData formData;




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.session = new UserSession(this);
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, UserSession.getLanguage());
        setContentView(R.layout.activity_vendor_reg_3);
        this.backButton = findViewById(R.id.iv_back);
        this.submitButton = findViewById(R.id.btn_submit);
        this.accountHolderInput = findViewById(R.id.input_account_holder);
        this.bankNameInput = findViewById(R.id.input_bank_name);
        this.branchNameInput = findViewById(R.id.input_branch_name);
        this.branchCodeInput = findViewById(R.id.input_branch_code);
        this.accountNumberInput = findViewById(R.id.input_account_number);
        this.ibanInput = findViewById(R.id.edittext_iban);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.formData = (SellerFormData) extras.getSerializable("data");
        }
        this.backButton.setOnClickListener(new SellerStep3ClickListener(this, 0));
        this.submitButton.setOnClickListener(new SellerStep3ClickListener(this, 1));
    }

    /**
     * Reads only formData, never the input fields on this screen, so bank details typed here reach
     * the request only once they have been copied into formData. Only phone, email and the
     * password pass through AppUtils.encode; the other values are sent as stored.
     */
    public final void submitSellerRegistration() throws UnsupportedEncodingException {
        HashMap<String, String> params = new HashMap<>();
        params.put("shop_name", this.formData.shopName);
        params.put("fname", this.formData.firstName);
        params.put("lname", this.formData.lastName);
        params.put("phone_no", AppUtils.encode(this.formData.phone));
        params.put("email", AppUtils.encode(this.formData.email));
        params.put("address", this.formData.address);
        params.put("country_id", this.formData.countryId);
        params.put("state_id", this.formData.stateId);
        params.put("city_id", this.formData.cityId);
        params.put("sales_categories", this.formData.salesCategories);
        params.put("company_type_id", this.formData.companyTypeId);
        params.put("tax_number", this.formData.taxNumber);
        params.put("commercial_reg_no", this.formData.commercialRegNo);
        params.put("tax_office_province", this.formData.taxOfficeProvince);
        params.put("tax_office_directorate", this.formData.taxOfficeDirectorate);
        params.put("company", this.formData.company);
        params.put("account_holder", this.formData.accountHolder);
        params.put("bank_name", this.formData.bankName);
        params.put("bank_branch_name", this.formData.bankBranchName);
        params.put("bank_branch_code", this.formData.bankBranchCode);
        params.put("back_account_no", this.formData.bankAccountNo);
        params.put("iban", this.formData.iban);
        // Sellers are sent with role_id "3", while customer sign-up sends "2".
        params.put("role_id", "3");
        // Each seller gets a random password of their own; they set theirs through the password reset.
        String password = new BigInteger(130, new SecureRandom()).toString(32);
        params.put("password", AppUtils.encode(password));
        // The same generated value fills both fields, so they always match.
        params.put("confirm_password", AppUtils.encode(password));
        // The request object is not kept; it is handed an ApiResponseHandler built on this
        // activity.
        new PostRequest(this,  "https://shopping.example/Api/seller_registration", params, true, new ApiResponseHandler(this, 7));
    }
}
