package validation;

import android.widget.EditText;

/**
 * Empty-field checks used by the forms before they post: a field counts as empty when its text,
 * trimmed, has no characters left.
 */
public final class FieldValidator {

    private FieldValidator() {
    }

    /** True when the field holds nothing but spaces. */
    public static boolean isBlank(EditText field) {
        return field.getText() == null || field.getText().toString().trim().isEmpty();
    }

    /** Same check as {@link #isBlank}; the address form calls it by this name. */
    public static boolean isEmpty(EditText field) {
        return isBlank(field);
    }

    /** Joins a message and a value, as the image picker's error texts do. */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
