/*
 * Applies server replies on the product detail screen, with kind naming which request the reply
 * belongs to. Kind 0 passes the reply to the activity's static showDetails. Kind 1 handles the
 * wishlist toggle, kind 2 the seller profile, kind 3 the review list, and any other kind the reply
 * for a chosen variation, which sets price, gallery image and whether buying is offered. For kinds
 * other than 0 a null reply changes nothing, and a JSON or parse exception is printed and leaves
 * the screen as far as it got.
 */
package app.adapter;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CommentItem;
import app.adapters.MultiTypeAdapter;
import androidx.core.content.ContextCompat;
import app.utils.AppUtils;
import app.network.JsonResultCallback;
import app.toast.ToastHelper;

import com.bumptech.glide.Glide;
import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivityFromIntent;
import com.obtenia.shopping.utils.GlobalClass;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductResponseCallback implements JsonResultCallback {

    public final int kind;
    public final ProductDetailsActivityFromIntent activity;

    public ProductResponseCallback(ProductDetailsActivityFromIntent activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(JSONObject response) {
        switch (kind) {
            case 0:
                // The reply goes to showDetails unchecked, null included.
                ProductDetailsActivityFromIntent.showDetails(this.activity, response);
                return;
            case 1:
                this.activity.getClass();
                if (response != null) {
                    try {
                        // optInt gives 0 for a missing or non-numeric status, which counts as
                        // failure.
                        int status = response.optInt("status");
                        String message = response.optString("message");
                        String messageTr = response.optString("message_tr");
                        // Only status 1 changes anything. The toast shows message when the
                        // language code is "en", and messageTr for every other language.
                        if (status == 1) {
                            // The icon follows the exact server text, ignoring case; any other
                            // successful message shows the outline heart.
                            if (message.equalsIgnoreCase("Successfully Added To Wishlist")) {
                                this.activity.favIcon.setImageResource(R.drawable.favourite_heart_fill);
                                ImageView imageView = this.activity.favIcon;
                                // Only the filled heart gets a color filter: MULTIPLY mode
                                // multiplies each pixel's color by red.
                                imageView.setColorFilter(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.red), PorterDuff.Mode.MULTIPLY);
                            } else {
                                this.activity.favIcon.setImageResource(R.drawable.favourite_heart);
                            }
                            (GlobalClass.getInstance().languageCode.equals("en")
                                    ? ToastHelper.makeToast(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT, 5)
                                    : ToastHelper.makeToast(this.activity.getApplicationContext(), messageTr, Toast.LENGTH_SHORT, 5)).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                return;
            case 2:
                this.activity.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        // Image URLs are built by plain string joining, e.g. a base "u/" and a
                        // profile_image "p.png" give "u/p.png".
                        String userImageUrl = response.optString("user_image_url");
                        if (status == 1) {
                            // getJSONObject throws when user_details is missing, so neither the
                            // name nor the logo is updated.
                            JSONObject userDetails = response.getJSONObject("user_details");
                            // fullName is used only when the check below rejects fname.
                            String fullName = userDetails.optString("full_name");
                            String fname = userDetails.optString("fname");
                            String lname = userDetails.optString("lname");
                            userDetails.optString("email");
                            userDetails.optString("phone_no");
                            userDetails.optString("company_logo");
                            String imageUrl = userImageUrl + userDetails.optString("profile_image");
                            // The name is joined with a single space, so fname "Ann" with an empty
                            // lname gives "Ann " with a trailing space.
                            this.activity.sellerName = fname + " " + lname;
                            // optString returns the text "null" for a JSON null and "" for a
                            // missing key, so this check catches an absent first name. In that
                            // case fullName is shown instead.
                            if (fname != null && !fname.equals("null") && !fname.isEmpty()) {
                                this.activity.sellerName = fname + " " + lname;
                            } else {
                                this.activity.sellerName = fullName;
                            }
                            this.activity.storeName.setText(this.activity.sellerName);
                            // logo_mube is shown while the image loads and again when loading
                            // fails.
                            Glide.with(this.activity.getApplicationContext())
                                    .load(imageUrl).error(R.drawable.logo_mube).placeholder(R.drawable.logo_mube).into(this.activity.storeLogo);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    return;
                }
                return;
            case 3:
                this.activity.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        String userImageUrl = response.optString("user_image_url");
                        response.optString("product_image_url");
                        String reviewImageUrl = response.optString("review_image_url");
                        if (status == 1) {
                            // comments collects one CommentItem per review, in the server's order.
                            ArrayList comments = new ArrayList();
                            // getJSONArray throws when reviews is missing, so the title and list
                            // keep their previous contents.
                            JSONArray reviews = response.getJSONArray("reviews");
                            for (int i = 0; i < reviews.length(); i++) {
                                JSONObject reviewJson = reviews.getJSONObject(i);
                                reviewJson.optString("id");
                                String rating = reviewJson.optString("rating");
                                reviewJson.optString("title");
                                String review = reviewJson.optString("review");
                                String fullName = reviewJson.optString("full_name");
                                reviewJson.optString("lname");
                                // Each reviewer's picture URL is userImageUrl joined with that
                                // review's profile_image.
                                String imageUrl = userImageUrl + reviewJson.optString("profile_image");
                                // modifiedOn is stored as the raw string, with no date parsing.
                                String date = reviewJson.optString("modifiedOn");
                                CommentItem commentItem = new CommentItem();
                                commentItem.rating = rating;
                                commentItem.comment = review;
                                commentItem.name = fullName;
                                commentItem.imageUrl = imageUrl;
                                commentItem.date = date;
                                ArrayList images = new ArrayList();
                                // Every review must carry a review_images array; one missing array
                                // throws and abandons the whole list, so no adapter is set.
                                JSONArray reviewImages = reviewJson.getJSONArray("review_images");
                                // Each image entry must have an image key; getString throws
                                // otherwise, with the same effect as a missing array.
                                for (int j = 0; j < reviewImages.length(); j++) {
                                    // Each review image URL is reviewImageUrl with the item's
                                    // "image" value appended.
                                    images.add(reviewImageUrl + reviewImages.getJSONObject(j).getString("image"));
                                }
                                commentItem.images = images;
                                comments.add(commentItem);
                            }
                            // The title shows the review count, e.g. three reviews give the
                            // users_feedback text followed by " (3)".
                            this.activity.feedbackTitle.setText(this.activity.getResources().getString(R.string.users_feedback) + " (" + reviews.length() + ")");
                            // A vertical list, not reversed.
                            this.activity.commentRecycler.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
                            // A new adapter replaces the old one on each reply, so the list is
                            // rebuilt rather than appended to.
                            MultiTypeAdapter multiAdapter = new MultiTypeAdapter(0, this.activity, comments);
                            this.activity.commentRecycler.setAdapter(multiAdapter);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    return;
                }
                return;
            default:
                this.activity.getClass();
                if (response != null) {
                    try {
                        // optInt returns 0 when status is absent, so such a reply changes nothing.
                        if (response.optInt("status") == 1) {
                            // getJSONObject throws when data is missing, leaving price and gallery
                            // untouched.
                            JSONObject data = response.getJSONObject("data");
                            this.activity.variationOptionIds = data.optString("id");
                            String price = data.optString("price");
                            String stock = data.optString("stock");
                            String variationImage = data.optString("variation_image");
                            // Both price labels get the same formatted text.
                            this.activity.productPrice.setText(AppUtils.formatPrice(this.activity, price));
                            this.activity.buyByMePrice.setText(AppUtils.formatPrice(this.activity, price));
                            if (!AppUtils.isNotEmpty(variationImage)) {
                                // An empty variation_image falls back to the product's main image
                                // held on the activity.
                                variationImage = this.activity.imageUrl;
                            }
                            this.activity.variationImage = variationImage;
                            ArrayList gallery = new ArrayList();
                            // The gallery gets one entry with an empty video value, or none when
                            // the image string is empty, and setupGallery receives the list either
                            // way.
                            if (!this.activity.variationImage.isEmpty()) {
                                HashMap image = new HashMap();
                                image.put("image", this.activity.variationImage);
                                image.put("video", "");
                                gallery.add(image);
                            }
                            this.activity.setupGallery(gallery);
                            Log.d("ATG", "listGallery = " + gallery);
                            // Buying is offered only when productBuy is 0, productStatus is 0 and
                            // stock is above 0; an empty or non-numeric stock counts as none. A
                            // non-numeric productBuy or productStatus makes parseInt throw, so the
                            // buy views stay as they were.
                            if (Integer.parseInt(this.activity.productBuy) == 0) {
                                // Worked case: productBuy "0", soldOut "0" and stock "5" show the
                                // buy layout; soldOut "1" hides it whatever the stock.
                                if (Integer.parseInt(this.activity.soldOut) == 0) {
                                    // The regex allows digits only, so "5" passes, "0" passes but
                                    // fails the > 0 test, and "-1" or "" is treated as out of
                                    // stock. A digit string too long for an int makes parseInt
                                    // throw, so the buy views keep their previous state.
                                    if (stock.matches("\\d+") && Integer.parseInt(stock) > 0) {
                                        this.activity.unavailableLabel.setVisibility(View.GONE);
                                        this.activity.buyLayout.setVisibility(View.VISIBLE);
                                        // Kind 14 matches no case in ProductClickListener, so a
                                        // tap goes to its default branch: the login check, then
                                        // the purchase dialog.
                                        this.activity.cartButton.setOnClickListener(new ProductClickListener(this.activity, 14));
                                    } else {
                                        this.activity.unavailableLabel.setVisibility(View.VISIBLE);
                                        this.activity.buyLayout.setVisibility(View.GONE);
                                        // Clearing the listener makes the cart button ignore taps
                                        // while the product cannot be bought.
                                        this.activity.cartButton.setOnClickListener(null);
                                    }
                                } else {
                                    this.activity.unavailableLabel.setVisibility(View.VISIBLE);
                                    this.activity.buyLayout.setVisibility(View.GONE);
                                    this.activity.cartButton.setOnClickListener(null);
                                }
                            } else {
                                // Any productBuy other than 0 shows the unavailable label whatever
                                // the stock.
                                this.activity.unavailableLabel.setVisibility(View.VISIBLE);
                                this.activity.buyLayout.setVisibility(View.GONE);
                                this.activity.cartButton.setOnClickListener(null);
                            }
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    return;
                }
                return;
        }
    }
}
