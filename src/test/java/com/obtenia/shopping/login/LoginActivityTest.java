/*
 * Drives the sign-in, password-reset and sign-up screens against the test backend and checks their
 * toasts, focus changes, dialogs, started intents and the session preferences. Local checks run
 * first, each with its own toast and focus move, and only input that passes them reaches the
 * server. Server replies are awaited by polling, because they arrive after a network round trip.
 * The reset test depends on call order: the login activity stays open underneath and is reused at
 * the end to log in with the new password.
 */
package com.obtenia.shopping.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.R;
import com.obtenia.shopping.container.ContainerActivity;
import com.obtenia.shopping.registration.RegistrationActivity;
import com.obtenia.shopping.sellerRegistration.MimeNixStep1Activity;
import com.obtenia.shopping.utils.GlobalClass;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestBase {

    private SharedPreferences session() {
        // Every session value the tests read, such as the id, email and phone, lives in this one
        // preferences file.
        return app.getSharedPreferences("shop_session", Context.MODE_PRIVATE);
    }

    /** English, set as the splash sets it when the app starts. */
    @Before
    public void english() {
        session().edit().putString("language", "en").commit();
        // Set alongside the preference, so code that reads the in-memory language instead of the
        // file also sees English.
        GlobalClass.getInstance().languageCode = "en";
    }

    private LoginActivity openLogin() {
        return launch(LoginActivity.class, new Intent(app, LoginActivity.class));
    }

    private static boolean toastShows(String text) {
        // Polls latestToast() until it matches, because toasts from server replies appear only
        // after the request completes.
        return waitFor(() -> text.equals(latestToast()));
    }

    @Test
    public void logInRefusesEmptyFieldsAndWrongPasswordThenOpensMainScreen() {
        LoginActivity login = openLogin();
        // With both fields empty, only the email is reported and focused; the password is checked
        // once an email is present.
        login.loginButton.performClick();
        assertEquals("Please enter your email", latestToast());
        assertTrue(login.emailInput.hasFocus());

        login.emailInput.setText("urban@shop.example");
        login.loginButton.performClick();
        assertEquals("Please enter your password", latestToast());
        assertTrue(login.passwordInput.hasFocus());

        login.passwordInput.setText("654321");
        login.loginButton.performClick();
        // A wrong password brings the server's refusal as a toast, and no id is stored, so the ""
        // default is returned.
        assertTrue(toastShows("Invalid login credentials"));
        assertEquals("", session().getString("id", ""));

        login.passwordInput.setText("123456");
        login.loginButton.performClick();
        // Success finishes the login screen, starts the main screen and fills the session with id
        // "2", the email and the phone from the reply.
        assertTrue(waitFor(login::isFinishing));
        Intent main = nextStarted();
        assertEquals(ContainerActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("2", session().getString("id", ""));
        assertEquals("urban@shop.example", session().getString("user_email", ""));
        assertEquals("4930222222", session().getString("phone_number", ""));
    }

    @Test
    public void forgotPasswordSendsTheOtpAndSetsANewPassword() {
        LoginActivity login = openLogin();
        login.forgotPasswordView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextInputEditText email = dialog.findViewById(R.id.input_email);
        // The dialog's reset button checks the email locally before any request is sent.
        dialog.findViewById(R.id.reset_password).performClick();
        assertEquals("Please enter your email", latestToast());

        email.setText("nobody@shop.example");
        dialog.findViewById(R.id.reset_password).performClick();
        assertTrue(toastShows("No account found for this email"));
        // An unknown email keeps the dialog open for another try.
        assertTrue(dialog.isShowing());

        email.setText("nordic@shop.example");
        dialog.findViewById(R.id.reset_password).performClick();
        assertTrue(toastShows("An OTP has been sent to your email"));
        // A known email closes the dialog and opens the reset screen with user_id "1".
        assertFalse(dialog.isShowing());
        Intent otpScreen = nextStarted();
        assertEquals(ResetPasswordActivity.class.getName(), otpScreen.getComponent().getClassName());
        assertEquals("1", otpScreen.getStringExtra("user_id"));
        // The code reaches the user by mail only: neither the reply nor the next screen carries it.
        assertFalse(otpScreen.hasExtra("otp"));
        String otp = server.mailedOtp("nordic@shop.example");

        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, otpScreen);
        // Reset checks run in order: a code is present, the password has at least 6 characters
        // ("abc12" has 5), both passwords match, and only then does the server check the code.
        reset.resetButton.performClick();
        assertEquals("Please enter the code you received", latestToast());
        // A code with an extra prefix passes every local check, so the "Invalid OTP" toast below
        // can only come from the server.
        reset.otpInput.setText("x" + otp);
        reset.newPasswordInput.setText("abc12");
        reset.resetButton.performClick();
        assertEquals("The password must have at least 6 characters", latestToast());
        reset.newPasswordInput.setText("abc123");
        reset.confirmPasswordInput.setText("abc124");
        reset.resetButton.performClick();
        assertEquals("The passwords do not match", latestToast());
        assertTrue(reset.confirmPasswordInput.hasFocus());

        reset.confirmPasswordInput.setText("abc123");
        reset.resetButton.performClick();
        assertTrue(toastShows("Invalid OTP"));
        // A refused code keeps the reset screen open for another attempt.
        assertFalse(reset.isFinishing());

        reset.otpInput.setText(otp);
        reset.resetButton.performClick();
        assertTrue(toastShows("Password updated successfully"));
        assertTrue(reset.isFinishing());

        // The login activity is still alive underneath, so its fields are reused; a stored id of
        // "1" proves the new password works.
        login.passwordInput.setText("abc123");
        login.emailInput.setText("nordic@shop.example");
        login.loginButton.performClick();
        assertTrue(waitFor(() -> "1".equals(session().getString("id", ""))));
    }

    @Test
    public void signUpStoresTheNewUserAndShowsTheMessage() {
        RegistrationActivity signUp = launch(RegistrationActivity.class, new Intent(app, RegistrationActivity.class));
        // Name is the first field checked, and focus moves to it.
        signUp.submitButton.performClick();
        assertEquals("Please enter your name", latestToast());
        assertTrue(signUp.nameInput.hasFocus());

        signUp.nameInput.setText("Ada Lovelace");
        signUp.phoneInput.setText("4930999999");
        signUp.emailInput.setText("ada@shop.example");
        signUp.passwordInput.setText("secret1");
        signUp.confirmPasswordInput.setText("secret1");
        signUp.submitButton.performClick();
        // Every field is valid but the terms box is unchecked, so the form is refused before any
        // request.
        assertEquals("Please accept the terms and conditions", latestToast());

        signUp.termsCheckBox.setChecked(true);
        signUp.submitButton.performClick();
        // The session is filled from the reply; a non-empty id shows the new user was stored.
        assertTrue(waitFor(() -> !session().getString("id", "").isEmpty()));
        assertEquals("Ada Lovelace", session().getString("Fname", ""));
        assertEquals("ada@shop.example", session().getString("user_email", ""));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(showsText(dialog.getWindow().getDecorView(), "Registration successful"));
        // The positive button closes the success dialog, and the screen then finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(signUp::isFinishing));

        // The same e-mail again: the server's refusal is shown, the session keeps the first user.
        String id = session().getString("id", "");
        RegistrationActivity again = launch(RegistrationActivity.class, new Intent(app, RegistrationActivity.class));
        again.nameInput.setText("Ada L");
        again.phoneInput.setText("4930888888");
        again.emailInput.setText("ada@shop.example");
        again.passwordInput.setText("secret1");
        again.confirmPasswordInput.setText("secret1");
        again.termsCheckBox.setChecked(true);
        again.submitButton.performClick();
        // The progress dialog shows first; the refusal comes in a dialog of its own.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != dialog
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                        "This email or phone number is already registered")));
        assertEquals(id, session().getString("id", ""));
    }

    @Test
    public void logInOpensSignUpAndSellerSignUp() {
        LoginActivity login = openLogin();
        login.createAccountView.performClick();
        // nextStarted() takes each started intent in turn, so every tap is checked against the
        // intent it caused.
        assertEquals(RegistrationActivity.class.getName(), nextStarted().getComponent().getClassName());
        login.registerSellerButton.performClick();
        assertEquals(MimeNixStep1Activity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
