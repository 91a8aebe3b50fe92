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

/**
 * One callback serving several requests, picked by the action code. Every code except 1 ignores a
 * null response and any status other than 1. Exceptions are printed and swallowed, so UI updates
 * applied before the throw stay in place.
 */
public final class ProductDetailsResponseHandler implements JsonResultCallback {
    private final int action;
    private final ProductDetailsActivity activity;

    public ProductDetailsResponseHandler(ProductDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResult(JSONObject jSONObject) {
        switch (action) {
            case 0:
                if (jSONObject != null) {
                    try {
                        int optInt = jSONObject.optInt("status");
                        jSONObject.optString("message");
                        jSONObject.optString("product_image_url");
                        if (optInt == 1) {
                            // The badge shows how many entries are in the list, not total
                            // quantity. Two lines of three items each show 2.
                            activity.cartButton.setBadgeValue(jSONObject.getJSONArray("list").length());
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
                // Unlike the other codes, a null response is passed on to the activity unfiltered.
                ProductDetailsActivity.onProductDetailsLoaded(activity, jSONObject);
                return;
            case 2:
                if (jSONObject != null) {
                    try {
                        int optInt2 = jSONObject.optInt("status");
                        String optString = jSONObject.optString("message");
                        String optStringTr = jSONObject.optString("message_tr");
                        // The toast shows message when the app language is "en" and message_tr
                        // otherwise.
                        if (optInt2 == 1) {
                            // The icon is chosen by matching this exact English text, ignoring
                            // case. Any other success text, removal included, shows the empty
                            // white heart.
                            if (optString.equalsIgnoreCase("Successfully Added To Wishlist")) {

                                activity.favIcon.setImageResource(R.drawable.favourite_heart_fill);
                                ImageView imageView = activity.favIcon;
                                Context applicationContext = activity.getApplicationContext();
                                imageView.setColorFilter(ContextCompat.getColor(applicationContext, R.color.red), PorterDuff.Mode.SRC_IN);
                            } else {
                                activity.favIcon.setImageResource(R.drawable.favourite_heart);
                                ImageView imageView2 = activity.favIcon;
                                Context applicationContext2 = activity.getApplicationContext();
                                imageView2.setColorFilter(ContextCompat.getColor(applicationContext2, R.color.white), PorterDuff.Mode.SRC_IN);
                            }

                            (GlobalClass.getInstance().languageCode.equals("en")
                                    ? ToastHelper.makeText(activity.getApplicationContext(), optString, Toast.LENGTH_SHORT, 5)
                                    : ToastHelper.makeText(activity.getApplicationContext(), optStringTr, Toast.LENGTH_SHORT, 5)).show();
                            return;

                        }

                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }

                return;
            case 3:
                if (jSONObject != null) {
                    try {
                        int optInt3 = jSONObject.optInt("status");
                        jSONObject.optString("message");
                        String optString2 = jSONObject.optString("user_image_url");
                        jSONObject.optString("product_image_url");
                        String optString3 = jSONObject.optString("review_image_url");
                        if (optInt3 == 1) {
                            ArrayList<CommentItem> arrayList = new ArrayList<>();
                            JSONArray jSONArray = jSONObject.getJSONArray("reviews");
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i);

                                jSONObject2.optString("id");
                                String optString4 = jSONObject2.optString("rating");
                                jSONObject2.optString("title");
                                String optString5 = jSONObject2.optString("review");
                                String optString6 = jSONObject2.optString("full_name");
                                jSONObject2.optString("lname");
                                // The avatar URL is the shared base plus the per-review file. Base
                                // "img/users/" with "a.jpg" gives "img/users/a.jpg". A missing
                                // profile_image leaves just the base.
                                String str4 = optString2 + jSONObject2.optString("profile_image");
                                String optString7 = jSONObject2.optString("modifiedOn");
                                CommentItem commentItem = new CommentItem();
                                commentItem.rating = optString4;
                                commentItem.comment = optString5;
                                commentItem.name = optString6;
                                commentItem.imageUrl = str4;
                                commentItem.date = optString7;
                                ArrayList<String> arrayList1 = new ArrayList<>();
                                // Every review must carry a review_images array. One without it
                                // throws here, and then no list or count is shown at all.
                                JSONArray jSONArray2 = jSONObject2.getJSONArray("review_images");

                                for (int i2 = 0; i2 < jSONArray2.length(); i2++) {

                                    // Each review image gets the same prefix, review_image_url
                                    // plus that entry's image value.
                                    arrayList1.add(optString3 + jSONArray2.getJSONObject(i2).getString("image"));
                                }
                                commentItem.images = arrayList1;
                                arrayList.add(commentItem);
                            }
                            // The header count is the number of reviews in this response, for
                            // example "(3)".
                            activity.feedbackTitle.setText(activity.getString(R.string.users_feedback) + " (" + jSONArray.length() + ")");
                            activity.commentRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, activity, arrayList);

                            activity.commentRecycler.setAdapter(multiTypeAdapter);
                            return;

                        }

                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }

                return;
            case 4:
                if (jSONObject != null) {
                    try {
                        int optInt4 = jSONObject.optInt("status");
                        jSONObject.optString("message");
                        String optString8 = jSONObject.optString("user_image_url");
                        if (optInt4 == 1) {
                            JSONObject jSONObject3 = jSONObject.getJSONObject("user_details");
                            String optString9 = jSONObject3.optString("full_name");
                            String optString10 = jSONObject3.optString("fname");
                            String optString11 = jSONObject3.optString("lname");
                            jSONObject3.optString("email");
                            jSONObject3.optString("phone_no");
                            jSONObject3.optString("company_logo");
                            String str6 = optString8 + jSONObject3.optString("profile_image");
                            // A JSON null fname is returned by optString as the text "null", a
                            // missing one as "". In that case full_name is kept. Otherwise fname and
                            // lname are joined with a space, so "first" and "last" give "first last".
                            if (optString10 != null && !optString10.equals("null") && !optString10.isEmpty()) {
                                optString9 = optString10 + " " + optString11;
                            }

                            // This name is what click code 9 passes to the chat screen.
                            activity.sellerName = optString9;
                            activity.storeName.setText(activity.sellerName);
                            Glide.with(activity.getApplicationContext()).load(str6).error(R.drawable.logo_mube).placeholder(R.drawable.logo_mube).into(activity.storeLogo);
                            return;


                        }

                        return;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                }

                return;
            // Applies a selected variation: id, price, gallery image and stock state.
            default:
                if (jSONObject != null) {
                    try {
                        if (jSONObject.optInt("status") == 1) {
                            JSONObject jSONObject4 = jSONObject.getJSONObject("data");

                            // The variation id and price are stored on the activity before any
                            // view is touched, so they are set even if a later step throws.
                            activity.variationOptionIds = jSONObject4.optString("id");
                            String optString12 = jSONObject4.optString("price");
                            String optString13 = jSONObject4.optString("stock");
                            String optString14 = jSONObject4.optString("variation_image");

                            activity.selectedPrice = optString12;
                            activity.productPrice.setText(AppUtils.formatPrice(activity, optString12));
                            activity.buyByMePrice.setText(AppUtils.formatPrice(activity, optString12));

                            // An empty variation_image falls back to default_image. The gallery
                            // then gets one entry, or none when both are empty.
                            activity.variationImage = AppUtils.isNotEmpty(optString14) ? optString14 : activity.imageUrl;

                            ArrayList arrayList4 = new ArrayList();
                            if (!activity.variationImage.isEmpty()) {
                                HashMap hashMap3 = new HashMap();
                                hashMap3.put("image", activity.variationImage);
                                hashMap3.put("video", "");
                                arrayList4.add(hashMap3);
                            }

                            activity.setupImagePager(arrayList4);

                            Log.d("ATG", "listGallery = " + arrayList4);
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
                            } else if (!optString13.matches("\\d+") || Integer.parseInt(optString13) <= 0) {
                                activity.unavailableLabel.setVisibility(View.VISIBLE);
                                activity.buyLayout.setVisibility(View.GONE);
                                activity.cartButton.setOnClickListener(null);
                                return;
                            } else {
                                activity.unavailableLabel.setVisibility(View.GONE);
                                activity.buyLayout.setVisibility(View.VISIBLE);
                                // Code 13 falls to the default case of the click listener, the
                                // login-gated add-to-cart dialog.
                                activity.cartButton.setOnClickListener(new ProductDetailsClickListener(activity,13));

                                return;
                            }

                        }

                        return;
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        return;
                    }
                }

        }

    }

}
