/*
 * Drives one RecyclerView list in one of seven fixed row layouts, chosen by the viewType given to
 * the constructor rather than per item, so every row in a list shares one layout and one item
 * class. onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts each
 * holder and item back to the classes that type expects. Review rows build a nested horizontal
 * instance of type 1 for their photos, and a tap on one of those images opens the gallery through
 * ItemClickListener action 0, using this adapter's items and context.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

import app.orders.ProductViewHolder;
import app.orders.OrderHistoryViewHolder;
import app.orders.OrderItem;
import app.adapter.ProductInfo;
import app.adapter.UserViewHolder;
import app.orders.RefundViewHolder;
import app.utils.AppUtils;
import app.cart.OpenItemClickListener;
import app.coupon.CouponViewHolder;
import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Type to row: 0 review, 1 review photo, 2 coupon, 3 ProductViewHolder row, 4 order history, 5
 * UserViewHolder row, and any other value a refund row.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the caller; for type 1, ItemClickListener also sends it to the
     * gallery. Its element class must match viewType.
     */
    public final ArrayList items;
    public final Context context;

    public MultiTypeAdapter(int viewType, Context context, ArrayList items) {
        this.viewType = viewType;
        this.items = items;
        this.context = context;
    }
    public final int viewType;

    // Item count
    @Override
    public int getItemCount() {
        // Every branch returns the full list size, so the count is the same for all types.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            case 5:
                return items.size();
            default:
                return items.size();
        }
    }

    // Binds the item at the given position to its view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;
                CommentItem item = (CommentItem) items.get(position);
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(context).load(item.imageUrl);
                request.placeholder(R.drawable.man).error(R.drawable.man).into(reviewViewHolder.userImage);
                // Mask every word of the name except its first letter
                String[] words = item.name.trim().split(" +");
                // Each word keeps its first letter and gets one asterisk per remaining character,
                // so "Anna Lee" becomes "A*** L** " with a trailing space. The name is trimmed and
                // a run of spaces separates two words, so no word is empty.
                String maskedName = "";
                for (String s : words) {
                    String first_char = s.substring(0, 1);
                    String new_txt = "";
                    // Runs length minus one times, so a one-letter word gets no asterisks and
                    // stays as it is.
                    for (int j = 0; j < s.length() - 1; j++) {
                        char c = s.charAt(j);
                        String char_s = String.valueOf(c);
                        new_txt = new_txt + "*";
                    }
                    Log.d("StoreClient", "new_txt = " + new_txt);
                    String last_c = first_char + new_txt;
                    maskedName = maskedName + last_c + " ";
                }

                reviewViewHolder.userName.setText(maskedName);


                // The rating must be a whole number in text form; "4.5", an empty string or null
                // makes parseInt throw and aborts the bind.
                int rate = Integer.parseInt(item.rating);
                reviewViewHolder.ratingBar.setRating(rate);

                String comment = item.comment;
                reviewViewHolder.comments.setText(comment);

                // The comment view collapses to two lines, and both of its toggle colours are set
                // to app_green.
                reviewViewHolder.comments.setShowingLine(2);
                reviewViewHolder.comments.setShowLessTextColor(ContextCompat.getColor(context, R.color.app_green));
                reviewViewHolder.comments.setShowMoreColor(ContextCompat.getColor(context, R.color.app_green));
                reviewViewHolder.comments.x = "More";
                reviewViewHolder.comments.y = "Less";

                TextView textView = reviewViewHolder.date;
                String dateString = item.date;

                // Reads the stored timestamp pattern and rewrites it as day-month with a two-digit
                // year; both formats use Locale.US, so parsing does not depend on the device
                // locale.
                SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                        Locale.US);
                SimpleDateFormat output = new SimpleDateFormat("dd-MM-yy", Locale.US);
                Date d = null;
                try {
                    // If the date is null or does not match the pattern, the exception is caught
                    // and logged, and the date text is not set.
                    d = input.parse(dateString);
                    String formatted = output.format(d);
                    textView.setText(formatted);


                } catch (Exception e) {
                    e.printStackTrace();
                }

                reviewViewHolder.itemView.setOnClickListener(new TabClickListener(0));
                ArrayList images = item.images;
                // Wraps each image URL in a single-entry map under "image", the shape that type 1
                // binding reads back; each element of images must be a String or the cast fails.
                ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("image", (String) images.get(i));
                    arrayList.add(hashMap);
                }


                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView recyclerView = reviewViewHolder.imageList;
                recyclerView.setLayoutManager(layoutManager);
                // A new nested adapter and layout manager are created each time a review row is
                // bound.
                recyclerView.setAdapter(new MultiTypeAdapter(1, context, arrayList));


                break;
            case 1:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                HashMap hashMap = (HashMap) items.get(position);
                com.bumptech.glide.RequestBuilder load = Glide.with(context).load((String) hashMap.get("image"));
                RoundedImageView roundedImageView = imageViewHolder.image;
                load.into(roundedImageView);
                // Action 0 of ItemClickListener opens ImageGalleryActivity with this adapter's
                // whole item list and the tapped position.
                roundedImageView.setOnClickListener(new ItemClickListener(position, 0, this));

                break;


            case 2:
                // Types 2 and 3 and the default refund row read no item data: they only set a
                // colour or a click listener, so their items are counted but never read.
                CouponViewHolder couponViewHolder = (CouponViewHolder) holder;

                int color = ContextCompat.getColor(context, R.color.purple);
                couponViewHolder.card.setCardBackgroundColor(color);
                couponViewHolder.itemView.setOnClickListener(new TabClickListener(1));

                break;
            case 3:
                ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                productViewHolder.itemView.setOnClickListener(new TabClickListener(5));

                break;


            case 4:
                OrderHistoryViewHolder orderHistoryViewHolder = (OrderHistoryViewHolder) holder;
                OrderItem orderItem = (OrderItem) items.get(position);
                String language = Locale.getDefault().getLanguage();

                // Order dates use the same input pattern as reviews but are shown as
                // day/month/four-digit year, with Locale.ENGLISH.
                SimpleDateFormat input1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                SimpleDateFormat output1 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                Date d1 = null;
                String formatted1 = null;


                try {
                    d1 = input1.parse(orderItem.orderDate);
                    formatted1 = output1.format(d1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // When parsing fails, formatted1 stays null and the date view is given null text,
                // which shows as empty.
                orderHistoryViewHolder.dateText.setText(formatted1);


                orderHistoryViewHolder.nameText.setText(orderItem.productName);
                Glide.with(context).load(orderItem.imageUrl).into(orderHistoryViewHolder.productImage);
                orderHistoryViewHolder.quantityText.setText(context.getString(R.string.qty) + orderItem.quantity);
                orderHistoryViewHolder.priceText.setText(AppUtils.formatPrice(context, orderItem.price));


                // taxAmount must parse as a float. Only a positive amount shows the tax line,
                // formatted to two decimals with the default locale's separator, so "7.5" becomes
                // "7.50" before AppUtils.formatPrice is applied.
                if (Float.parseFloat(orderItem.taxAmount) > 0) {
                    orderHistoryViewHolder.taxText.setVisibility(View.VISIBLE);
                    orderHistoryViewHolder.taxText.setText(context.getResources().getString(R.string.tax) + " (" + orderItem.taxPercent + "%) : " + AppUtils.formatPrice(context, String.format("%.2f", Float.parseFloat(orderItem.taxAmount))));
                } else {
                    orderHistoryViewHolder.taxText.setVisibility(View.GONE);
                }


                // OpenItemClickListener gets this adapter, code 3 and the order item.
                orderHistoryViewHolder.actionButton.setOnClickListener(new OpenItemClickListener(this, 3, orderItem));
                String status = orderItem.status;
                String type = orderItem.type;
                // Fallback label for statuses the switch below leaves alone: underscores become
                // spaces and only the first letter is upper-cased, so "out_for_delivery" reads
                // "Out for delivery". status must be non-null and non-empty, since substring(0, 1)
                // throws on an empty string.
                String replace = status.replace("_", " ");
                orderHistoryViewHolder.statusText.setText(replace.substring(0, 1).toUpperCase() + replace.substring(1).toLowerCase());
                View view = orderHistoryViewHolder.actionButton;
                // The button is hidden on every bind and shown again only for a delivered order
                // whose type is not "1" (type must then be non-null), so a recycled row never
                // keeps it visible from an earlier order.
                view.setVisibility(View.GONE);


                // Three statuses replace the derived label with a string resource and a colour.
                // "out_for_delivery" gets only a colour and keeps the derived label, and any other
                // status keeps the label and the view's current colour.
                switch (status) {
                    case "pending": {
                        orderHistoryViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.red));
                        orderHistoryViewHolder.statusText.setText(R.string.pending);
                        break;
                    }
                    case "delivered": {
                        orderHistoryViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.green));
                        orderHistoryViewHolder.statusText.setText(R.string.delivered);
                        if (type.equals("1")) {
                            view.setVisibility(View.GONE);
                        } else {
                            view.setVisibility(View.VISIBLE);

                        }
                        break;
                    }
                    case "shipped": {
                        orderHistoryViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.blue));
                        orderHistoryViewHolder.statusText.setText(R.string.shipped);
                        break;
                    }
                    case "out_for_delivery": {
                        orderHistoryViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.green));
                        break;
                    }
                }
                orderHistoryViewHolder.itemView.setOnClickListener(new TabClickListener(7));

                break;
            case 5:

                UserViewHolder userViewHolder = (UserViewHolder) holder;
                ProductInfo member = (ProductInfo) items.get(position);
                // This unmasked text is overwritten by the masked form set later in the same bind.
                userViewHolder.name.setText(member.category);


                // Mask every word of the name except its first letter
                String maskedMemberName = "";
                // Uses the same masking as review names, applied to the ProductInfo category
                // field: "Gold Club" becomes "G*** C*** ".
                String[] memberWords = member.category.trim().split(" +");
                for (String s : memberWords) {
                    String first_char = s.substring(0, 1);
                    String new_txt = "";
                    for (int j = 0; j < s.length() - 1; j++) {
                        char c = s.charAt(j);
                        String char_s = String.valueOf(c);
                        new_txt = new_txt + "*";
                    }
                    Log.d("StoreClient", "new_txt = " + new_txt);
                    String last_c = first_char + new_txt;
                    maskedMemberName = maskedMemberName + last_c + " ";
                }


                userViewHolder.name.setText(maskedMemberName);
                // The brand field is loaded as the image URL, with the same placeholder and error
                // drawable as review authors.
                Glide.with(context).load(member.brand).placeholder(R.drawable.man).error(R.drawable.man).into(userViewHolder.image);


                break;
            default:

                RefundViewHolder refundViewHolder = (RefundViewHolder) holder;


                refundViewHolder.itemView.setOnClickListener(new TabClickListener(8));


                break;
        }




    }

    // Creates the view holder for this adapter's view type
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's own viewType field, not the parameter, since getItemViewType
        // is not overridden and RecyclerView passes 0 for every row.
        switch (this.viewType) {
            case 0:
                View view0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments, parent, false);

                return new ReviewViewHolder(view0);
            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_image, parent, false);

                return new ImageViewHolder(view1);
            case 2:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list, parent, false);

                return new CouponViewHolder(view2);
            case 3:

                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pending_payment, parent, false);

                return new ProductViewHolder(view3);

            case 4:
                View view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history1, parent, false);

                return new OrderHistoryViewHolder(view4);
            case 5:
                View view5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_group_user, parent, false);

                return new UserViewHolder(view5);

            // Any viewType outside 0 to 5, including negatives, gets the refund layout here,
            // matching the default branch of onBindViewHolder.
            default:
                View view6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund, parent, false);

                return new RefundViewHolder(view6);



        }

    }
}
