/*
 * Serves as the click handler for the product detail screen's buttons, with kind choosing the
 * action. Most kinds open another screen with ids taken from the activity, while others show the
 * purchase dialog, join a group offer, share the product image or toggle the wishlist. Several
 * actions first check UserSession.isLoggedIn and open the login screen instead when no user is
 * signed in. Kinds 1 and 12, 2 and 13, and 7 and 8 perform the same actions, and any kind outside
 * 0 to 13 falls to the default branch.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.base.UserSession;
import app.utils.AppUtils;

import app.network.PostRequest;
import com.obtenia.shopping.R;
import com.obtenia.shopping.addReview.ReviewListActivity;
import com.obtenia.shopping.container.ContainerActivity;
import com.obtenia.shopping.messages.ActivityChatMsg;
import com.obtenia.shopping.productDetails.GroupListActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivityFromIntent;
import com.obtenia.shopping.productList.SearchProductActivity;
import com.obtenia.shopping.storeDetails.StoreDetailsActivity;

import java.util.HashMap;

public final class ProductClickListener implements View.OnClickListener {

    public final int kind;
    public final ProductDetailsActivityFromIntent activity;

    public ProductClickListener(ProductDetailsActivityFromIntent activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            {
                // The getClass() calls in this method only act as null checks on the object they
                // are called on.
                this.activity.getClass();
                this.activity.startActivity(new Intent(this.activity, ContainerActivity.class));
                // finish() removes the detail screen so going back from the container does not
                // return here.
                this.activity.finish();
                return;
            }
            case 1:
            {
                // Unlike the default branch, this shows the dialog without a login check.
                this.activity.showPurchaseDialog();
                return;
            }
            case 2:
            {
                this.activity.userSession.getClass();
                // isLoggedIn is static, so userSession serves only for the null check just above.
                if (UserSession.isLoggedIn()) {
                    // The checks run in order: group already created, then group limit, then offer
                    // already taken. Only the first match shows a toast.
                    if (this.activity.userInGroup) {
                        Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.you_have_already_created_group), Toast.LENGTH_SHORT).show();
                    } else if (this.activity.groupFull) {
                        Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.group_limit_exceed), Toast.LENGTH_SHORT).show();
                    } else if (this.activity.alreadyJoined) {
                        Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.already_taken_offer), Toast.LENGTH_SHORT).show();
                    } else {
                        // Only when none of the three flags is set is the activity's current
                        // groupId sent to addGroupToCart.
                        this.activity.addGroupToCart(this.activity.groupId);
                    }
                } else {
                    AppUtils.openLoginScreen(this.activity);
                }
                return;
            }
            case 3:
            {
                // post() queues the runnable on the UI thread's message queue, so it runs after
                // messages already queued there, such as a pending layout pass, rather than right
                // now.
                this.activity.scrollView.post(new androidx.activity.RunnableDispatcher(this.activity, 24));
                return;
            }
            case 4:
                this.activity.userSession.getClass();
                if (UserSession.isLoggedIn()) {
                    // shareImageUri is static, so once any instance has saved the image, later
                    // taps share that file without downloading again; the first tap downloads
                    // through ImageSaveTask, which calls shareImage when done.
                    if (ProductDetailsActivityFromIntent.shareImageUri == null) {
                        // The task gets this activity as host with mode 1, matching the cast
                        // ImageSaveTask makes for ProductDetailsActivityFromIntent.
                        new ImageSaveTask(this.activity, 1).execute(new String[]{this.activity.product.imageUrl});
                    } else {
                        this.activity.shareImage();
                    }
                } else {
                    AppUtils.openLoginScreen(this.activity);
                }
                return;
            case 5:
                this.activity.getClass();
                Intent intent = new Intent(this.activity, ReviewListActivity.class);
                intent.putExtra("product_id", this.activity.product.id);
                this.activity.startActivity(intent);
                return;
            case 6:
                this.activity.getClass();
                Intent intent2 = new Intent(this.activity, GroupListActivity.class);
                // The whole product object is passed as an extra, while the review list at kind 5
                // receives only its id.
                intent2.putExtra("product", this.activity.product);
                this.activity.startActivity(intent2);
                return;
            case 7:
                this.activity.getClass();
                Intent intent3 = new Intent(this.activity, StoreDetailsActivity.class);
                // Kinds 7 and 8 both open the seller's store with the same seller_id.
                intent3.putExtra("seller_id", this.activity.sellerId);
                this.activity.startActivity(intent3);
                return;
            case 8:
                this.activity.getClass();
                Intent intent4 = new Intent(this.activity, StoreDetailsActivity.class);
                intent4.putExtra("seller_id", this.activity.sellerId);
                this.activity.startActivity(intent4);
                return;
            case 9:
                this.activity.getClass();
                this.activity.startActivity(new Intent(this.activity, SearchProductActivity.class));
                return;
            case 10:
                // The request sends the current user and product; the reply goes to
                // ProductResponseCallback kind 1, which sets the heart icon from the server
                // message.
                String productId = this.activity.product.id;
                HashMap<String, String> params = new HashMap<>();
                this.activity.userSession.getClass();
                params.put("user_id", UserSession.getUserId());
                params.put("product_id", productId);
                new PostRequest(this.activity.getApplicationContext(), "https://shop.example/Api/add_remove_wishlist", params, true, new ProductResponseCallback(this.activity, 1));
                return;
            case 11:
                this.activity.getClass();
                Intent intent5 = new Intent(this.activity, ActivityChatMsg.class);
                intent5.putExtra("seller_id", this.activity.sellerId);
                intent5.putExtra("seller_name", this.activity.sellerName);
                intent5.putExtra("from", "details");
                this.activity.startActivity(intent5);
                return;
            case 12:
                this.activity.showPurchaseDialog();
                return;
            // Kind 13 repeats kind 2's checks and actions.
            case 13:
                this.activity.userSession.getClass();
                if (UserSession.isLoggedIn()) {
                    if (this.activity.userInGroup) {
                        Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.you_have_already_created_group), Toast.LENGTH_SHORT).show();
                    } else if (this.activity.groupFull) {
                        Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.group_limit_exceed), Toast.LENGTH_SHORT).show();
                    } else if (this.activity.alreadyJoined) {
                        Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.already_taken_offer), Toast.LENGTH_SHORT).show();
                    } else {
                        this.activity.addGroupToCart(this.activity.groupId);
                    }
                } else {
                    AppUtils.openLoginScreen(this.activity);
                }
                return;
            // Reached for any other kind, such as 14, which ProductResponseCallback sets on the
            // cart button when the selected variation is in stock; unlike kinds 1 and 12, it
            // checks login first.
            default:
                this.activity.userSession.getClass();
                if (UserSession.isLoggedIn()) {
                    this.activity.showPurchaseDialog();
                } else {
                    AppUtils.openLoginScreen(this.activity);
                }
                return;
        }
    }
}
