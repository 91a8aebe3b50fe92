package app.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

/**
 * Stands in for the card-payment SDK's watcher of the name embossed on the card, which no registry
 * serves: the name is kept in capital Latin letters, spaces, dots, hyphens and apostrophes, as a
 * card carries it.
 */
public final class EmbossNameWatcher implements TextWatcher {

    public final CardEntryActivity owner;
    public final EditText edit;

    public EmbossNameWatcher(CardEntryActivity owner, EditText edit) {
        this.owner = owner;
        this.edit = edit;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String name = editable.toString().toUpperCase(Locale.US).replaceAll("[^A-Z .'-]+", "");
        if (!name.equals(editable.toString())) {
            edit.removeTextChangedListener(this);
            edit.setText(name);
            edit.setSelection(name.length());
            edit.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
