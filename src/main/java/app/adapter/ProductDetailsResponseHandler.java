/*
 * Handles the JSON replies of the product details screen's requests, and the action code fixed at
 * construction picks which reply is parsed and which views change. Action 0 refreshes the cart
 * badge, and action 1 passes the reply to ProductDetailsActivity.onProductDetailsLoaded. Action 2
 * toggles the wishlist heart, action 3 builds the review list, and action 4 fills in the seller's
 * name and logo. Any other action applies a chosen variation's price, image and availability.
 * Every branch except action 1 ignores a null reply or a status other than 1. It also catches and
 * logs parsing exceptions, so views changed before the failing step keep their new state and the
 * rest stay as they were.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.utils.GlobalClass;

import app.adapters.CommentItem;
import app.adapters.MultiTypeAdapter;
import app.network.JsonResultCallback;
import androidx.core.content.ContextCompat;
import app.utils.AppUtils;
import app.toast.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductDetailsResponseHandler implements JsonResultCallback {
    private final int action;
    private final ProductDetailsActivity activity;

    public ProductDetailsResponseHandler(ProductDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResult(JSONObject response) {
        switch (action) {
            case 0:
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        response.optString("product_image_url");
                        if (status == 1) {
                            // The badge shows the number of entries in "list"; getJSONArray throws
                            // when it is absent, which is caught below.
                            activity.cartButton.setBadgeValue(response.getJSONArray("list").length());
                            return;
                        }

                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                return;
            case 1:
                // This branch has no null or status check; the static method gets the reply as it
                // arrived, including null.
                ProductDetailsActivity.onProductDetailsLoaded(activity, response);
                return;
            case 2:
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        String message = response.optString("message");
                        String messageTr = response.optString("message_tr");
                        if (status == 1) {
                            // The icon state depends on the English message text matching exactly,
                            // ignoring case. Any other success message draws the outline heart
                            // tinted white.
                            if (message.equalsIgnoreCase("Successfully Added To Wishlist")) {

                                activity.favIcon.setImageResource(R.drawable.favourite_heart_fill);
                                ImageView imageView = activity.favIcon;
                                Context applicationContext = activity.getApplicationContext();
                                // SRC_IN keeps the drawable's shape and replaces its colour with
                                // the red resource.
                                imageView.setColorFilter(ContextCompat.getColor(applicationContext, R.color.red), PorterDuff.Mode.SRC_IN);
                            } else {
                                activity.favIcon.setImageResource(R.drawable.favourite_heart);
                                ImageView imageView2 = activity.favIcon;
                                Context applicationContext2 = activity.getApplicationContext();
                                imageView2.setColorFilter(ContextCompat.getColor(applicationContext2, R.color.white), PorterDuff.Mode.SRC_IN);
                            }

                            (GlobalClass.getInstance().languageCode.equals("en")
                                    ? ToastHelper.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT, 5)
                                    : ToastHelper.makeText(activity.getApplicationContext(), messageTr, Toast.LENGTH_SHORT, 5)).show();
                            return;

                        }

                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                return;
            case 3:
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        String userImageUrl = response.optString("user_image_url");
                        response.optString("product_image_url");
                        String reviewImageUrl = response.optString("review_image_url");
                        if (status == 1) {
                            // Each review becomes a CommentItem. File names in the reply are
                            // prefixed with the base URLs the same reply carries, so a
                            // profile_image of "a.jpg" becomes user_image_url followed by "a.jpg".
                            ArrayList<CommentItem> comments = new ArrayList<>();
                            JSONArray reviews = response.getJSONArray("reviews");
                            for (int i = 0; i < reviews.length(); i++) {
                                JSONObject reviewJson = reviews.getJSONObject(i);

                                reviewJson.optString("id");
                                String rating = reviewJson.optString("rating");
                                reviewJson.optString("title");
                                String review = reviewJson.optString("review");
                                String fullName = reviewJson.optString("full_name");
                                reviewJson.optString("lname");
                                String imageUrl = userImageUrl + reviewJson.optString("profile_image");
                                String date = reviewJson.optString("modifiedOn");
                                CommentItem commentItem = new CommentItem();
                                commentItem.rating = rating;
                                commentItem.comment = review;
                                commentItem.name = fullName;
                                commentItem.imageUrl = imageUrl;
                                commentItem.date = date;
                                ArrayList<String> images = new ArrayList<>();
                                // Every review must carry a review_images array. If one is
                                // missing, getJSONArray throws, and the catch skips the title and
                                // adapter, so nothing from this reply is shown.
                                JSONArray reviewImages = reviewJson.getJSONArray("review_images");

                                for (int j = 0; j < reviewImages.length(); j++) {

                                    images.add(reviewImageUrl + reviewImages.getJSONObject(j).getString("image"));
                                }
                                commentItem.images = images;
                                comments.add(commentItem);
                            }
                            // The count is the number of reviews in the reply; three reviews give
                            // the users_feedback text followed by " (3)".
                            activity.feedbackTitle.setText(activity.getString(R.string.users_feedback) + " (" + reviews.length() + ")");
                            activity.commentRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                            // A fresh layout manager and adapter are set on every successful
                            // reply, replacing any earlier list.
                            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, activity, comments);

                            activity.commentRecycler.setAdapter(multiTypeAdapter);
                            return;

                        }

                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                return;
            case 4:
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        String userImageUrl = response.optString("user_image_url");
                        if (status == 1) {
                            // If "user_details" is not an object, getJSONObject throws and the
                            // seller name and logo keep their old values.
                            JSONObject userDetails = response.getJSONObject("user_details");
                            String fullName = userDetails.optString("full_name");
                            String fname = userDetails.optString("fname");
                            String lname = userDetails.optString("lname");
                            userDetails.optString("email");
                            userDetails.optString("phone_no");
                            userDetails.optString("company_logo");
                            String imageUrl = userImageUrl + userDetails.optString("profile_image");
                            // A JSON null fname is returned by optString as the text "null", a
                            // missing one as "". In that case full_name is kept. Otherwise fname and
                            // lname are joined with a space, so "first" and "last" give "first last".
                            if (fname != null && !fname.equals("null") && !fname.isEmpty()) {
                                fullName = fname + " " + lname;
                            }

                            // The chosen name is also stored on the activity, where the chat click
                            // (ProductDetailsClickListener code 9) sends it as seller_name.
                            activity.sellerName = fullName;
                            activity.storeName.setText(activity.sellerName);
                            // Glide loads the logo asynchronously and shows the logo_mube drawable
                            // while loading and if the load fails.
                            Glide.with(activity.getApplicationContext()).load(imageUrl).error(R.drawable.logo_mube).placeholder(R.drawable.logo_mube).into(activity.storeLogo);
                            return;


                        }

                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                return;
            default:
                if (response != null) {
                    try {
                        // Only a status of 1 is acted on; a missing "data" object throws and is
                        // logged.
                        if (response.optInt("status") == 1) {
                            JSONObject data = response.getJSONObject("data");

                            // The variation id and price are stored on the activity, and the price
                            // is formatted into both price views.
                            activity.variationOptionIds = data.optString("id");
                            String price = data.optString("price");
                            String stock = data.optString("stock");
                            String variationImage = data.optString("variation_image");

                            activity.selectedPrice = price;
                            activity.productPrice.setText(AppUtils.formatPrice(activity, price));
                            activity.buyByMePrice.setText(AppUtils.formatPrice(activity, price));

                            // When AppUtils.isNotEmpty rejects the variation image, the activity's
                            // main imageUrl is used. If that is empty too, the pager gets an empty
                            // gallery.
                            activity.variationImage = AppUtils.isNotEmpty(variationImage) ? variationImage : activity.imageUrl;

                            ArrayList gallery = new ArrayList();
                            if (!activity.variationImage.isEmpty()) {
                                // Each gallery entry is a map with "image" and "video" keys; this
                                // entry's video is empty.
                                HashMap image = new HashMap();
                                image.put("image", activity.variationImage);
                                image.put("video", "");
                                gallery.add(image);
                            }

                            // The pager is given a gallery of at most one entry, the variation or
                            // main image.
                            activity.setupImagePager(gallery);

                            Log.d("ATG", "listGallery = " + gallery);
                            // Checked in order: disabled, suspended, stock of zero or less. Any
                            // one hides add-to-cart and detaches the button; an empty or non-numeric
                            // stock counts as none. Another value that is not numeric throws and is
                            // caught below, leaving price and gallery updated but the stock views unchanged.
                            if (Integer.parseInt(activity.productBuy) != 0) {
                                activity.unavailableLabel.setVisibility(View.VISIBLE);
                                activity.buyLayout.setVisibility(View.GONE);
                                activity.cartButton.setOnClickListener(null);
                                return;
                            } else if (Integer.parseInt(activity.soldOut) != 0) {
                                activity.unavailableLabel.setVisibility(View.VISIBLE);
                                activity.buyLayout.setVisibility(View.GONE);
                                activity.cartButton.setOnClickListener(null);
                                return;
                            } else if (!stock.matches("\\d+") || Integer.parseInt(stock) <= 0) {
                                activity.unavailableLabel.setVisibility(View.VISIBLE);
                                activity.buyLayout.setVisibility(View.GONE);
                                activity.cartButton.setOnClickListener(null);
                                return;
                            } else {
                                activity.unavailableLabel.setVisibility(View.GONE);
                                activity.buyLayout.setVisibility(View.VISIBLE);
                                // Code 13 matches no named case in ProductDetailsClickListener, so
                                // its default branch runs: a logged-in user gets the add-to-cart
                                // dialog.
                                activity.cartButton.setOnClickListener(new ProductDetailsClickListener(activity,13));

                                return;
                            }

                        }

                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

        }

    }

}
