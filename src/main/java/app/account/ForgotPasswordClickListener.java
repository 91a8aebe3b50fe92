package app.account;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.network.PostRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.obtenia.shopping.R;
import com.obtenia.shopping.login.LoginActivity;

import java.util.HashMap;

import app.dispatch.CallbackDispatcher;
import app.toast.ToastHelper;
import validation.FieldValidator;

/**
 * The send button of the forgot-password dialog opened from the log-in screen. Kind 1 (the only one
 * used) posts the typed email; the reply goes to CallbackDispatcher kind 15, which closes the dialog
 * and opens ResetPasswordActivity with the user id.
 */
public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;
    public final TextInputEditText emailInput;
    public final Dialog dialog;

    public ForgotPasswordClickListener(LoginActivity activity, TextInputEditText emailInput, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.emailInput = emailInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // An empty email is refused with a toast and the field keeps the focus.
        if (FieldValidator.isBlank(emailInput)) {
            ToastHelper.make(activity.getApplicationContext(), activity.getResources().getString(R.string.msg_enter_email), Toast.LENGTH_SHORT, 2).show();
            emailInput.requestFocus();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("email", emailInput.getText().toString().trim());
        new PostRequest(activity, "https://store.example/Api/forgot_password", params, true, new CallbackDispatcher(activity, 15, dialog));
    }
}
