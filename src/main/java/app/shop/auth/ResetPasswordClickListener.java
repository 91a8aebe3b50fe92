/*
 * Handles clicks on the password-reset screen, using an action fixed when the listener is built: 0
 * closes the activity, and any other value validates the form and submits it. Validation runs in a
 * fixed order: the OTP is not blank, the activity's validatePassword accepts the new password, the
 * confirmation is not blank, and passwordsMatch accepts the pair. The first failing check ends the
 * click. The blank cases show a short toast and move focus to the field at fault.
 */
package app.shop.auth;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.obtenia.shopping.R;
import com.obtenia.shopping.login.ResetPasswordActivity;

import java.io.UnsupportedEncodingException;

import app.toast.ToastHelper;
import validation.FieldValidator;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final ResetPasswordActivity activity;

    public ResetPasswordClickListener(ResetPasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResetPasswordActivity resetPasswordActivity = this.activity;
        switch (this.action) {
            case 0:
                resetPasswordActivity.finish();
                return;
            default:
                boolean otpBlank = FieldValidator.isBlank(resetPasswordActivity.otpInput);
                Resources resources = resetPasswordActivity.getResources();
                if (otpBlank) {
                    ToastHelper.make(resetPasswordActivity.getApplicationContext(), resources.getString(R.string.msg_otp), Toast.LENGTH_SHORT, 2).show();
                    resetPasswordActivity.otpInput.requestFocus();
                    return;
                }
                // If the new password is rejected here, the click ends without the confirmation
                // field being looked at.
                boolean newPasswordValid = resetPasswordActivity.validatePassword(resetPasswordActivity.newPasswordInput);
                TextInputEditText confirmPasswordInput = resetPasswordActivity.confirmPasswordInput;
                TextInputEditText newPasswordInput = resetPasswordActivity.newPasswordInput;
                if (newPasswordValid) {
                    // The text is trimmed, so a confirmation made only of spaces counts as empty.
                    boolean isEmpty = confirmPasswordInput.getText().toString().trim().isEmpty();
                    boolean valid = false;
                    if (isEmpty) {
                        ToastHelper.make(resetPasswordActivity.getApplicationContext(), resources.getString(R.string.msg_enter_confirm_password), Toast.LENGTH_SHORT, 2).show();
                        confirmPasswordInput.requestFocus();
                    } else {
                        valid = true;
                        if (resetPasswordActivity.validatePassword(newPasswordInput)) {
                            // valid ends up true only when the confirmation is filled and both
                            // validatePassword and passwordsMatch pass.
                            valid = resetPasswordActivity.passwordsMatch(newPasswordInput, confirmPasswordInput);
                        }
                    }
                    // Submission needs valid and a passwordsMatch result that is also true at this
                    // point.
                    if (valid && resetPasswordActivity.passwordsMatch(newPasswordInput, confirmPasswordInput)) {
                        try {
                            // submitPasswordReset declares UnsupportedEncodingException, which is
                            // rethrown unchecked because onClick cannot declare it.
                            resetPasswordActivity.submitPasswordReset();
                            return;
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
