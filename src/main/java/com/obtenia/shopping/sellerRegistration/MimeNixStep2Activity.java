/*
 * Second step of seller registration: sales category, company type and tax number. onCreate binds
 * the inputs and takes the SellerFormData carried over under "data". It wires the back and next
 * buttons to SellerStep2ClickListener and the company type field to SellerStep1ItemClickListener.
 * It then requests the company type list with an ApiResponseHandler.
 */
package com.obtenia.shopping.sellerRegistration;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import app.base.BaseActivity;
import app.base.UserSession;
import app.chat.ApiResponseHandler;
import app.mimenix.ui.SellerFormData;
import app.mimenix.ui.SellerStep1ItemClickListener;
import app.mimenix.ui.SellerStep2ClickListener;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.obtenia.shopping.R;

import app.utils.AppUtils;

import app.helpers.ActivityHelper;

import app.requests.CountriesRequest;

import java.util.HashMap;

public class MimeNixStep2Activity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public ImageView backButton;
    public MaterialAutoCompleteTextView companyTypeInput;
    public AppCompatButton nextButton;
    public UserSession session;
    public TextInputEditText salesCategoryInput,taxNumberInput;
    public String selectedCompanyType = "";
    /**
     * Form state carried across the registration steps; it is null when the activity starts
     * without extras.
     */
    public SellerFormData formData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.session = new UserSession(this);
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, UserSession.getLanguage());
        setContentView(R.layout.activity_vendor_reg_2);
        this.backButton = findViewById(R.id.iv_back);
        this.nextButton = findViewById(R.id.btn_next);
        this.salesCategoryInput = findViewById(R.id.input_sales_category);
        this.companyTypeInput = findViewById(R.id.autoComplete_company_type);
        this.taxNumberInput = findViewById(R.id.input_tax_number);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.formData = (SellerFormData) extras.getSerializable("data");
        }
        this.backButton.setOnClickListener(new SellerStep2ClickListener(this, 0));
        this.nextButton.setOnClickListener(new SellerStep2ClickListener(this, 1));
        // Reuses the step-one item listener class for the company type list.
        this.companyTypeInput.setOnItemClickListener(new SellerStep1ItemClickListener(this, 3));
        HashMap params = new HashMap();
        // The request runs on every onCreate, after all listeners are attached, so the list is
        // loaded again whenever the activity is recreated.
        new CountriesRequest(
                this,
                "https://shopping.example/Api/company_types",
                true,
                new ApiResponseHandler(
                        this,
                        6));
    }
}
