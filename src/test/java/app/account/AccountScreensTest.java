/*
 * Opens the screens reachable from the account menu against the test shop server, after
 * registering a fresh user and setting English both in the session preferences and in the app's
 * global language code. Orders are placed directly through the server's API (address, cart, then a
 * cash-on-delivery checkout), so the screens load real rows, and each launch settles the first
 * requests before any check. Helpers read a tabbed screen's tab titles with its first list's size,
 * and confirm that a tap started product details for a given id. One test binds the order-history
 * adapter by hand to check the tax line when a row view is reused.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.R;
import com.obtenia.shopping.addReview.AddReviewActivity;
import com.obtenia.shopping.couponList.CouponListActivity;
import com.obtenia.shopping.myOrder.MyOrderActivity;
import com.obtenia.shopping.orderHistory.OrderHistoryActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.refund.RefundActivity;
import com.obtenia.shopping.utils.GlobalClass;
import com.obtenia.shopping.wishlist.WishlistActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

import app.adapters.MultiTypeAdapter;
import app.orders.OrderHistoryViewHolder;
import app.orders.OrderItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The screens the account menu opens: order history, my orders, refunds, coupons and the wishlist. */
public class AccountScreensTest extends AppTestBase {
    /**
     * Id of the user registered for this test; every order and wishlist request is made for it.
     */
    private String me;

    @Before
    public void signedIn() throws Exception {
        me = signIn("Alan Turing");
        app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).edit().putString("language", "en").commit();
        // Both the stored preference and the in-memory GlobalClass field are set, so screens get
        // English from whichever one they read.
        GlobalClass.getInstance().languageCode = "en";
    }

    /**
     * Places one order for quantity units of productId. It saves a new address on every call, adds
     * the product to the cart, checks out cash on delivery to that address and returns the
     * server's order id, so two calls give the user two addresses.
     */
    private String order(String productId, String quantity) throws Exception {
        String address = post("user_address_update", "user_id", me, "full_name", "Alan Turing", "address", "Hill Road 1",
                "phone_no", "4930999").getString("id");
        post("add_to_cart", "user_id", me, "product_id", productId, "product_quantity", quantity);
        return post("checkout", "user_id", me, "shipping_address_id", address, "payment_method", "cod").getString("order_id");
    }

    /**
     * Launches the activity with a plain intent and returns its decor view for the text lookups
     * below.
     */
    private <T extends Activity> View open(Class<T> type) {
        return launch(type, new Intent(app, type)).getWindow().getDecorView();
    }

    /**
     * Takes the next started intent off the queue, so it must follow exactly one tap that starts
     * an activity.
     */
    private void assertOpensDetails(String productId) {
        Intent details = nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(productId, details.getStringExtra("product_id"));
    }

    /** The tab titles, and the number of rows in the first tab's list. */
    private static String tabs(View root) {
        // For a screen with tabs "All" and "Pending" and two rows in its list, the result reads
        // "All, Pending / 2".
        TabLayout tabs = root.findViewById(R.id.tabLayout);
        StringBuilder titles = new StringBuilder();
        // The separator is skipped only before the first title, so three tabs A, B and C give "A,
        // B, C".
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(i == 0 ? "" : ", ").append(tabs.getTabAt(i).getText());
        return titles + " / " + ((RecyclerView) root.findViewById(R.id.recycler_list)).getAdapter().getItemCount();
    }

    @Test
    public void orderHistoryListsOrdersAndADeliveredOneOffersAReview() throws Exception {
        // The order of two units of product 11 is marked delivered, while product 12 stays
        // pending, so exactly one row may offer a review.
        server.setDeliveryStatus(order("11", "2"), "delivered");
        order("12", "1");
        View root = open(OrderHistoryActivity.class);
        assertTrue(waitFor(() -> showsText(root, "The Quiet Harbor (novel)") && showsText(root, "Everyday Cookbook")));
        assertTrue(showsText(root, "Qty:2") && showsText(root, "Delivered") && showsText(root, "Pending"));
        ArrayList<View> shown = new ArrayList<>();
        root.findViewsWithText(shown, "Write a review", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also returns views that are hidden, such as a review button left GONE
        // on a pending row, so only the shown ones are counted.
        shown.removeIf(view -> !view.isShown());
        assertEquals(1, shown.size());
        shown.get(0).performClick();
        Intent review = nextStarted();
        assertEquals(AddReviewActivity.class.getName(), review.getComponent().getClassName());
        // The review screen receives the delivered product's id, 11, under the "p_id" extra.
        assertEquals("11", review.getStringExtra("p_id"));
    }

    @Test
    public void orderHistoryRowShowsTheTaxAgainWhenBoundToATaxedOrder() {
        // The launched activity supplies a real parent RecyclerView and context for a row built by
        // hand.
        OrderHistoryActivity history = launch(OrderHistoryActivity.class, new Intent(app, OrderHistoryActivity.class));
        ArrayList<OrderItem> orders = new ArrayList<>();
        // The two orders differ only in taxAmount: "0" first, then "3.50".
        for (String tax : new String[] {"0", "3.50"}) {
            OrderItem item = new OrderItem();
            item.productName = "Everyday Cookbook";
            item.imageUrl = "";
            item.quantity = "1";
            item.price = "50.00";
            item.taxPercent = "7";
            item.taxAmount = tax;
            item.status = "pending";
            item.type = "0";
            item.orderDate = "2026-01-02 10:00:00";
            orders.add(item);
        }
        // With these arguments the adapter creates OrderHistoryViewHolder rows, as the cast below
        // requires.
        MultiTypeAdapter adapter = new MultiTypeAdapter(4, history, orders);
        OrderHistoryViewHolder row = (OrderHistoryViewHolder) adapter.onCreateViewHolder(history.recyclerHistory, 0);
        // The same holder is bound twice, so the second bind must show the tax line again after
        // the first hid it; a bind that only ever hides it would leave it GONE.
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.taxText.getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.taxText.getVisibility());
    }

    @Test
    public void myOrdersRefundsAndCouponsShowTheirTabs() {
        View orders = open(MyOrderActivity.class);
        assertEquals("To be paid, Pending to share, Pending to courier, To be received / 2", tabs(orders));
        // Checking after the tab count, the wait lets the first tab's rows load before the tap.
        assertTrue(waitFor(() -> showsText(orders, "Smartphone X")));
        // tapText climbs to the nearest ancestor with a click listener, so the tap reaches the
        // row, and details must open for product 5.
        tapText(orders, "Smartphone X");
        assertOpensDetails("5");

        // open settles each screen's first requests, so the counts read here are those after
        // loading.
        assertEquals("All, Pending / 2", tabs(open(RefundActivity.class)));
        assertEquals("Un-used, Used, Expired / 2", tabs(open(CouponListActivity.class)));
    }

    @Test
    public void wishlistShowsSavedAndRecommendedProducts() throws Exception {
        // Products 3 and 7 are each saved once before the screen opens, so the wishlist loads them
        // on its first request.
        post("add_remove_wishlist", "user_id", me, "product_id", "3");
        post("add_remove_wishlist", "user_id", me, "product_id", "7");
        WishlistActivity activity = launch(WishlistActivity.class, new Intent(app, WishlistActivity.class));
        View list = activity.wishlistRecycler;
        assertTrue(waitFor(() -> showsText(list, "Summer Dress") && showsText(list, "Wireless Headphones")));
        // Cotton T-Shirt, product 1, was not saved, so it must be absent from the wishlist but
        // shown in the recommended list.
        assertFalse(showsText(list, "Cotton T-Shirt"));
        assertTrue(waitFor(() -> showsText(activity.recommendedRecycler, "Cotton T-Shirt")));
        tapText(list, "Summer Dress");
        assertOpensDetails("3");
        // Taps in the recommended list open details too, here for product 1.
        tapText(activity.recommendedRecycler, "Cotton T-Shirt");
        assertOpensDetails("1");
    }
}
