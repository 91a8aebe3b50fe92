/*
 * Abstract base activity that holds a card entry form and runs it through 3-D Secure.
 * setupCardForm finds the views, wires the field titles and attaches the PAN and expiry watchers.
 * After that, validateFields checks the fields in a fixed order and startSecure3D launches
 * Secure3DActivity with request code 1. handleActivityResult hands that activity's result to the
 * subclass's onCardDataReady, or hides the progress bar. setupCardForm has to run before the other
 * methods, because they all read the EditText fields it assigns. finishWithStatus ends the screen
 * with an int status for its caller.
 */
package app.card;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;

import com.fenlalio.mobilepaymentssdk.Secure3DActivity;
import com.obtenia.shopping.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public abstract class CardEntryActivity extends BaseActivity {
    /**
     * Digits only, with no separator, as ExpiryDateWatcher stores them (for example "1225" while
     * the field shows "12 / 25"). validateFields needs exactly 4, and startSecure3D sends it as
     * exp_date.
     */
    public String expiryText = "";
    public EditText panEdit;
    public EditText cvcEdit;
    /**
     * validateFields requires at least 14 characters. That also keeps the substring(0, 6) used for
     * bin in startSecure3D in range, but only when validation ran first.
     */
    public String panText = "";
    public EditText expDateEdit;
    public EditText customNameEdit;
    public EditText emailEdit;
    public EditText embossNameEdit;
    // When false, a custom name has to be entered as well
    public boolean useEmbossedName = true;

    /**
     * Receives the 3-D Secure extras. programProtocol and dsTransactionId arrive as "" rather than
     * null when the result lacks them.
     */
    public abstract void onCardDataReady(String avv, String eci, String xid, String programProtocol, String dsTransactionId);

    /**
     * Acts only on request code 1, the code startSecure3D uses, and ignores every other request
     * code. A resultCode of -1 is Activity.RESULT_OK.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            if (resultCode == -1) {
                // avv, eci and xid are passed as getStringExtra returns them, so each is null when
                // missing.
                onCardDataReady(intent.getStringExtra("avv"), intent.getStringExtra("eci"), intent.getStringExtra("xid"), intent.hasExtra("program_protocol") ? intent.getStringExtra("program_protocol") : "", intent.hasExtra("ds_transaction_id") ? intent.getStringExtra("ds_transaction_id") : "");
            } else {
                // Any result other than OK, such as a cancel, only hides the progress shown by
                // startSecure3D, which leaves the form usable for another try.
                hideProgressOnUiThread();
            }
        }
    }

    /**
     * Passes each field's title, EditText and underline to highlightOnFocus. The custom name field
     * gets no title wiring. The fields must already be assigned, or the listener call below throws
     * on a null embossNameEdit.
     */
    public final void setupFieldTitles() {
        com.bumptech.glide.e_2.highlightOnFocus(this, (TextView) findViewById(R.id.pan_title), this.panEdit, findViewById(R.id.pan_underline));
        com.bumptech.glide.e_2.highlightOnFocus(this, (TextView) findViewById(R.id.exp_date_title), this.expDateEdit, findViewById(R.id.exp_date_underline));
        com.bumptech.glide.e_2.highlightOnFocus(this, (TextView) findViewById(R.id.cvc_title), this.cvcEdit, findViewById(R.id.cvc_underline));
        com.bumptech.glide.e_2.highlightOnFocus(this, (TextView) findViewById(R.id.emboss_name_title), this.embossNameEdit, findViewById(R.id.emboss_name_underline));
        com.bumptech.glide.e_2.highlightOnFocus(this, (TextView) findViewById(R.id.email_title), this.emailEdit, findViewById(R.id.email_underline));
        this.embossNameEdit.addTextChangedListener(new EmbossNameWatcher(this, this.embossNameEdit));
    }

    /**
     * Captures the current month and year once, when called. A form left open across a month or
     * year change keeps judging expiry dates against the older values.
     */
    public final void setupDateWatchers() {
        this.panEdit.addTextChangedListener(new PanWatcher(this));
        Calendar calendar = Calendar.getInstance();
        // Two-digit year, for example 2025 gives "25", which parses to 25. Locale.US keeps the
        // digits ASCII, so parseInt accepts them.
        int currentYear = Integer.parseInt(new SimpleDateFormat("yy", Locale.US).format(calendar.getTime()));
        // Field 2 is Calendar.MONTH, which is zero-based; March gives 2, and the +1 makes it 3, so
        // the watcher works in 1–12.
        int currentMonth = calendar.get(2) + 1;
        this.expDateEdit.addTextChangedListener(new ExpiryDateWatcher(this, currentMonth, currentYear));
    }

    /**
     * Reports only the first failing check as a toast and returns true only when every check
     * passes. The order is PAN, expiry, CVC, embossed name, custom name, then e-mail.
     */
    public final boolean validateFields() {
        int messageId;
        if (this.panText.length() < 14) {
            messageId = R.string.invalid_card_pan;
        } else if (this.expiryText.length() != 4) {
            messageId = R.string.invalid_card_exp_date;
        } else if (this.cvcEdit.getText().toString().length() != 3) {
            messageId = R.string.invalid_card_cvc;
        } else if (this.embossNameEdit.getText().toString().length() == 0) {
            messageId = R.string.invalid_card_emboss_name;
        } else {
            // The custom name is checked only when useEmbossedName is false. setupCardForm hides
            // that field but never changes the flag.
            if (this.useEmbossedName || this.customNameEdit.getText().toString().length() != 0) {
                // A blank e-mail and one that fails Patterns.EMAIL_ADDRESS both fall through to
                // the same message below.
                if (!this.emailEdit.getText().toString().trim().isEmpty()) {
                    String email = this.emailEdit.getText().toString().trim();
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        return true;
                    }
                }
                messageId = R.string.please_enter_a_valid_e_mail_address;
            } else {
                messageId = R.string.invalid_card_custom_name;
            }
        }
        com.bumptech.glide.e_2.showErrorToast(this, getString(messageId));
        return false;
    }

    /**
     * Returns RESULT_OK (-1) with the status in the "status" extra, then closes the screen.
     */
    public final void finishWithStatus(int status) {
        Intent intent = new Intent();
        intent.putExtra("status", status);
        setResult(-1, intent);
        finish();
    }

    /**
     * Shows the progress bar and sends the card through 3-D Secure for the given amount; the page's
     * result comes back to handleActivityResult (request code 1).
     */
    public final void startSecure3D(float amount) {
        // 0 is View.VISIBLE; hideProgressOnUiThread is the counterpart when the result is not OK.
        findViewById(R.id.progress_bar).setVisibility(0);
        new ArrayList<>();
        // Currency, merchant id, billing descriptor and wallet number all come from the
        // GlobalOptions singleton, not from this form.
        GlobalOptions options = GlobalOptions.getInstance();
        // substring(0, 6) throws StringIndexOutOfBoundsException when panText has fewer than six
        // characters. Request code 1 is what handleActivityResult matches.
        startActivityForResult(new Intent(this, Secure3DActivity.class).putExtra("card_pan", this.panText)
                .putExtra("exp_date", this.expiryText).putExtra("amount", amount).putExtra("currency", options.currency)
                .putExtra("bin", this.panText.substring(0, 6)).putExtra("mid", options.merchantId)
                .putExtra("billing_descriptor", options.billingDescriptor).putExtra("wallet_id", options.walletNumber)
                .putExtra("email", this.emailEdit.getText().toString().trim()), 1);
    }

    /**
     * Finds the form's fields and wires its buttons, as the store and update screens do in their
     * own onCreate; the custom name field stays hidden, as no custom name is asked for.
     */
    public final void setupCardForm(View.OnClickListener listener) {
        this.panEdit = findViewById(R.id.pan_edt);
        this.expDateEdit = findViewById(R.id.exp_date_edt);
        this.cvcEdit = findViewById(R.id.cvc_edt);
        this.embossNameEdit = findViewById(R.id.emboss_name_edt);
        this.customNameEdit = findViewById(R.id.custom_name_edt);
        this.emailEdit = findViewById(R.id.email_edt);
        // Must come after the findViewById calls above, because it reads the fields they assign.
        // setupDateWatchers is last for the same reason.
        setupFieldTitles();
        findViewById(R.id.custom_name_layout).setVisibility(View.GONE);
        // Back and pay share one listener, so it has to tell the two apart by the clicked view.
        findViewById(R.id.back_button).setOnClickListener(listener);
        findViewById(R.id.pay_button).setOnClickListener(listener);
        setupDateWatchers();
    }

    /**
     * Goes through runOnUiThread so callers on any thread can use it; view changes must happen on
     * the UI thread.
     */
    public final void hideProgressOnUiThread() {
        runOnUiThread(new androidx.activity.RunnableDispatcher(this, 27));
    }
}
