/*
 * Handles the two click behaviours of the first seller-registration screen, chosen by the action
 * passed in. For action 0 it checks the form in a fixed order and stops at the first problem with
 * a toast. Only when every check passes does it copy the entries into a new SellerFormData and
 * start step 2 with it. The country, state and district ids it checks are set by
 * SellerStep1ItemClickListener when the user picks from the autocomplete lists. Any other action
 * opens the terms page, with a content key chosen from the app's global language code.
 */
package app.mimenix.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obtenia.shopping.R;
import com.obtenia.shopping.sellerRegistration.MimeNixStep1Activity;
import com.obtenia.shopping.sellerRegistration.MimeNixStep2Activity;
import com.obtenia.shopping.utils.GlobalClass;
import com.obtenia.shopping.webcontent.TermsandContionsActivity;

import app.misc.ObjectHolder;

import app.toast.ToastHelper;
import validation.FieldValidator;

public final class SellerStep1ClickListener implements View.OnClickListener {
    // 0 validates step 1 and opens step 2; any other value opens the terms page.
    public final int action;
    public final MimeNixStep1Activity activity;

    public SellerStep1ClickListener(MimeNixStep1Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText editText;
        MimeNixStep1Activity mimeNixStep1Activity = this.activity;
        switch (this.action) {
            case 0:
                // Order: shop name, first name, last name, mobile, email present, then email
                // format. For example, with the shop name filled and the first name empty, only
                // the first-name toast shows and focus moves to that field.
                if (FieldValidator.isEmpty(mimeNixStep1Activity.etShopName)) {
                    ToastHelper.makeText(mimeNixStep1Activity.getApplicationContext(), mimeNixStep1Activity.getResources().getString(R.string.enter_shop_name), Toast.LENGTH_SHORT, 2).show();
                    editText = mimeNixStep1Activity.etShopName;
                } else if (FieldValidator.isEmpty(mimeNixStep1Activity.etFirstName)) {
                    ToastHelper.makeText(mimeNixStep1Activity.getApplicationContext(), mimeNixStep1Activity.getResources().getString(R.string.msg_enter_fname), Toast.LENGTH_SHORT, 2).show();
                    editText = mimeNixStep1Activity.etFirstName;
                } else if (FieldValidator.isEmpty(mimeNixStep1Activity.etLastName)) {
                    ToastHelper.makeText(mimeNixStep1Activity.getApplicationContext(), mimeNixStep1Activity.getResources().getString(R.string.msg_enter_lname), Toast.LENGTH_SHORT, 2).show();
                    editText = mimeNixStep1Activity.etLastName;
                } else if (FieldValidator.isEmpty(mimeNixStep1Activity.etMobile)) {
                    ToastHelper.makeText(mimeNixStep1Activity.getApplicationContext(), mimeNixStep1Activity.getResources().getString(R.string.msg_enter_mobile), Toast.LENGTH_SHORT, 2).show();
                    editText = mimeNixStep1Activity.etMobile;
                } else if (FieldValidator.isEmpty(mimeNixStep1Activity.etEmail)) {
                    ToastHelper.makeText(mimeNixStep1Activity.getApplicationContext(), mimeNixStep1Activity.getResources().getString(R.string.msg_enter_email), Toast.LENGTH_SHORT, 2).show();
                    editText = mimeNixStep1Activity.etEmail;
                } else if (!ObjectHolder.isValidEmail(mimeNixStep1Activity.etEmail.getText().toString())) {
                    ToastHelper.makeText(mimeNixStep1Activity.getApplicationContext(), mimeNixStep1Activity.getResources().getString(R.string.msg_enter_valid_email), Toast.LENGTH_SHORT, 2).show();
                    editText = mimeNixStep1Activity.etEmail;
                } else {
                    // The id and the visible text must both be non-empty. The id comes from
                    // picking a list entry, and clearing the text after a pick fails the check
                    // too. These selection failures return at once and move no focus.
                    if (mimeNixStep1Activity.countryId.isEmpty() || mimeNixStep1Activity.actvCountry.getText().toString().isEmpty()) {
                        ToastHelper.makeText(mimeNixStep1Activity.getApplicationContext(), mimeNixStep1Activity.getResources().getString(R.string.select_country), Toast.LENGTH_SHORT, 2).show();
                        return;
                    }
                    if (mimeNixStep1Activity.stateId.isEmpty() || mimeNixStep1Activity.actvState.getText().toString().isEmpty()) {
                        ToastHelper.makeText(mimeNixStep1Activity.getApplicationContext(), mimeNixStep1Activity.getResources().getString(R.string.select_state), Toast.LENGTH_SHORT, 2).show();
                        return;
                    }
                    if (mimeNixStep1Activity.districtId.isEmpty() || mimeNixStep1Activity.actvDistrict.getText().toString().isEmpty()) {
                        ToastHelper.makeText(mimeNixStep1Activity.getApplicationContext(), mimeNixStep1Activity.getResources().getString(R.string.select_district), Toast.LENGTH_SHORT, 2).show();
                        return;
                    }
                    // The address is checked only after all three location picks pass. After that
                    // the terms checkbox must be ticked.
                    if (FieldValidator.isEmpty(mimeNixStep1Activity.etAddress)) {
                        ToastHelper.makeText(mimeNixStep1Activity.getApplicationContext(), mimeNixStep1Activity.getResources().getString(R.string.enter_address), Toast.LENGTH_SHORT, 2).show();
                        editText = mimeNixStep1Activity.etAddress;
                    } else if (mimeNixStep1Activity.cbAcceptTerms.isChecked()) {
                        // Reached only with every check passed. Texts are stored as typed, and
                        // districtId goes into cityId, matching the cities request that fills the
                        // district list.
                        SellerFormData formData = new SellerFormData();
                        formData.shopName = mimeNixStep1Activity.etShopName.getText().toString();
                        formData.firstName = mimeNixStep1Activity.etFirstName.getText().toString();
                        formData.lastName = mimeNixStep1Activity.etLastName.getText().toString();
                        formData.phone = mimeNixStep1Activity.etMobile.getText().toString();
                        formData.email = mimeNixStep1Activity.etEmail.getText().toString();
                        formData.address = mimeNixStep1Activity.etAddress.getText().toString();
                        formData.countryId = mimeNixStep1Activity.countryId;
                        formData.stateId = mimeNixStep1Activity.stateId;
                        formData.cityId = mimeNixStep1Activity.districtId;
                        Intent intent = new Intent(mimeNixStep1Activity, MimeNixStep2Activity.class);
                        // Step 2 receives the collected data under the "data" key; putExtra
                        // accepts it only if MimeNixData is Serializable or Parcelable.
                        intent.putExtra("data", formData);
                        mimeNixStep1Activity.startActivity(intent);
                        return;
                    } else {
                        ToastHelper.makeText(mimeNixStep1Activity.getApplicationContext(), mimeNixStep1Activity.getResources().getString(R.string.accept_terms_condition), Toast.LENGTH_SHORT, 2).show();
                        return;
                    }
                }
                // Only text-field failures reach this line. Each one set editText to the field at
                // fault, so the cursor lands there.
                editText.requestFocus();
                return;
            default:
                // Any action other than 0 lands here.
                Intent termsIntent = new Intent(mimeNixStep1Activity, TermsandContionsActivity.class);
                intent_put:
                termsIntent.putExtra("content_key", GlobalClass.getInstance().languageCode.equals("de") ? "allgemeine-gesch\u00e4ftsbedingungen-de" : "vendor-partnership-agreement");
                mimeNixStep1Activity.startActivity(termsIntent);
                return;
        }
    }
}
