/*
 * Walks a seller sign-up through its three forms and checks each validation refusal by its toast,
 * then checks the account on the server. Step 1 stores the shop, contact, location and terms into
 * a SellerFormData sent as the "data" extra. Each later step is launched from the intent its
 * predecessor started, so the form travels along. Step 3 submits the form and shows a confirmation
 * dialog whose button opens the login screen. The test then sets the seller's password through the
 * reset flow and logs in, and finally submits the same step-3 intent again to get the server's
 * duplicate refusal.
 */
package com.obtenia.shopping.sellerRegistration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.R;
import com.obtenia.shopping.login.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.mimenix.ui.SellerFormData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The three seller sign-up steps, from the first form to the server's answer. */
public class SellerSignUpTest extends AppTestBase {

    /**
     * Clicks the button and expects exactly the given message as the latest toast; the form
     * reports one missing field per click.
     */
    private static void refused(TextView button, int message) {
        button.performClick();
        assertEquals(button.getContext().getString(message), latestToast());
    }

    @Test
    public void threeStepsPostTheWholeForm() throws Exception {
        app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).edit().putString("language", "en").commit();
        MimeNixStep1Activity one = launch(MimeNixStep1Activity.class, new Intent(app, MimeNixStep1Activity.class));
        TextView next = one.findViewById(R.id.btn_next);
        // Step 1 checks in this order: shop name, e-mail, country, address and then terms. The
        // filled names and phone pass the checks that the test clicks through.
        refused(next, R.string.enter_shop_name);
        one.etShopName.setText("Bavarian Crafts");
        one.etFirstName.setText("Max");
        one.etLastName.setText("Huber");
        one.etMobile.setText("01701234567");
        one.etEmail.setText("max.huber@");
        refused(next, R.string.msg_enter_valid_email);
        one.etEmail.setText("max.huber@mail.example");
        refused(next, R.string.select_country);
        // pick() chooses a dropdown entry by its text; the choices are kept as ids, for example
        // Germany as country 82 and Nuremberg as city 2.
        pick(one.actvCountry, "Germany");
        pick(one.actvState, "Bavaria");
        pick(one.actvDistrict, "Nuremberg");
        refused(next, R.string.enter_address);
        one.etAddress.setText("Hauptmarkt 3");
        refused(next, R.string.accept_terms_condition);
        // Each refused click started nothing.
        assertNull(nextStarted());
        one.cbAcceptTerms.setChecked(true);
        next.performClick();
        Intent toTwo = nextStarted();
        SellerFormData form = (SellerFormData) toTwo.getSerializableExtra("data");
        assertEquals("82", form.countryId);
        assertEquals("2", form.cityId);

        // Step 2 is launched with step 1's own intent, so it receives the form filled so far.
        MimeNixStep2Activity two = launch(MimeNixStep2Activity.class, toTwo);
        two.salesCategoryInput.setText("Wood and ceramics");
        pick(two.companyTypeInput, "Limited company");
        two.taxNumberInput.setText("DE123456789");
        two.nextButton.performClick();
        Intent toThree = nextStarted();
        assertEquals(MimeNixStep3Activity.class.getName(), toThree.getComponent().getClassName());

        MimeNixStep3Activity three = launch(MimeNixStep3Activity.class, toThree);
        three.accountHolderInput.setText("Max Huber");
        // With only the holder filled, the bank name is asked for; once the bank name and account
        // number are filled, the IBAN is asked for next.
        refused(three.submitButton, R.string.enter_bank_name);
        three.bankNameInput.setText("Sparkasse");
        three.accountNumberInput.setText("1234567");
        refused(three.submitButton, R.string.enter_iban);
        three.ibanInput.setText("DE89370400440532013000");
        three.submitButton.performClick();
        // The confirmation appears only after the server answers, so the test polls for a showing
        // AlertDialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.seller_confirmation_msg), ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        SellerFormData sent = three.formData;
        // The form sent holds the fields of all three steps; "Limited company" was stored as
        // company type 2.
        assertEquals("2", sent.companyTypeId);
        assertEquals("Wood and ceramics", sent.salesCategories);
        assertEquals("DE123456789", sent.taxNumber);
        assertEquals("Bavarian Crafts", sent.shopName);
        assertEquals("DE89370400440532013000", sent.iban);
        // No password shared by every seller: the seller sets one of their own through the password reset.
        assertEquals(0, post("user_login", "login_id", "max.huber@mail.example", "password", "123456").getInt("status"));
        // forgot_password returns the seller's user id; the OTP mailed to that address then has to
        // go into update_password, with matching new and repeated passwords.
        String sellerId = post("forgot_password", "email", "max.huber@mail.example").getString("user_id");
        assertEquals(1, post("update_password", "user_id", sellerId, "otp", server.mailedOtp("max.huber@mail.example"),
                "new_password", "Crafts2024", "verify_password", "Crafts2024").getInt("status"));
        JSONObject seller = post("user_login", "login_id", "max.huber@mail.example", "password", "Crafts2024").getJSONObject("user_details");
        // The login returns role 3 and the shop name and phone entered in step 1.
        assertEquals("3", seller.getString("role_id"));
        assertEquals("Bavarian Crafts", seller.getString("shop_name"));
        assertEquals("01701234567", seller.getString("phone_no"));

        // The dialog's positive button opens the login screen and finishes step 3.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(three.isFinishing());

        // The same e-mail again: the server refuses it and step 3 shows its message.
        MimeNixStep3Activity again = launch(MimeNixStep3Activity.class, toThree);
        again.accountHolderInput.setText("Max Huber");
        again.bankNameInput.setText("Sparkasse");
        again.accountNumberInput.setText("1234567");
        again.ibanInput.setText("DE89370400440532013000");
        again.submitButton.performClick();
        // The server's answer is read as a toast, which may arrive after some delay, so it is
        // polled.
        assertTrue(waitFor(() -> "This email or phone number is already registered".equals(latestToast())));
    }
}
