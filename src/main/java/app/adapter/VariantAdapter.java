/*
 * Lists variant options as labels in a RecyclerView. The option at selectedPosition is shown in
 * white text on the option background, and the others in black on gray. Binding the highlighted
 * row reports its option through listener.variantListener, and row clicks go to ItemClickListener
 * with code 6 and the row position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemClickListener;

import com.obtenia.shopping.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class VariantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<VariantOption> items;
    /**
     * Starts at 0, so the first option is highlighted and reported the first time that row is
     * bound.
     */
    public int selectedPosition = 0;
    public SimpleListAdapter listener;

    public VariantAdapter(Context context, ArrayList<VariantOption> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final var variantHolder = (VariantHolder) holder;
        final var option = items.get(position);

        variantHolder.variantName.setText(option.label);

        // The callback inside runs on every bind of the selected row, including rebinds after
        // scrolling, not only after a click. listener must be set before the first bind, or this
        // branch throws NullPointerException.
        if (selectedPosition == position) {
            variantHolder.variantName.setTextColor(ContextCompat.getColor(context, R.color.white));
            variantHolder.variantName.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_variant_option));
            ((OnVariantSelectedListener) listener.variantListener).onVariantSelected(option);
        } else {
            // Both branches set both color and background, so a recycled row drops the highlight
            // of the item it showed before.
            variantHolder.variantName.setTextColor(ContextCompat.getColor(context, R.color.black));
            variantHolder.variantName.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gray_variant));
        }

        variantHolder.itemView.setOnClickListener(new ItemClickListener(position, 6, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final var itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_variant2, parent, false);
        return new VariantHolder(itemView);
    }
}
