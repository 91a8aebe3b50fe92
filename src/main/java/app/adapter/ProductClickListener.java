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

/**
 * kind selects the click action, so one class serves every button on the product screen. Each
 * value must match the button it is attached to.
 */
public final class ProductClickListener implements View.OnClickListener {

    public final int kind;
    public final ProductDetailsActivityFromIntent product;

    public ProductClickListener(ProductDetailsActivityFromIntent context, int i) {
        this.kind = i;
        this.product = context;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            {
                String shareImageUri = ProductDetailsActivityFromIntent.shareImageUri;
                this.product.getClass();
                // finish() after starting the container removes this screen from the back stack.
                this.product.startActivity(new Intent(this.product, ContainerActivity.class));
                this.product.finish();
                return;
            }
            case 1:
            {
                String shareImageUri2 = ProductDetailsActivityFromIntent.shareImageUri;
                this.product.showPurchaseDialog();
                return;
            }
            case 2:
            {
                this.product.userSession.getClass();
                if (UserSession.isLoggedIn()) {
                    // The checks run in order: group already created, then group limit, then offer
                    // already taken. Only the first match shows a toast; 0 is Toast.LENGTH_SHORT.
                    if (this.product.userInGroup) {
                        Toast.makeText(this.product.getApplicationContext(), this.product.getResources().getString(R.string.you_have_already_created_group), 0).show();
                    } else if (this.product.groupFull) {
                        Toast.makeText(this.product.getApplicationContext(), this.product.getResources().getString(R.string.group_limit_exceed), 0).show();
                    } else if (this.product.alreadyJoined) {
                        Toast.makeText(this.product.getApplicationContext(), this.product.getResources().getString(R.string.already_taken_offer), 0).show();
                    } else {
                        this.product.addGroupToCart(this.product.groupId);
                    }
                } else {
                    AppUtils.openLoginScreen(this.product);
                }
                return;
            }
            case 3:
            {
                // Posting defers the runnable to the scroll view's message queue instead of
                // running it during the click.
                this.product.scrollView.post(new androidx.activity.RunnableDispatcher(this.product, 24));
                return;
            }
            case 4:
                this.product.userSession.getClass();
                if (UserSession.isLoggedIn()) {
                    // A null static path means no image has been saved yet. ImageSaveTask in mode
                    // 1 fills it, and later shares reuse that file. Mode 1 matches this host type.
                    if (ProductDetailsActivityFromIntent.shareImageUri == null) {
                        new ImageSaveTask(this.product, 1).execute(new String[]{this.product.product.imageUrl});
                    } else {
                        this.product.shareImage();
                    }
                } else {
                    AppUtils.openLoginScreen(this.product);
                }
                return;
            case 5:
                this.product.getClass();
                Intent intent = new Intent(this.product, ReviewListActivity.class);
                intent.putExtra("product_id", this.product.product.id);
                this.product.startActivity(intent);
                return;
            case 6:
                this.product.getClass();
                Intent intent2 = new Intent(this.product, GroupListActivity.class);
                intent2.putExtra("product", this.product.product);
                this.product.startActivity(intent2);
                return;
            // Kinds 7 and 8 open the same store screen.
            case 7:
                this.product.getClass();
                Intent intent3 = new Intent(this.product, StoreDetailsActivity.class);
                intent3.putExtra("seller_id", this.product.sellerId);
                this.product.startActivity(intent3);
                return;
            case 8:
                this.product.getClass();
                Intent intent4 = new Intent(this.product, StoreDetailsActivity.class);
                intent4.putExtra("seller_id", this.product.sellerId);
                this.product.startActivity(intent4);
                return;
            case 9:
                this.product.getClass();
                this.product.startActivity(new Intent(this.product, SearchProductActivity.class));
                return;
            case 10:
                String p_id = this.product.product.id;
                HashMap<String, String> params = new HashMap<>();
                this.product.userSession.getClass();
                params.put("user_id", UserSession.getUserId());
                params.put("product_id", p_id);
                // Sends the user and product ids. The result is handled by ProductResponseCallback
                // kind 1, which flips the heart icon.
                new PostRequest(this.product.getApplicationContext(), "https://shop.example/Api/add_remove_wishlist", params, true, new ProductResponseCallback(this.product, 1));
                return;
            case 11:
                this.product.getClass();
                Intent intent5 = new Intent(this.product, ActivityChatMsg.class);
                intent5.putExtra("seller_id", this.product.sellerId);
                intent5.putExtra("seller_name", this.product.sellerName);
                intent5.putExtra("from", "details");
                this.product.startActivity(intent5);
                return;
            case 12:
                this.product.showPurchaseDialog();
                return;
            case 13:
                this.product.userSession.getClass();
                if (UserSession.isLoggedIn()) {
                    if (this.product.userInGroup) {
                        Toast.makeText(this.product.getApplicationContext(), this.product.getResources().getString(R.string.you_have_already_created_group), 0).show();
                    } else if (this.product.groupFull) {
                        Toast.makeText(this.product.getApplicationContext(), this.product.getResources().getString(R.string.group_limit_exceed), 0).show();
                    } else if (this.product.alreadyJoined) {
                        Toast.makeText(this.product.getApplicationContext(), this.product.getResources().getString(R.string.already_taken_offer), 0).show();
                    } else {
                        this.product.addGroupToCart(this.product.groupId);
                    }
                } else {
                    AppUtils.openLoginScreen(this.product);
                }
                return;
            // Reached by kind 14 and any other unlisted value.
            default:
                this.product.userSession.getClass();
                if (UserSession.isLoggedIn()) {
                    this.product.showPurchaseDialog();
                } else {
                    AppUtils.openLoginScreen(this.product);
                }
                return;
        }
    }
}
