/*
 * Handles the sign-up screen's two buttons, chosen by the action fixed at construction. Action 0
 * runs the blank checks and the activity's own password checks, then the terms checkbox, and only
 * then calls submitRegistration. Any other action opens the terms page with a content key picked
 * by the global language code. Because blank both reports the failure and moves the focus, the
 * short-circuiting || stops at the first failing field and shows one message at a time.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.obtenia.shopping.R;
import com.obtenia.shopping.registration.RegistrationActivity;
import com.obtenia.shopping.utils.GlobalClass;
import com.obtenia.shopping.webcontent.TermsandContionsActivity;

import java.io.UnsupportedEncodingException;

import app.toast.ToastHelper;
import validation.FieldValidator;

/**
 * The sign-up form's two actions: 0 checks the form and submits it, 1 opens the terms page.
 */
public final class RegistrationClickListener implements View.OnClickListener {
    public final int action;
    public final RegistrationActivity activity;

    public RegistrationClickListener(RegistrationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The local copy shadows the field of the same name, so the calls below read the same
        // screen.
        RegistrationActivity activity = this.activity;
        switch (action) {
            case 0:
                // Checks run in on-screen order; the first failure shows its message, takes the
                // focus and stops the submit.
                if (blank(activity.nameInput, R.string.signup_enter_name)
                        || blank(activity.phoneInput, R.string.signup_enter_phone)
                        || blank(activity.emailInput, R.string.msg_enter_email)
                        || !activity.validatePassword(activity.passwordInput)
                        || blank(activity.confirmPasswordInput, R.string.msg_enter_confirm_password)
                        || !activity.checkPasswordsMatch(activity.passwordInput, activity.confirmPasswordInput)) {
                    return;
                }
                // The terms box is checked after every field passes, so a form with an empty field
                // never reaches this toast.
                if (!activity.termsCheckBox.isChecked()) {
                    ToastHelper.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.signup_accept_terms), Toast.LENGTH_SHORT, 2).show();
                    return;
                }
                try {
                    activity.submitRegistration();
                } catch (UnsupportedEncodingException e) {
                    // onClick cannot declare the checked encoding exception, so it is rethrown
                    // unchecked.
                    throw new RuntimeException(e);
                }
                return;
            // Every action other than 0 lands here, not only action 1.
            default:
                // The customer terms page, German or not, as the checkout's terms link chooses it.
                Intent intent = new Intent(activity, TermsandContionsActivity.class);
                // Only the language code "de" selects the German terms page; "tr" and any other
                // code get the other key.
                intent.putExtra("content_key", GlobalClass.getInstance().languageCode.equals("de") ? "allgemeine-gesch\u00e4ftsbedingungen-de" : "distance-sales-agreements");
                activity.startActivity(intent);
                return;
        }
    }

    /**
     * Returns true when the trimmed text is empty. By then it has already shown the message and
     * focused the field, so the caller only has to stop.
     */
    private boolean blank(TextInputEditText field, int message) {
        if (!FieldValidator.isBlank(field)) {
            return false;
        }
        ToastHelper.makeText(activity.getApplicationContext(), activity.getResources().getString(message), Toast.LENGTH_SHORT, 2).show();
        field.requestFocus();
        return true;
    }
}
