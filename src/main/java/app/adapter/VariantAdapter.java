package app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t1_2;
import androidx.recyclerview.widget.u0_2;

import app.adapter.AddressAdapter;
import app.adapters.ItemClickListener;

import com.obtenia.shopping.R;

import createGroupPurchase.ContextColors;
import createGroupPurchase.ContextDrawables;

import java.util.ArrayList;

import storeLayout.EnumChecks;

public final class VariantAdapter extends u0_2 {
    public final Context context;
    public final ArrayList<VariantOption> items;
    /**
     * Starts at 0, so the first option is shown as selected.
     */
    public int selectedPosition = 0;
    public AddressAdapter listener;

    public VariantAdapter(Context context, ArrayList<VariantOption> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void e(t1_2 holder, int position) {
        final var variantHolder = (VariantHolder) holder;
        final var option = items.get(position);

        variantHolder.variantName.setText(option.label);

        // The selected row fires onVariantSelected on every bind, not only on click. listener must
        // be set before binding, and its variantListener must implement OnVariantSelectedListener,
        // or the bind throws.
        if (selectedPosition == position) {
            variantHolder.variantName.setTextColor(ContextColors.getColor(context, R.color.white));
            variantHolder.variantName.setBackground(ContextDrawables.getDrawable(context, R.drawable.bg_variant_option));
            ((OnVariantSelectedListener) listener.variantListener).onVariantSelected(option);
        } else {
            variantHolder.variantName.setTextColor(ContextColors.getColor(context, R.color.black));
            variantHolder.variantName.setBackground(ContextDrawables.getDrawable(context, R.drawable.bg_gray_variant));
        }

        // The click reports this position with code 6 to ItemClickListener.
        variantHolder.a.setOnClickListener(new ItemClickListener(position, 6, this));
    }

    @Override
    public final t1_2 f(RecyclerView parent, int viewType) {
        final var itemView = EnumChecks.inflate(parent, R.layout.item_variant2, parent, false);
        return new VariantHolder(itemView);
    }
}
