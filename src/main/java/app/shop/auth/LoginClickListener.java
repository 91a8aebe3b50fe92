/*
 * Routes clicks on the login screen to one of several actions, picked by an integer fixed when the
 * listener is built, so one class serves several buttons. Action 0 opens registration. Action 1
 * checks that the email and password fields are not blank and then calls the activity's login
 * attempt. Action 2 opens the seller registration step. Any other value shows a forgot-password
 * dialog whose reset button gets its own listener. The activity's input fields are read at click
 * time, so they must be set before any click arrives.
 */
package app.shop.auth;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.obtenia.shopping.R;
import com.obtenia.shopping.login.LoginActivity;
import com.obtenia.shopping.registration.RegistrationActivity;
import com.obtenia.shopping.sellerRegistration.MimeNixStep1Activity;

import app.base.AlertDialogBuilder;
import app.account.ForgotPasswordClickListener;
import app.toast.ToastHelper;

import java.io.UnsupportedEncodingException;

import validation.FieldValidator;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2, such as 3 or -1, shows the
     * forgot-password dialog.
     */
    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        LoginActivity loginActivity = this.activity;
        switch (action) {
            case 0:
                loginActivity.startActivity(new Intent(loginActivity, RegistrationActivity.class));
                return;
            case 1:
                // Email is checked first, so with both fields blank only the email message shows
                // and focus moves to the email field; the password is not looked at until the
                // email is filled.
                boolean emailBlank = FieldValidator.isBlank(loginActivity.emailInput);
                Resources resources = loginActivity.getResources();
                if (emailBlank) {
                    ToastHelper.make(loginActivity.getApplicationContext(), resources.getString(R.string.msg_enter_email), Toast.LENGTH_SHORT, 2).show();
                    loginActivity.emailInput.requestFocus();
                    return;
                }
                // attemptLogin declares UnsupportedEncodingException, which is rethrown unchecked
                // because onClick cannot declare checked exceptions.
                try {
                    if (!FieldValidator.isBlank(loginActivity.passwordInput)) {
                        loginActivity.attemptLogin();
                        return;
                    } else {
                        ToastHelper.make(loginActivity.getApplicationContext(), resources.getString(R.string.msg_enter_password), Toast.LENGTH_SHORT, 2).show();
                        loginActivity.passwordInput.requestFocus();
                        return;
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            case 2:
                loginActivity.startActivity(new Intent(loginActivity, MimeNixStep1Activity.class));
                return;
            default:
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(loginActivity);
                View dialogView = loginActivity.getLayoutInflater().inflate(R.layout.dialog_forgot_password, null);
                alertDialogBuilder.setView(dialogView);
                TextInputEditText emailInput = dialogView.findViewById(R.id.input_email);
                AppCompatButton resetButton = dialogView.findViewById(R.id.reset_password);
                Dialog dialog = alertDialogBuilder.create();
                // The dialog is shown before the reset listener is attached; that listener gets
                // the email field from this inflated view, the dialog itself and action 1.
                dialog.show();
                resetButton.setOnClickListener(new ForgotPasswordClickListener(loginActivity, emailInput, dialog, 1));
                return;
        }
    }
}
