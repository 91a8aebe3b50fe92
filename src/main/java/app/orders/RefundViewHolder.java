package app.orders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one refund row (item_refund); nothing in it is bound.
 */
public final class RefundViewHolder extends RecyclerView.ViewHolder {

    public RefundViewHolder(View itemView) {
        super(itemView);
    }
}
