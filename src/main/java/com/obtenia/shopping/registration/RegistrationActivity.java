/*
 * Customer sign-up screen. onCreate binds the five text inputs, the terms checkbox and link, and
 * hands clicks on the submit button and terms link to RegistrationClickListener. When the
 * validation helpers return false, they show a toast and move focus to the offending field.
 * submitRegistration collects the inputs into form fields and posts them together with an
 * ApiResponseHandler.
 */
package com.obtenia.shopping.registration;

import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import app.adapters.PickerDialogClickListener;
import app.base.AlertDialogBuilder;
import app.base.AppInitializer;
import app.base.BaseActivity;
import app.base.UserSession;
import app.chat.ApiResponseHandler;

import app.network.PostRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.obtenia.shopping.R;

import listeners.RegistrationClickListener;

import app.utils.AppUtils;

import app.toast.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class RegistrationActivity extends BaseActivity {
    public static final int NO_ID = 0;
    public static final int DEFAULT_INT = 0;
    public TextInputEditText nameInput,phoneInput,emailInput,passwordInput,confirmPasswordInput;
    public UserSession session;
    public AppCompatCheckBox termsCheckBox;
    public AppCompatButton submitButton;
   public AppCompatTextView termsLink;

    /**
     * Returns true only for a password of at least six characters after trimming. The empty check
     * runs first, so blank input gets the enter-password message rather than the length one. For
     * example, "  abc12 " trims to "abc12", which has length 5, so it fails with the six-character
     * message.
     */
    public final boolean validatePassword(TextInputEditText editText) {
        if (editText.getText()
                .toString()
                .trim()
                .isEmpty()) {
            ToastHelper.makeText(
                    getApplicationContext(),
                    getResources().getString(
                            R.string.msg_enter_password),
                    Toast.LENGTH_SHORT,
                    2).show();
            editText.requestFocus();
            return false;
        }
        if (editText.getText()
                .toString()
                .trim()
                .length() <
                6) {
            ToastHelper.makeText(
                    getApplicationContext(),
                    getResources().getString(
                            R.string.msg_enter_6character_password),
                    Toast.LENGTH_SHORT,
                    2).show();
            editText.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        AppInitializer.initialize();
        setContentView(R.layout.activity_registartion);

        this.nameInput = findViewById(R.id.input_name);
        this.phoneInput = findViewById(R.id.input_phone);
        this.emailInput = findViewById(R.id.input_email);
        this.passwordInput = findViewById(R.id.input_password);
        this.confirmPasswordInput = findViewById(R.id.input_confirm_password);

        this.termsCheckBox = findViewById(R.id.cb_company_terms);
        this.termsLink = findViewById(R.id.tv_terms_link);
        this.submitButton = findViewById(R.id.btn_login);

        this.session = new UserSession(this);
        Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);



        this.submitButton.setOnClickListener(new RegistrationClickListener(this,0));

        this.termsLink.setOnClickListener(new RegistrationClickListener(this,1));


    }
    /**
     * Compares the texts as typed, as they are sent, so "abc " and "abc" differ. On a mismatch,
     * focus moves to the confirmation field.
     */
    public final boolean checkPasswordsMatch(TextInputEditText password, TextInputEditText confirmPassword) {
        if (!password.getText()
                .toString()
                .equals(confirmPassword.getText()
                        .toString())) {
            ToastHelper.makeText(
                    getApplicationContext(),
                    getResources().getString(
                            R.string.msg_password_not_same),
                    Toast.LENGTH_SHORT,
                    2).show();
            confirmPassword.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * Built as non-cancelable, with a single OK button handled by PickerDialogClickListener.
     */
    public final void showMessageDialog(String message) {
        AlertDialogBuilder alertDialogBuilder =
                new AlertDialogBuilder(this);
        alertDialogBuilder.params.message = message;
        alertDialogBuilder.params.cancelable = false;

        alertDialogBuilder.setPositiveButton(R.string.ok,

                new PickerDialogClickListener(this, 2));

        alertDialogBuilder.create().show();
    }


    /**
     * Sends whatever the fields hold and runs no checks of its own, so validatePassword and
     * checkPasswordsMatch have to pass before it is called. Phone, email and both passwords go
     * through AppUtils.encode, and the declared UnsupportedEncodingException is left to the
     * caller; full_name is sent as typed.
     */
    public final void submitRegistration() throws UnsupportedEncodingException {
        HashMap<String, String> params = new HashMap<>();
        params.put("full_name", nameInput.getText().toString());
        params.put("phone_no", AppUtils.encode(phoneInput.getText().toString()));
        params.put("email", AppUtils.encode(emailInput.getText().toString()));
        params.put("password", AppUtils.encode(passwordInput.getText().toString()));
        params.put("confirm_password", AppUtils.encode(confirmPasswordInput.getText().toString()));
        // Accounts created here carry role_id "2"; seller registration sends "3".
        params.put("role_id", "2");

        // The request object is not kept; it is handed an ApiResponseHandler built on this
        // activity.
        new PostRequest(
                this,
                "https://shopping.example/Api/user_registration",
                params,
                true,
                new ApiResponseHandler(
                        this,
                        5));
    }

}
