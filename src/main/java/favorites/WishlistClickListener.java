package favorites;

import android.content.Intent;
import android.view.View;

import com.obtenia.shopping.productList.SearchProductActivity;
import com.obtenia.shopping.wishlist.WishlistActivity;

/**
 * Clicks of the wishlist screen's bar: code 0 is the back arrow, code 1 the search icon.
 */
public final class WishlistClickListener implements View.OnClickListener {
    public final WishlistActivity activity;
    public final int code;

    public WishlistClickListener(WishlistActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (code == 0) {
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, SearchProductActivity.class));
        }
    }
}
