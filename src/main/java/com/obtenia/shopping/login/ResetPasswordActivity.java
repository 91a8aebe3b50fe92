/*
 * Lets a user set a new password using an OTP. onCreate reads user_id from the launching Intent's
 * extras, recolors the status bar and wires the back and reset controls to
 * ResetPasswordClickListener instances. validatePassword and passwordsMatch each show a toast and
 * move focus to the failing field before returning false. submitPasswordReset does no checking of
 * its own, so the two checks apply only if its caller runs them first. It then posts the OTP and
 * both passwords for the stored userId.
 */
package com.obtenia.shopping.login;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import app.shop.auth.ResetPasswordClickListener;
import app.base.BaseActivity;
import app.base.UserSession;
import app.helpers.ActivityHelper;
import app.chat.ApiResponseHandler;
import app.toast.ToastHelper;
import app.utils.AppUtils;

import app.network.PostRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.obtenia.shopping.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class ResetPasswordActivity extends BaseActivity {
    public static final int NO_RESULT_CODE = 0;
    public static final int requestCode = 0;
    public UserSession session;

    public ImageView backButton;
    public TextInputEditText otpInput, newPasswordInput, confirmPasswordInput;
    public AppCompatButton resetButton;
    public String userId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new UserSession(this);
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, UserSession.getLanguage());

        setContentView(R.layout.activity_reset_password);

        backButton = findViewById(R.id.iv_back);
        otpInput = findViewById(R.id.input_otp);
        newPasswordInput = findViewById(R.id.input_new_password);
        confirmPasswordInput = findViewById(R.id.input_confirm_password);
        resetButton = findViewById(R.id.reset_password);

        Window window = getWindow();
        // The system-bar-background flag must be set and the translucent-status flag cleared, or
        // setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar_color));

        // get device id
        String deviceID = Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // With no extras, userId stays null, and submitPasswordReset would then put a null user_id
        // into the map.
        if (extras != null) {
            userId = extras.getString("user_id");
        }

        backButton.setOnClickListener(new ResetPasswordClickListener(this, 0));
        resetButton.setOnClickListener(new ResetPasswordClickListener(this, 1));
    }

    public final boolean validatePassword(TextInputEditText passwordInput) {
        // Blank input fails first. For example, "   " trims to an empty string and shows
        // msg_enter_password rather than the length message.
        if (passwordInput.getText().toString().trim().isEmpty()) {
            ToastHelper.create(getApplicationContext(), getResources().getString(R.string.msg_enter_password), Toast.LENGTH_SHORT, 2).show();
            passwordInput.requestFocus();
            return false;
        } else {
            // Length is measured after trimming. " abc12 " counts 5 characters and is rejected,
            // while "abc123" counts 6 and passes. The untrimmed text is still what gets sent.
            if (passwordInput.getText().toString().trim().length() < 6) {
                ToastHelper.create(getApplicationContext(), getResources().getString(R.string.msg_enter_6character_password), Toast.LENGTH_SHORT, 2).show();
                passwordInput.requestFocus();
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Compares the text as typed, as submitPasswordReset sends it, so "secret1 " does not match
     * "secret1".
     */
    public final boolean passwordsMatch(TextInputEditText newPasswordInput, TextInputEditText confirmPasswordInput) {
        if (!newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
            ToastHelper.create(getApplicationContext(), getResources().getString(R.string.msg_password_not_same), Toast.LENGTH_SHORT, 2).show();
            // Focus moves to the confirmation field rather than the new-password field, whichever
            // one was mistyped.
            confirmPasswordInput.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * The OTP is sent as typed, and both passwords go through AppUtils.encode. The reply goes to
     * ApiResponseHandler with code 29.
     */
    public final void submitPasswordReset() throws UnsupportedEncodingException {
        HashMap<String, String> data = new HashMap<>();
        // Taken from the Intent extra read in onCreate, so this must run on the same instance that
        // received that Intent.
        data.put("user_id", this.userId);
        // Sent without encoding or trimming, unlike the two password fields.
        data.put("otp", otpInput.getText().toString());
        data.put("new_password", AppUtils.encode(newPasswordInput.getText().toString()));
        data.put("verify_password", AppUtils.encode(confirmPasswordInput.getText().toString()));
        new PostRequest(this, "https://store.example/Api/update_password", data, true, new ApiResponseHandler(this, 29));
    }
}
