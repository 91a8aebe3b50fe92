/*
 * Holds the single label view of one variant option row, found by id once so VariantAdapter's
 * binds reuse it.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obtenia.shopping.R;

public final class VariantHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView variantName;

    public VariantHolder(View view) {
        super(view);
        variantName = view.findViewById(R.id.variant_name);
    }
}
