/*
 * Single-method callback that VariantAdapter calls with the option bound at its selected position.
 */
package app.adapter;

public interface OnVariantSelectedListener {
    void onVariantSelected(VariantOption option);
}
