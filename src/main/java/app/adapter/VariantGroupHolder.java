package app.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t1_2;

import com.obtenia.shopping.R;

/**
 * Row holding a variant name label and a nested RecyclerView found under recycler_variant_type.
 */
public final class VariantGroupHolder extends t1_2 {
    public final RecyclerView variantList;
    public final AppCompatTextView variantName;

    public VariantGroupHolder(View view) {
        super(view);
        variantName = view.findViewById(R.id.variant_name);
        variantList = view.findViewById(R.id.recycler_variant_type);
    }
}
