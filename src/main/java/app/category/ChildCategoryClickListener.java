/*
 * Handles taps on the child category screen's search bar and cart icon, chosen by the type given
 * at construction. Search always opens the product search screen. The cart opens checkout only for
 * a logged-in user and otherwise sends the user to the login screen.
 */
package app.category;

import android.content.Intent;
import android.view.View;

import app.base.UserSession;
import app.utils.AppUtils;

import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;
import com.obtenia.shopping.productList.SearchProductActivity;

public final class ChildCategoryClickListener implements View.OnClickListener {
    public final int type;
    public final ChildCategoryFragment fragment;

    public ChildCategoryClickListener(ChildCategoryFragment childCategoryFragment, int type) {
        this.type = type;
        this.fragment = childCategoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChildCategoryFragment childCategoryFragment = this.fragment;
        // Type 0 is the search bar. Every other value takes the cart path, as wired in
        // ChildCategoryFragment.onCreateView.
        switch (this.type) {
            case 0:
                childCategoryFragment.getClass();
                childCategoryFragment.startActivity(new Intent(childCategoryFragment.requireActivity(), SearchProductActivity.class));
                return;
            default:
                UserSession userSession = childCategoryFragment.userSession;
                // Throws if the fragment's session is still null, which is the case before
                // onCreateView has run.
                userSession.getClass();
                boolean loggedIn = UserSession.isLoggedIn();
                Intent intent = new Intent(childCategoryFragment.requireActivity(), CartAndCheckoutActivity.class);
                if (loggedIn) {
                    childCategoryFragment.startActivity(intent);
                    return;
                } else {
                    AppUtils.openLoginScreen(childCategoryFragment.requireActivity());
                    return;
                }
        }
    }
}
