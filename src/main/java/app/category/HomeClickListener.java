/*
 * Routes taps on the home screen's cart icon, cart badge and search bar, chosen by the type fixed
 * at construction. The cart paths start checkout when a user is logged in and open the login
 * screen otherwise. Search opens the product search screen for any user.
 */
package app.category;

import android.content.Intent;
import android.view.View;

import app.base.UserSession;
import app.utils.AppUtils;

import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;
import com.obtenia.shopping.productList.SearchProductActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int type) {
        this.type = type;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        // Types 0 and 1 run identical code for the cart icon and the badge. Type 2, like any other
        // value, opens search.
        switch (this.type) {
            case 0:
                UserSession userSession = homeFragment.userSession;
                // Throws if the fragment's session has not yet been created in onCreateView.
                userSession.getClass();
                boolean loggedIn = UserSession.isLoggedIn();
                Intent intent = new Intent(homeFragment.requireActivity(), CartAndCheckoutActivity.class);
                if (loggedIn) {
                    homeFragment.startActivity(intent);
                    break;
                } else {
                    AppUtils.openLoginScreen(homeFragment.requireActivity());
                    break;
                }
            case 1:
                UserSession badgeUserSession = homeFragment.userSession;
                badgeUserSession.getClass();
                boolean badgeLoggedIn = UserSession.isLoggedIn();
                Intent badgeIntent = new Intent(homeFragment.requireActivity(), CartAndCheckoutActivity.class);
                if (badgeLoggedIn) {
                    homeFragment.startActivity(badgeIntent);
                    break;
                } else {
                    AppUtils.openLoginScreen(homeFragment.requireActivity());
                    break;
                }
            default:
                homeFragment.getClass();
                homeFragment.startActivity(new Intent(homeFragment.requireActivity(), SearchProductActivity.class));
                break;
        }
    }
}
