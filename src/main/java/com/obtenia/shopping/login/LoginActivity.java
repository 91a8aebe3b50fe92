/*
 * Shows the login form and wires each text option and button to a LoginClickListener chosen by an
 * integer. As soon as the screen is created, it asks Firebase Cloud Messaging for a token.
 * attemptLogin is not called in onCreate and must be triggered from outside. It builds the login
 * POST from the two text fields and from the value saved in UserSession under fcm_token. The
 * device_id it sends is therefore whatever was stored under that key before the call.
 */
package com.obtenia.shopping.login;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.shop.auth.LoginClickListener;
import app.base.BaseActivity;
import app.base.UserSession;
import fcm.TokenResultListener;
import app.helpers.ActivityHelper;
import app.chat.ApiResponseHandler;
import app.utils.AppUtils;

import app.network.PostRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obtenia.shopping.R;
import com.obtenia.shopping.utils.GlobalClass;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class LoginActivity extends BaseActivity {
    public static final int NO_RESULT_CODE = 0;
    public static final int requestCode = 0;
    public UserSession session;
    public TextInputEditText emailInput, passwordInput;
    public AppCompatButton loginButton, registerSellerButton;
    public TextView forgotPasswordView, createAccountView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new UserSession(this);

        // Set before setContentView so the inflated layout uses the stored language and its text
        // direction.
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, UserSession.getLanguage());

        setContentView(R.layout.activity_login);

        TextInputLayout emailLayout = findViewById(R.id.inputlayout_email);
        TextInputLayout passwordLayout = findViewById(R.id.inputlayout_password);

        emailInput = findViewById(R.id.input_email);
        passwordInput = findViewById(R.id.input_password);

        loginButton = findViewById(R.id.btn_login);
        registerSellerButton = findViewById(R.id.btn_register_as_seller);
        forgotPasswordView = findViewById(R.id.txt_forgotpassword);
        createAccountView = findViewById(R.id.txt_createaccount);
        LinearLayout facebookLoginLayout = findViewById(R.id.linear_facebook_login);
        LinearLayout googleLoginLayout = findViewById(R.id.linear_google_login);

        //Setting up click listeners for login screen options
        createAccountView.setOnClickListener(new LoginClickListener(this, 0));
        // The four listeners share one class and differ only in the integer they receive;
        // loginButton gets 1, and the other controls get 0, 2 and 3.
        loginButton.setOnClickListener(new LoginClickListener(this, 1));
        registerSellerButton.setOnClickListener(new LoginClickListener(this, 2));
        forgotPasswordView.setOnClickListener(new LoginClickListener(this, 3));
        // Fetch the token
        getFcmToken();
        // Copies the session language into the GlobalClass singleton, so code that reads
        // languageCode there sees the same value as UserSession.
        GlobalClass.getInstance().languageCode = UserSession.getLanguage();
    }


    /**
     * Requests the FCM (Firebase Cloud Messaging) token on Firebase's executor.
     * The result is handled by {@link TokenResultListener}.
     */
    private void getFcmToken() {
        // getToken returns a Task that completes asynchronously, so onCreate finishes without
        // waiting for the token.
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.getToken().addOnCompleteListener(new TokenResultListener(this, 8));
    }

    /**
     * Reads the fields as typed, with no trimming or empty checks. Only login id and password go
     * through AppUtils.encode; device_type is always "android". The reply goes to ApiResponseHandler
     * with code 28.
     */
    public final void attemptLogin() throws UnsupportedEncodingException {
        HashMap<String, String> data = new HashMap<>();
        data.put("login_id", AppUtils.encode(emailInput.getText().toString()));
        data.put("password", AppUtils.encode(passwordInput.getText().toString()));
        data.put("device_type", "android");
        // device_id carries the value stored under fcm_token, not a hardware identifier. If the
        // token is saved only after this screen opens, an early login can send an older value.
        data.put("device_id", session.getString("fcm_token"));
        // login_type is sent as an empty string on this path.
        data.put("login_type", "");
        // Passes true for the boolean argument, while the chat and followed-shop requests pass
        // false; its meaning is defined by PostRequest.
        new PostRequest(this, "https://store.example/Api/user_login", data, true, new ApiResponseHandler(this, 28));
    }
}
