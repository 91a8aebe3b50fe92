package app.coupon;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obtenia.shopping.R;

/**
 * Holder of one coupon card (item_coupon_list); the adapter colours the card.
 */
public final class CouponViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;

    public CouponViewHolder(View itemView) {
        super(itemView);
        card = itemView.findViewById(R.id.card);
    }
}
