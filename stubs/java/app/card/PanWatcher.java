package app.card;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Stands in for the card-payment SDK's card-number watcher, which no registry serves: it keeps at
 * most 19 digits in owner.panText and shows them in groups of four, e.g. "4111 1111 1111 1111".
 */
public final class PanWatcher implements TextWatcher {

    public final CardEntryActivity owner;

    public PanWatcher(CardEntryActivity owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String digits = editable.toString().replaceAll("[^0-9]+", "");
        if (digits.length() > 19) {
            digits = digits.substring(0, 19);
        }
        owner.panText = digits;
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i != 0 && i % 4 == 0) {
                shown.append(' ');
            }
            shown.append(digits.charAt(i));
        }
        if (!shown.toString().equals(editable.toString())) {
            // Detached while the text is rewritten, so setText does not call back into this.
            owner.panEdit.removeTextChangedListener(this);
            owner.panEdit.setText(shown);
            owner.panEdit.setSelection(shown.length());
            owner.panEdit.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
