/*
 * Handles the final registration screen. Action 0 closes it. Any other action checks the bank
 * details and, when they pass, writes them into the activity's SellerFormData and calls
 * submitSellerRegistration. Each failed check shows one toast and moves focus to the field at
 * fault, so a tap produces at most one message.
 */
package app.mimenix.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obtenia.shopping.R;
import com.obtenia.shopping.sellerRegistration.MimeNixStep3Activity;

import java.io.UnsupportedEncodingException;

import app.toast.ToastHelper;
import validation.FieldValidator;

public final class SellerStep3ClickListener implements View.OnClickListener {
    // 0 closes step 3; any other value validates the bank details and submits.
    public final int action;
    public final MimeNixStep3Activity activity;

    public SellerStep3ClickListener(MimeNixStep3Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText editText;
        int action = this.action;
        MimeNixStep3Activity mimeNixStep3Activity = this.activity;
        switch (action) {
            case 0:
                mimeNixStep3Activity.finish();
                return;
            default:
                // Required in this order: holder name, bank name, account number and IBAN. Branch
                // name and code are never checked and may be empty.
                if (FieldValidator.isEmpty(mimeNixStep3Activity.accountHolderInput)) {
                    ToastHelper.makeText(mimeNixStep3Activity.getApplicationContext(), mimeNixStep3Activity.getResources().getString(R.string.enter_account_holder_name), Toast.LENGTH_SHORT, 2).show();
                    editText = mimeNixStep3Activity.accountHolderInput;
                } else {
                    // The check is inverted so the remaining bank checks nest inside it. An empty
                    // bank name skips to the toast after this block.
                    if (!FieldValidator.isEmpty(mimeNixStep3Activity.bankNameInput)) {
                        if (FieldValidator.isEmpty(mimeNixStep3Activity.accountNumberInput)) {
                            ToastHelper.makeText(mimeNixStep3Activity.getApplicationContext(), mimeNixStep3Activity.getResources().getString(R.string.enter_account_number), Toast.LENGTH_SHORT, 2).show();
                            editText = mimeNixStep3Activity.accountNumberInput;
                        } else if (!FieldValidator.isEmpty(mimeNixStep3Activity.ibanInput)) {
                            SellerFormData formData = mimeNixStep3Activity.formData;
                            formData.accountHolder = mimeNixStep3Activity.accountHolderInput.getText().toString();
                            mimeNixStep3Activity.formData.bankName = mimeNixStep3Activity.bankNameInput.getText().toString();
                            // Branch name and code are copied as typed, even when empty.
                            mimeNixStep3Activity.formData.bankBranchName = mimeNixStep3Activity.branchNameInput.getText().toString();
                            mimeNixStep3Activity.formData.bankBranchCode = mimeNixStep3Activity.branchCodeInput.getText().toString();
                            mimeNixStep3Activity.formData.bankAccountNo = mimeNixStep3Activity.accountNumberInput.getText().toString();
                            mimeNixStep3Activity.formData.iban = mimeNixStep3Activity.ibanInput.getText().toString();
                            try {
                                mimeNixStep3Activity.submitSellerRegistration();
                                // Returning here skips the focus step below, since no field is at
                                // fault.
                                return;
                            } catch (UnsupportedEncodingException e) {
                                // submitSellerRegistration declares this checked exception. It is
                                // rethrown unchecked, so it escapes onClick instead of reaching
                                // the user as a message.
                                throw new RuntimeException(e);
                            }
                        } else {
                            ToastHelper.makeText(mimeNixStep3Activity.getApplicationContext(), mimeNixStep3Activity.getResources().getString(R.string.enter_iban), Toast.LENGTH_SHORT, 2).show();
                            editText = mimeNixStep3Activity.ibanInput;
                        }
                        // Reached for a missing account number or IBAN.
                        editText.requestFocus();
                        return;
                    }
                    // Reached only when the holder name passed and the bank name is empty.
                    ToastHelper.makeText(mimeNixStep3Activity.getApplicationContext(), mimeNixStep3Activity.getResources().getString(R.string.enter_bank_name), Toast.LENGTH_SHORT, 2).show();
                    editText = mimeNixStep3Activity.bankNameInput;
                }
                // Shared by the holder-name and bank-name failures.
                editText.requestFocus();
                return;
        }
    }
}
