/*
 * Stand-in for CardForm (com.craftman.cardform, JCenter only, not served here). Own code: a plain
 * form with holder name, card number, expiry (MM/YY) and CVV fields, the amount and a pay button.
 * The pay button runs app.base.ClickHandler kind 2, which checks the fields and sends the card.
 */
package com.craftman.cardform;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenia.shopping.R;

import app.base.ClickHandler;

/**
 * Card entry form. The error texts are shown on a field that is empty or fails its check.
 */
public class CardForm extends LinearLayout {
    public final EditText holderNameField;
    public final EditText numberField;
    public final EditText expiryField;
    public final EditText cvvField;
    public final String holderNameError;
    public final String numberError;
    public final String expiryError;
    public final String cvvError;
    private final TextView amountText;
    private OnPayBtnClickListner payBtnClickListner;

    public CardForm(Context context) {
        this(context, null);
    }

    public CardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        amountText = new TextView(context);
        amountText.setTextSize(20);
        addView(amountText);
        holderNameField = addField(context, R.string.card_holder_name, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        numberField = addField(context, R.string.card_number, InputType.TYPE_CLASS_NUMBER);
        expiryField = addField(context, R.string.card_expiry, InputType.TYPE_CLASS_DATETIME);
        cvvField = addField(context, R.string.card_cvv, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        holderNameError = context.getString(R.string.card_enter_holder_name);
        numberError = context.getString(R.string.card_enter_valid_number);
        expiryError = context.getString(R.string.card_enter_valid_expiry);
        cvvError = context.getString(R.string.card_enter_valid_cvv);
        Button payButton = new Button(context);
        payButton.setText(R.string.card_pay);
        payButton.setOnClickListener(new ClickHandler(this, 2));
        addView(payButton);
    }

    private EditText addField(Context context, int hint, int inputType) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(inputType);
        addView(field);
        return field;
    }

    /** Shows the amount to be paid above the fields. */
    public void setAmount(String amount) {
        amountText.setText(amount);
    }

    public void setPayBtnClickListner(OnPayBtnClickListner listener) {
        this.payBtnClickListner = listener;
    }

    public OnPayBtnClickListner getPayBtnClickListner() {
        return payBtnClickListner;
    }

    /** The card as typed: spaces dropped from the number, "MM/YY" or "MM/YYYY" split into month and year. */
    public Card getCard() {
        String number = numberField.getText().toString().replace(" ", "");
        String[] expiry = expiryField.getText().toString().trim().split("/");
        int month = -1;
        int year = -1;
        try {
            month = Integer.parseInt(expiry[0].trim());
            year = Integer.parseInt(expiry[1].trim());
            if (year < 100) {
                year += 2000;
            }
        } catch (RuntimeException ignored) {
            // Left at -1, which the expiry check rejects.
        }
        String cvv = cvvField.getText().toString().trim();
        return new Card(holderNameField.getText().toString().trim(), number, month, year, cvv.isEmpty() ? null : cvv);
    }
}
