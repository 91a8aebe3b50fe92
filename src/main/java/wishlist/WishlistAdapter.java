/*
 * Binds ProductItems to item_wishlist rows for WishlistActivity. The constructor keeps the given
 * list reference as it is, and WishlistCallback builds a new adapter for each wishlist reply. Each
 * bind sets the title by language, formats the price through AppUtils.formatPrice, loads the image
 * with Glide and attaches a fresh click listener for that row's item.
 */
package wishlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.OpenItemClickListener;
import app.model.ProductItem;
import app.utils.AppUtils;

import com.bumptech.glide.Glide;
import com.obtenia.shopping.R;
import com.obtenia.shopping.utils.GlobalClass;
import com.obtenia.shopping.wishlist.WishlistActivity;

import java.util.ArrayList;

/**
 * The wishlist rows (item_wishlist): image, title in the app language and price of each saved
 * product. A tap opens the product's details (OpenItemClickListener type 5, through activity).
 */
public final class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.Holder> {
    public final WishlistActivity activity;
    public final ArrayList<ProductItem> items;

    public WishlistAdapter(WishlistActivity activity, ArrayList<ProductItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wishlist, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProductItem item = items.get(position);
        // Only "en" shows title; "tr", "de" and any other code show titleTr.
        holder.name.setText(GlobalClass.getInstance().languageCode.equals("en") ? item.title : item.titleTr);
        // The session currency is read on every bind; unitPrice "12.50" with no stored currency
        // shows "€12.50".
        holder.price.setText(AppUtils.formatPrice(activity, item.unitPrice));
        Glide.with(activity).load(item.imageUrl).placeholder(R.drawable.no_image_icon).into(holder.image);
        // A new listener is attached on each bind, replacing the previous item's listener when a
        // row is recycled, so a tap always opens the product now shown.
        holder.itemView.setOnClickListener(new OpenItemClickListener(this, 5, item));
    }

    /** Views of one wishlist row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name, price;

        public Holder(View itemView) {
            super(itemView);
            // These ids must exist in item_wishlist. Otherwise findViewById returns null and
            // binding the row throws.
            image = itemView.findViewById(R.id.product_image);
            name = itemView.findViewById(R.id.product_name);
            price = itemView.findViewById(R.id.product_price);
        }
    }
}
