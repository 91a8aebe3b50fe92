/*
 * Declares two callbacks, one for a selected int code and one for an entered string.
 */
package app.card;

public interface CardCallback {
    void onCodeSelected(int code);

    void onValueEntered(String value);
}
