/*
 * Handles the two actions of the second registration screen: action 0 closes it, and any other
 * value continues. Continuing fills the step 2 part of the activity's SellerFormData. That same
 * object is then passed to step 3 under the "data" key, where SellerStep3ClickListener adds the
 * bank details before submitting.
 */
package app.mimenix.ui;

import android.content.Intent;
import android.view.View;

import com.obtenia.shopping.sellerRegistration.MimeNixStep2Activity;
import com.obtenia.shopping.sellerRegistration.MimeNixStep3Activity;

public final class SellerStep2ClickListener implements View.OnClickListener {
    // 0 closes step 2; any other value opens step 3.
    public final int action;
    public final MimeNixStep2Activity activity;

    public SellerStep2ClickListener(MimeNixStep2Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MimeNixStep2Activity mimeNixStep2Activity = this.activity;
        switch (this.action) {
            case 0:
                // Finishing only closes this screen; the form data is not passed back anywhere
                // here.
                mimeNixStep2Activity.finish();
                return;
            default:
                // Nothing on this step is validated. companyTypeId is whatever the last company
                // type pick set.
                mimeNixStep2Activity.formData.salesCategories = mimeNixStep2Activity.salesCategoryInput.getText().toString();
                mimeNixStep2Activity.formData.companyTypeId = mimeNixStep2Activity.selectedCompanyType;
                mimeNixStep2Activity.formData.taxNumber = mimeNixStep2Activity.taxNumberInput.getText().toString();
                // The four document fields are cleared on every continue, so returning and
                // continuing again sends step 3 empty document values.
                mimeNixStep2Activity.formData.idDocument = "";
                mimeNixStep2Activity.formData.addressDocument = "";
                mimeNixStep2Activity.formData.licenseDocument = "";
                mimeNixStep2Activity.formData.taxDocument = "";
                Intent intent = new Intent(mimeNixStep2Activity, MimeNixStep3Activity.class);
                intent.putExtra("data", mimeNixStep2Activity.formData);
                mimeNixStep2Activity.startActivity(intent);
                return;
        }
    }
}
