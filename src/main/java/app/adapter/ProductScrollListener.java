/*
 * Shows a product details screen's back-to-top arrow once the page is scrolled more than 300
 * pixels down and hides it below 300. Action 0 casts to ProductDetailsActivity and any other
 * action to ProductDetailsActivityFromIntent, so the action must match the activity's type. At
 * exactly 300 neither test passes and the arrow keeps its previous visibility.
 */
package app.adapter;

import android.view.View;

import app.base.BaseActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivityFromIntent;

public final class ProductScrollListener implements View.OnScrollChangeListener {
    private final int action;

    private final BaseActivity activity;

    public ProductScrollListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (action) {
            case 0:
                ProductDetailsActivity productDetailsActivity = (ProductDetailsActivity) activity;
                // Only the vertical offset is read; horizontal and old scroll values do not affect
                // the arrow.
                if (scrollY < 300) {
                    productDetailsActivity.arrowUp.setVisibility(View.GONE);
                }

                if (scrollY > 300) {
                    productDetailsActivity.arrowUp.setVisibility(View.VISIBLE);
                }

                return;
            default:
                ProductDetailsActivityFromIntent productDetailsActivityFromIntent = (ProductDetailsActivityFromIntent) activity;
                if (scrollY < 300) {
                    productDetailsActivityFromIntent.arrowUp.setVisibility(View.GONE);
                }

                if (scrollY > 300) {
                    productDetailsActivityFromIntent.arrowUp.setVisibility(View.VISIBLE);
                }

        }

    }
}
