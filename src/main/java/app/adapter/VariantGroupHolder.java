/*
 * Holds one variant group's row: its name text and a nested RecyclerView for that group's options,
 * both found by id once when the holder is created.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obtenia.shopping.R;

public final class VariantGroupHolder extends RecyclerView.ViewHolder {
    public final RecyclerView variantList;
    public final AppCompatTextView variantName;

    public VariantGroupHolder(View view) {
        super(view);
        variantName = view.findViewById(R.id.variant_name);
        variantList = view.findViewById(R.id.recycler_variant_type);
    }
}
