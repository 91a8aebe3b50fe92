/*
 * Routes clicks on the product list screen by type: type 0 opens the cart for a logged-in user or
 * the login screen otherwise, and every other type opens product search.
 */
package app.model;

import android.content.Intent;
import android.view.View;

import app.base.UserSession;
import app.utils.AppUtils;

import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;
import com.obtenia.shopping.productList.SearchProductActivity;

public final class ProductListClickListener implements View.OnClickListener {

    public final ProductListFragment fragment;
    public final int type;

    public ProductListClickListener(ProductListFragment productListFragment, int type) {
        this.type = type;
        this.fragment = productListFragment;
    }

    @Override
    public final void onClick(View v) {
        ProductListFragment f = this.fragment;
        switch (type) {
            case 0 -> {
                // The login check runs on each click, so a user who signs in later reaches the
                // cart on the next tap.
                if (UserSession.isLoggedIn())
                    f.startActivity(new Intent(f.requireActivity(), CartAndCheckoutActivity.class));
                else AppUtils.openLoginScreen(f.requireActivity());
            }
            default -> f.startActivity(new Intent(f.requireActivity(), SearchProductActivity.class));
        }
    }
}
