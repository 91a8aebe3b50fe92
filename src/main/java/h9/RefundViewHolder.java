package h9;

import android.view.View;

import androidx.recyclerview.widget.t1_2;

/**
 * Holder of one refund row (item_refund); nothing in it is bound.
 */
public final class RefundViewHolder extends t1_2 {

    public RefundViewHolder(View itemView) {
        super(itemView);
    }
}
