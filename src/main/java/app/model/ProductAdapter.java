/*
 * Feeds product rows into a RecyclerView grid from a shared list, where each non-null entry is a
 * ProductItem bound into a ProductViewHolder and each null entry becomes a LoadingViewHolder.
 * getItemViewType picks the row type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the product views from the item's string fields. The list is held by
 * reference, so entries the owner appends show up once it calls notifyDataSetChanged.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.ItemClickListener;
import app.utils.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obtenia.shopping.R;
import com.obtenia.shopping.utils.GlobalClass;

import java.util.ArrayList;

public final class ProductAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, and may be null, which reads as an empty list.
     */
    public final ArrayList items;
    public final Context context;
    public ProductClickListener listener;

    public ProductAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 marks a null placeholder entry and type 0 a product; onCreateViewHolder relies on
        // these same two values.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder vh = (ProductViewHolder) holder;
            // Any exception while binding, such as a null field on an item built without the JSON
            // parser, is printed, and the rest of this row's views keep what they had.
            try {
                ProductItem item = (ProductItem) items.get(position);

                Glide.with(context).load(item.imageUrl)
                        .placeholder(R.drawable.no_image_icon)
                        .transform(new CenterCrop())
                        .into(vh.productImage);

                // The English title is used only for language code "en"; every other code shows
                // titleTr.
                boolean isEnglish = GlobalClass.getInstance().languageCode.equals("en");
                vh.productName.setText(isEnglish ? item.title : item.titleTr);

                // An empty unit value defaults to a count of one, so unit "kg" gives "1 kg", while
                // "500" with "g" gives "500 g".
                if (item.unitValue.isEmpty())
                    vh.productUnit.setText("1 " + item.unit);
                else vh.productUnit.setText(item.unitValue + " " + item.unit);

                // Only the exact string "1" counts as free shipping; "0", empty or any other text
                // hides the label.
                if (item.freeShipping.equals("1"))
                    vh.freeShippingLabel.setVisibility(View.VISIBLE);
                else vh.freeShippingLabel.setVisibility(View.GONE);

                vh.productPrice.setText(AppUtils.formatPrice(context, item.unitPrice));
                vh.productGroupPrice.setText(AppUtils.formatPrice(context, item.groupPurchasePrice));

                vh.productSoldQty.setText("(" + item.numOfSale + " " + context.getString(R.string.item_sold));

                // If Product is Group Purchase show
                if (item.groupPurchase.equals("1")) {

                    // bindGroupPurchase gets the price view, icon and layout along with the item's
                    // enable and disable dates, so it runs after the layout has been made visible.
                    vh.groupPriceLayout.setVisibility(View.VISIBLE);

                    AppUtils.bindGroupPurchase(context, item.groupPurchaseEnableDate, item.groupPurchaseDisableDate,
                            vh.productGroupPrice, vh.groupPurchaseIcon, vh.groupPriceLayout);
                } else
                    vh.groupPriceLayout.setVisibility(View.GONE);

                // A new listener is set on each bind with this adapter, the item and its position,
                // so a recycled view takes the product it now shows.
                vh.itemView.setOnClickListener(new ItemClickListener(this, item, position, 5));

                vh.totalRatedUser.setText("(" + item.ratingUsers + ")");

                // Rating is the total divided by the rater count, e.g. "18" / "4" gives 4.5 stars.
                // A non-numeric string throws here, after the other views are already bound; the
                // stars are cleared first so a recycled row shows none.
                vh.ratingBar.setRating(0);
                float rating = (Float.parseFloat(item.rating)) / (Float.parseFloat(item.ratingUsers));
                vh.ratingBar.setRating(rating);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder vh = (LoadingViewHolder) holder;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 gets the loading layout.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_grid, parent, false);
            return new ProductViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(v);
        }
    }
}
