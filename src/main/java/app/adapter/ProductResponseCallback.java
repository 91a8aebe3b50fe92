package app.adapter;

import android.graphics.PorterDuff;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CommentItem;
import app.adapters.MultiTypeAdapter;
import androidx.core.content.ContextCompat;
import app.utils.AppUtils;
import app.network.JsonResultCallback;
import app.toast.ToastHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivityFromIntent;
import com.obtenia.shopping.utils.GlobalClass;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * kind selects which response this handles: 0 product details, 1 wishlist toggle, 2 seller
 * details, 3 reviews, and any other value variation data. All of them write into the product
 * activity's views.
 */
public final class ProductResponseCallback implements JsonResultCallback {

    public final int kind;
    public final ProductDetailsActivityFromIntent product;

    public ProductResponseCallback(ProductDetailsActivityFromIntent context, int i) {
        this.kind = i;
        this.product = context;
    }

    @Override
    public final void onResult(JSONObject obj) {
        switch (kind) {
            case 0:
                ProductDetailsActivityFromIntent.showDetails(this.product, obj);
                return;
            case 1:
                String shareImageUri = ProductDetailsActivityFromIntent.shareImageUri;
                this.product.getClass();
                // A null response is ignored. Any exception is printed and ends the branch, so
                // steps after the failing one are skipped.
                if (obj != null) {
                    try {
                        int status = obj.optInt("status");
                        String message = obj.optString("message");
                        String message_tr = obj.optString("message_tr");
                        // Only status 1 changes anything. The toast shows message when the
                        // language code is "en", and message_tr for every other language.
                        if (status == 1) {
                            // The icon depends on the exact server text, ignoring case. Any other
                            // success message, including a removal, shows the empty heart.
                            if (message.equalsIgnoreCase("Successfully Added To Wishlist")) {
                                this.product.favIcon.setImageResource(R.drawable.favourite_heart_fill);
                                ImageView imageView = this.product.favIcon;
                                // MULTIPLY with red tints the filled heart drawable.
                                imageView.setColorFilter(ContextCompat.getColor(this.product.getApplicationContext(), R.color.red), PorterDuff.Mode.MULTIPLY);
                            } else {
                                this.product.favIcon.setImageResource(R.drawable.favourite_heart);
                            }
                            (GlobalClass.getInstance().languageCode.equals("en")
                                    ? ToastHelper.makeToast(this.product.getApplicationContext(), message, 0, 5)
                                    : ToastHelper.makeToast(this.product.getApplicationContext(), message_tr, 0, 5)).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                return;
            case 2:
                String shareImageUri2 = ProductDetailsActivityFromIntent.shareImageUri;
                this.product.getClass();
                if (obj != null) {
                    try {
                        int status2 = obj.optInt("status");
                        obj.optString("message");
                        String user_image_url = obj.optString("user_image_url");
                        if (status2 == 1) {
                            JSONObject jsonObject = obj.getJSONObject("user_details");
                            String full_name = jsonObject.optString("full_name");
                            String fname = jsonObject.optString("fname");
                            String lname = jsonObject.optString("lname");
                            jsonObject.optString("email");
                            jsonObject.optString("phone_no");
                            jsonObject.optString("company_logo");
                            // The image URL is the base plus the file name, e.g. "base/" + "a.jpg"
                            // gives "base/a.jpg".
                            String str = user_image_url + jsonObject.optString("profile_image");
                            this.product.sellerName = fname + " " + lname;
                            // optString returns the text "null" for a JSON null and "" for a
                            // missing key, so this check catches an absent first name. In that
                            // case full_name is shown instead.
                            if (fname != null && !fname.equals("null") && !fname.isEmpty()) {
                                this.product.sellerName = fname + " " + lname;
                            } else {
                                this.product.sellerName = full_name;
                            }
                            this.product.storeName.setText(this.product.sellerName);
                            ((RequestBuilder) ((RequestBuilder) Glide.with(this.product.getApplicationContext())
                                    .load(str).error(R.drawable.logo_mube)).placeholder(R.drawable.logo_mube)).into(this.product.storeLogo);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    return;
                }
                return;
            case 3:
                String shareImageUri3 = ProductDetailsActivityFromIntent.shareImageUri;
                this.product.getClass();
                if (obj != null) {
                    try {
                        int status3 = obj.optInt("status");
                        obj.optString("message");
                        String user_image_url2 = obj.optString("user_image_url");
                        obj.optString("product_image_url");
                        String review_image_url = obj.optString("review_image_url");
                        if (status3 == 1) {
                            ArrayList arrayList = new ArrayList();
                            // getJSONArray throws if "reviews" is missing. A missing
                            // "review_images" in any single review also throws, so the whole list
                            // is dropped, not just that review.
                            JSONArray jSONArray = obj.getJSONArray("reviews");
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject jsonObject2 = jSONArray.getJSONObject(i);
                                jsonObject2.optString("id");
                                String rating = jsonObject2.optString("rating");
                                jsonObject2.optString("title");
                                String review = jsonObject2.optString("review");
                                String full_name2 = jsonObject2.optString("full_name");
                                jsonObject2.optString("lname");
                                String str2 = user_image_url2 + jsonObject2.optString("profile_image");
                                String modifiedOn = jsonObject2.optString("modifiedOn");
                                CommentItem commentItem = new CommentItem();
                                commentItem.rating = rating;
                                commentItem.comment = review;
                                commentItem.name = full_name2;
                                commentItem.imageUrl = str2;
                                commentItem.date = modifiedOn;
                                ArrayList arrayList2 = new ArrayList();
                                JSONArray jSONArray2 = jsonObject2.getJSONArray("review_images");
                                for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                                    // Each review image URL is review_image_url with the item's
                                    // "image" value appended.
                                    arrayList2.add(review_image_url + jSONArray2.getJSONObject(i2).getString("image"));
                                }
                                commentItem.images = arrayList2;
                                arrayList.add(commentItem);
                            }
                            // The count is the number of reviews in this response, e.g. 3 reviews
                            // gives the title suffix " (3)".
                            this.product.feedbackTitle.setText(this.product.getResources().getString(R.string.users_feedback) + " (" + jSONArray.length() + ")");
                            // 1 is vertical orientation, and the list is not reversed.
                            this.product.commentRecycler.setLayoutManager(new LinearLayoutManager(this.product, 1, false));
                            MultiTypeAdapter multiAdapter = new MultiTypeAdapter(0, this.product, arrayList);
                            this.product.commentRecycler.setAdapter(multiAdapter);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    return;
                }
                return;
            default:
                String shareImageUri4 = ProductDetailsActivityFromIntent.shareImageUri;
                this.product.getClass();
                if (obj != null) {
                    try {
                        if (obj.optInt("status") == 1) {
                            // "data" must be present; otherwise an exception ends the branch after
                            // variationId is left unchanged.
                            JSONObject jsonObject3 = obj.getJSONObject("data");
                            this.product.variationOptionIds = jsonObject3.optString("id");
                            String price = jsonObject3.optString("price");
                            String stock = jsonObject3.optString("stock");
                            String variation_image = jsonObject3.optString("variation_image");
                            this.product.productPrice.setText(AppUtils.formatPrice(this.product, price));
                            this.product.buyByMePrice.setText(AppUtils.formatPrice(this.product, price));
                            // An empty variation image falls back to the product's default image.
                            if (!AppUtils.isNotEmpty(variation_image)) {
                                variation_image = this.product.imageUrl;
                            }
                            this.product.variationImage = variation_image;
                            ArrayList arrayList3 = new ArrayList();
                            // The gallery gets at most one entry, with an empty video value. If
                            // both images are empty it gets an empty list.
                            if (!this.product.variationImage.isEmpty()) {
                                HashMap hashMap = new HashMap();
                                hashMap.put("image", this.product.variationImage);
                                hashMap.put("video", "");
                                arrayList3.add(hashMap);
                            }
                            this.product.setupGallery(arrayList3);
                            Log.d("ATG", "listGallery = " + arrayList3);
                            // Buying is offered only when productBuy is 0, productStatus is 0 and
                            // stock is above 0; an empty or non-numeric stock counts as none. A
                            // non-numeric productBuy or productStatus makes parseInt throw, so the
                            // buy views stay as they were. Visibility 8 is GONE and 0 is VISIBLE.
                            if (Integer.parseInt(this.product.productBuy) == 0) {
                                if (Integer.parseInt(this.product.soldOut) == 0) {
                                    if (stock.matches("\\d+") && Integer.parseInt(stock) > 0) {
                                        this.product.unavailableLabel.setVisibility(8);
                                        this.product.buyLayout.setVisibility(0);
                                        // kind 14 falls to that listener's default branch, which
                                        // checks the login and then opens the purchase dialog.
                                        this.product.cartButton.setOnClickListener(new ProductClickListener(this.product, 14));
                                    } else {
                                        this.product.unavailableLabel.setVisibility(0);
                                        this.product.buyLayout.setVisibility(8);
                                        this.product.cartButton.setOnClickListener(null);
                                    }
                                } else {
                                    this.product.unavailableLabel.setVisibility(0);
                                    this.product.buyLayout.setVisibility(8);
                                    this.product.cartButton.setOnClickListener(null);
                                }
                            } else {
                                this.product.unavailableLabel.setVisibility(0);
                                this.product.buyLayout.setVisibility(8);
                                this.product.cartButton.setOnClickListener(null);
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
