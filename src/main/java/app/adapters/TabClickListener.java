/*
 * Click listener for a tab whose position is fixed at construction. A click at position 2, 3, 4 or
 * 6 reads one static int from a matching activity class, and any other position does nothing.
 */
package app.adapters;

import android.view.View;

import com.obtenia.shopping.couponList.CouponListActivity;
import com.obtenia.shopping.followed.FollowedShopActivity;
import com.obtenia.shopping.myOrder.MyOrderActivity;
import com.obtenia.shopping.orderHistory.OrderHistoryActivity;

public final class TabClickListener implements View.OnClickListener {
    /**
     * Only 2, 3, 4 and 6 match a case; 0, 1, 5 and values above 6 fall through the switch.
     */
    public final int position;

    public TabClickListener(int position) {
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Only reads static fields of the target screens; nothing is started here.
        switch (position) {
            case 2: {
                int i = CouponListActivity.DEFAULT_VALUE;
                break;
            }
            case 3: {
                int i = FollowedShopActivity.NO_RESULT_CODE;
                break;
            }
            case 4: {
                int i = MyOrderActivity.DEFAULT_INT;
                break;
            }
            case 6: {
                int i = OrderHistoryActivity.DEFAULT_INT;
                break;
            }

        }
    }
}
