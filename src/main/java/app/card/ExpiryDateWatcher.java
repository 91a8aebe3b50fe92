/*
 * Keeps the expiry field formatted as "MM / YY" while the user types, and stores the bare digits
 * in the owner's expiryText. Each change strips non-digits, drops a last digit that would put the
 * year before the earliest valid one, and pads or trims the month. It then writes the field back.
 * The watcher detaches itself around its own setText calls so they do not re-enter
 * afterTextChanged, then reattaches. The month and two-digit year given at construction set the
 * earliest allowed expiry.
 */
package app.card;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class ExpiryDateWatcher implements TextWatcher {

    /**
     * 1–12 and a two-digit year, as computed in setupDateWatchers.
     */
    public final int currentMonth;

    public final int currentYear;
    public final CardEntryActivity owner;

    public ExpiryDateWatcher(CardEntryActivity cardEntryActivity, int month, int year) {
        this.owner = cardEntryActivity;
        this.currentMonth = month;
        this.currentYear = year;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CardEntryActivity cardEntryActivity = this.owner;
        // Without this, each setText below would call afterTextChanged again and recurse.
        cardEntryActivity.expDateEdit.removeTextChangedListener(this);
        // Set to 0 when the past-year branch has already rewritten the field, so the month
        // normalising below is skipped.
        int reformat = 1;
        // Strips the " / " separator and any other non-digit, for example "12 / 3" becomes "123".
        String digits = editable.toString().replaceAll("[^0-9]+", "");
        if (digits.length() == 0) {
            cardEntryActivity.expDateEdit.setText("");
            cardEntryActivity.expiryText = "";
        } else {
            if (digits.length() > 2) {
                // A leading zero reads only the second digit, so "05" gives 5 and "12" gives 12.
                int enteredMonth = Integer.parseInt(digits.startsWith("0") ? digits.substring(1, 2) : digits.substring(0, 2));
                int month = this.currentMonth;
                int minYear = this.currentYear;
                // A month before the current one can only be valid from next year on
                if (enteredMonth < month) {
                    minYear++;
                }
                // Drop the last digit when the entered year is already past
                if ((digits.length() == 3 && Integer.parseInt(digits.substring(2)) < minYear / 10) || (digits.length() == 4 && Integer.parseInt(digits.substring(2)) < minYear)) {
                    // With current month 6 and year 25, "0524" gives minYear 26, and 24 < 26 drops
                    // the 4. The 3-digit case "051" compares 1 < 26 / 10 = 2, so the 1 is dropped
                    // and the field shows "05 / ".
                    digits = digits.substring(0, digits.length() - 1);
                    cardEntryActivity.expDateEdit.setText(TextUtils.concat(digits.substring(0, 2), " / ", digits.substring(2)));
                    reformat = 0;
                }
            }
            if (reformat != 0) {
                // One digit above 1 is padded ("4" becomes "04"). "1" followed by a digit above 2
                // keeps only the "1" ("13" becomes "1"). A leading "00" loses one zero. Everything
                // else stays as it is.
                digits = (digits.length() != 1 || Integer.parseInt(digits) <= 1) ? (digits.length() != 2 || Integer.parseInt(digits.substring(0, 1)) != 1 || Integer.parseInt(digits.substring(1, 2)) <= 2) ? digits.startsWith("00") ? digits.substring(1) : digits : digits.substring(0, 1) : TextUtils.concat("0", digits).toString();
                // If the digits have not changed, e.g. only a separator character was deleted
                // from "12 / 3", the field falls back to its first digit.
                if (!digits.equals(cardEntryActivity.expiryText)) {
                    // Two or more digits are shown as the month, " / ", then the rest, so "12"
                    // shows as "12 / ".
                    if (digits.length() >= 2) {
                        cardEntryActivity.expDateEdit.setText(TextUtils.concat(digits.substring(0, 2), " / ", digits.substring(2)));
                    } else {
                        cardEntryActivity.expDateEdit.setText(digits);
                    }
                } else {
                    digits = digits.substring(0, 1);
                    cardEntryActivity.expDateEdit.setText(digits);
                }
            }
            // Exactly four digits here is what validateFields accepts.
            cardEntryActivity.expiryText = digits;
            // Moves the cursor to the end, since setText would otherwise leave it at the start.
            cardEntryActivity.expDateEdit.setSelection(cardEntryActivity.expDateEdit.getText().toString().length());
        }
        // Reattaches the watcher that was removed at the top; every path reaches this line.
        cardEntryActivity.expDateEdit.addTextChangedListener(this);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
