/*
 * Handles clicks on the store screen's controls with a single listener class. The action number
 * given at construction decides what a click does, and the activity's fields are read at click
 * time, not when the listener is built.
 */
package app.seller;

import android.content.Intent;
import android.view.View;

import com.obtenia.shopping.followed.FollowedShopActivity;
import com.obtenia.shopping.messages.ActivityChatMsg;
import com.obtenia.shopping.productList.SearchProductActivity;
import com.obtenia.shopping.storeDetails.StoreDetailsActivity;

public final class StoreActionListener implements View.OnClickListener {
    public final int action;
    public final StoreDetailsActivity activity;

    public StoreActionListener(StoreDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 closes the store screen, 1 opens a chat with this seller, 2 and 3 both run the same
        // follow request on the activity, 4 lists followed shops, and any other number opens
        // product search.
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                Intent intent = new Intent(activity, ActivityChatMsg.class);
                intent.putExtra("from", "seller");
                intent.putExtra("seller_id", activity.sellerId);
                // The name is copied from the label as it reads at click time, so a click before
                // the profile loads passes whatever text the label held then.
                intent.putExtra("seller_name", activity.sellerNameText.getText().toString());
                activity.startActivity(intent);
                break;
            case 2:
                activity.followSeller();
                break;
            case 3:
                activity.followSeller();
                break;
            case 4:
                activity.startActivity(new Intent(activity, FollowedShopActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, SearchProductActivity.class));
                break;
        }
    }
}
