/*
 * Tests the followed-shops list and a seller's store page while signed in with English set.
 * Follows are made through post calls, and screens are launched and then awaited with waitFor.
 * Every tap that should open another screen is checked through the next started intent, which the
 * started helper reads as short class name plus one extra. The store page test goes in order
 * through follow and unfollow, the two sort tabs, the recommended list, and the message, search
 * and bookmark buttons.
 */
package com.obtenia.shopping.storeDetails;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ProductItem;
import app.seller.ChildProductListFragment;

import com.google.android.material.tabs.TabLayout;
import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.followed.FollowedShopActivity;
import com.obtenia.shopping.messages.ActivityChatMsg;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.productList.SearchProductActivity;
import com.obtenia.shopping.utils.GlobalClass;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The followed shops and a seller's store page. */
public class StoreDetailsActivityTest extends AppTestBase {
    /**
     * User id returned by signIn, used to follow sellers as this user.
     */
    private String me;

    @Before
    public void signedIn() throws Exception {
        me = signIn("Hedy Lamarr");
        // English is set in both the stored session and GlobalClass, so follower counts, tab names
        // and toasts match English text.
        app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).edit().putString("language", "en").commit();
        GlobalClass.getInstance().languageCode = "en";
    }

    private String started(String extra) {
        Intent next = nextStarted();
        // getShortClassName drops the app's package prefix and keeps the leading dot; a null extra
        // name gives the class name alone.
        return next.getComponent().getShortClassName() + (extra == null ? "" : " " + next.getStringExtra(extra));
    }

    @Test
    public void followedShopsListTheShopsAndOpenTheirStore() throws Exception {
        // Before any follow, the list gets an adapter with no items; waiting on the adapter rather
        // than on rows lets the empty case be checked.
        FollowedShopActivity none = launch(FollowedShopActivity.class, new Intent(app, FollowedShopActivity.class));
        assertTrue(waitFor(() -> none.followedShopList.getAdapter() != null));
        assertEquals(0, none.followedShopList.getAdapter().getItemCount());

        // Two sellers are followed on the server and a new activity is launched, because the first
        // one has already loaded its list.
        post("follow_seller", "user_id", me, "seller_id", "1");
        post("follow_seller", "user_id", me, "seller_id", "2");
        FollowedShopActivity activity = launch(FollowedShopActivity.class, new Intent(app, FollowedShopActivity.class));
        View list = activity.followedShopList;
        assertTrue(waitFor(() -> showsText(list, "Nordic Goods") && showsText(list, "Urban Tech")));
        tapText(list, "Urban Tech");
        // The tapped shop opens the store page with its seller id.
        assertEquals(".storeDetails.StoreDetailsActivity 2", started("seller_id"));
    }

    @Test
    public void storePageFollowsTabsRecommendedMessageAndSearch() {
        StoreDetailsActivity activity = launch(StoreDetailsActivity.class,
                new Intent(app, StoreDetailsActivity.class).putExtra("seller_id", "2"));
        // contentEquals is used because getText returns a CharSequence, not a String.
        assertTrue(waitFor(() -> "Umut Kaya".contentEquals(activity.sellerNameText.getText())));
        assertEquals("0 Followers", activity.followersText.getText().toString());
        assertTrue(activity.followButton.isShown());

        // Follow and unfollow each swap which button is visible and move the follower count by
        // one.
        activity.followButton.performClick();
        assertTrue(waitFor(() -> activity.unfollowButton.isShown()));
        assertEquals("1 Followers", activity.followersText.getText().toString());
        assertEquals("Successfully Followed", latestToast());
        activity.unfollowButton.performClick();
        assertTrue(waitFor(() -> activity.followButton.isShown()));
        assertEquals("0 Followers", activity.followersText.getText().toString());

        TabLayout tabs = activity.tabLayout;
        assertEquals("Default", tabs.getTabAt(0).getText().toString());
        assertEquals("Sales volume", tabs.getTabAt(1).getText().toString());
        // Fragments are placed by their section field, 0 for the default order and 1 for sales
        // volume, so the two lists are told apart whatever order the fragment manager returns them
        // in.
        ChildProductListFragment[] pages = new ChildProductListFragment[2];
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof ChildProductListFragment) pages[((ChildProductListFragment) page).section] = (ChildProductListFragment) page;
        }
        ChildProductListFragment byDefault = pages[0], bySales = pages[1];
        // Both tabs load six products, sorted differently as their first titles show.
        assertTrue(waitFor(() -> byDefault.products.size() == 6 && bySales.products.size() == 6));
        assertEquals("Smartphone X", ((ProductItem) byDefault.products.get(0)).title);
        assertEquals("Phone Case", ((ProductItem) bySales.products.get(0)).title);
        tapText(byDefault.getView(), "Wireless Headphones");
        assertEquals(".productDetails.ProductDetailsActivity 7", started("product_id"));

        RecyclerView recommended = activity.recommendedRecycler;
        // The first recommended product opens its details page.
        assertTrue(waitFor(() -> recommended.getChildCount() > 0));
        recommended.getChildAt(0).performClick();
        assertEquals(".productDetails.ProductDetailsActivity 1", started("product_id"));

        activity.messageStoreText.performClick();
        Intent chat = nextStarted();
        assertEquals(ActivityChatMsg.class.getName(), chat.getComponent().getClassName());
        // The chat is started with the seller's id, name and a from value of seller, joined here
        // with spaces to check all three at once.
        assertEquals("2 Umut Kaya seller", chat.getStringExtra("seller_id") + " " + chat.getStringExtra("seller_name") + " " + chat.getStringExtra("from"));
        activity.searchButton.performClick();
        assertEquals(SearchProductActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.bookmarkButton.performClick();
        assertEquals(FollowedShopActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
