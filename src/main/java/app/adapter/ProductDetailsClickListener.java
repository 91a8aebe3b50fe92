/*
 * One listener class serves every click on the product details screen, and the action code given
 * at construction picks the behaviour. Many codes check the user session first and send a
 * logged-out user to the login screen instead. The remaining codes close the screen, open the
 * review, group list or search screens, or queue a scroll on the page. The share action requests
 * storage permissions or hands the product image URL to ImageSaveTask, and it shares directly once
 * the static share URL is set. The wishlist action posts a request whose reply
 * ProductDetailsResponseHandler handles with action 2.
 */
package app.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import app.network.PostRequest;
import com.obtenia.shopping.R;
import com.obtenia.shopping.addReview.ReviewListActivity;
import com.obtenia.shopping.messages.ActivityChatMsg;
import com.obtenia.shopping.productDetails.GroupListActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.productList.SearchProductActivity;
import com.obtenia.shopping.storeDetails.StoreDetailsActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.utils.AppUtils;
import app.base.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

public final class ProductDetailsClickListener implements View.OnClickListener {
    private final int action;
    private final ProductDetailsActivity activity;

    public ProductDetailsClickListener(ProductDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 1 and 10 and any code not listed here behave alike: a logged-in user gets the
        // add-to-cart dialog. Codes 6 and 7 both open the seller's store screen.
        switch (action) {
            case 0:
                activity.finish();
                return;

            case 1:
                if (UserSession.isLoggedIn()) {
                    activity.showAddToCartDialog();
                } else {
                    AppUtils.openLoginScreen(activity);
                }
                return;

            case 2:
                // The runnable is queued on the scroll view rather than run now, so it executes on
                // the UI thread after this click returns.
                activity.scrollView.post(new androidx.activity.RunnableDispatcher(activity, 23));

                return;

            case 3:
                if (UserSession.isLoggedIn()) {
                    // While the static share URL is null, the image still has to go through
                    // ImageSaveTask. Once the URL is set, the activity shares right away and no
                    // permission check runs.
                    if (ProductDetailsActivity.shareImageUrl == null) {
                        // Storage access is needed before the product image can be saved for sharing
                        ArrayList permissions = new ArrayList();
                        // Only permissions not already granted are collected.
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                        }
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                        // If either permission is missing, the request is made with code 2112 and
                        // this click ends without starting the image task.
                        if (permissions.size() > 0) {
                            ActivityCompat.requestPermissions(activity, (String[]) permissions.toArray(new String[permissions.size()]), 2112);
                            return;
                        }
                        // ImageSaveTask receives a one-element array holding the product's image
                        // URL.
                        ImageSaveTask imageSaveTask = new ImageSaveTask(activity, 0);
                        String[] imageUrls = new String[1];
                        imageUrls[0] = activity.product.imageUrl;
                        imageSaveTask.execute(imageUrls);
                    } else {
                        activity.shareImage();
                    }
                } else {
                    AppUtils.openLoginScreen(activity);
                }
                return;

            case 4:
                // The review list and group list screens open without a login check. The group
                // list receives the whole product object as an extra, so its type must be
                // Parcelable or Serializable for putExtra to accept it.
                Intent intent = new Intent(activity, ReviewListActivity.class);
                intent.putExtra("product_id", activity.product.id);
                activity.startActivity(intent);
                return;

            case 5:
                Intent intent2 = new Intent(activity, GroupListActivity.class);

                intent2.putExtra("product", activity.product);

                activity.startActivity(intent2);
                return;

            case 6:
                if (UserSession.isLoggedIn()) {
                    Intent intent1 = new Intent(activity, StoreDetailsActivity.class);
                    intent1.putExtra("seller_id", activity.sellerId);
                    activity.startActivity(intent1);
                } else {
                    AppUtils.openLoginScreen(activity);
                }
                return;

            case 7:
                if (UserSession.isLoggedIn()) {
                    Intent intent1 = new Intent(activity, StoreDetailsActivity.class);
                    intent1.putExtra("seller_id", activity.sellerId);
                    activity.startActivity(intent1);
                } else {
                    AppUtils.openLoginScreen(activity);
                }
                return;

            case 8:
                if (UserSession.isLoggedIn()) {
                    String productId = activity.product.id;
                    HashMap params = new HashMap();
                    params.put("user_id", UserSession.getUserId());
                    params.put("product_id", productId);
                    // The post carries the user id and product id. ProductDetailsResponseHandler
                    // with action 2 reads the reply and swaps the heart icon based on the returned
                    // message.
                    new PostRequest(activity, "https://store.example/Api/add_remove_wishlist", params, true, new ProductDetailsResponseHandler(activity, 2));
                } else {
                    AppUtils.openLoginScreen(activity);
                }
                return;

            case 9:
                if (UserSession.isLoggedIn()) {
                    Intent intent3 = new Intent(activity, ActivityChatMsg.class);
                    intent3.putExtra("seller_id", activity.sellerId);
                    intent3.putExtra("seller_name", activity.sellerName);
                    // Besides the seller's id and name, the chat screen gets "from" set to
                    // "details".
                    intent3.putExtra("from", "details");
                    activity.startActivity(intent3);
                } else {
                    AppUtils.openLoginScreen(activity);
                }
                return;

            case 10:
                if (UserSession.isLoggedIn()) {
                    activity.showAddToCartDialog();
                } else {
                    AppUtils.openLoginScreen(activity);
                }
                return;

            case 11:
                // Search opens with no extras and no login check.
                Intent intent4 = new Intent(activity, SearchProductActivity.class);
                activity.startActivity(intent4);
                return;

            case 12:
                if (UserSession.isLoggedIn()) {
                    // Checks run in order: user already in a group, then group full, then already
                    // joined. Only when all three are false is the product added to a group cart
                    // with "0". The already-taken toast shows only when the first two checks pass
                    // and the user has joined.
                    if (activity.userInGroup) {
                        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.you_have_already_created_group), Toast.LENGTH_SHORT).show();
                    } else if (activity.groupFull) {
                        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.group_limit_exceed), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!activity.alreadyJoined) {
                            activity.addToGroupCart("0");
                            return;
                        }
                        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.already_taken_offer), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    AppUtils.openLoginScreen(activity);
                }
                return;

            default:
                if (UserSession.isLoggedIn()) {
                    activity.showAddToCartDialog();
                } else {
                    AppUtils.openLoginScreen(activity);
                }
        }
    }
}
