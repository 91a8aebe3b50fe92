/*
 * Robolectric tests of the product details page and of the deep-link page, which click real views
 * against the test server reached through the AppTestBase helpers. Each test opens a page with
 * open(), which waits until the product's data is on screen. The tests then assert on views, and
 * on intents that started() or nextStarted() take off the application's queue of started
 * activities. Carts, wishlists, reviews and group orders are created or read back with post()
 * calls, so effects of UI clicks are checked on the server side too. withText, started and
 * groupOrder are package-visible static helpers for other tests of this package.
 */
package com.obtenia.shopping.productDetails;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GroupMemberAdapter;
import app.adapter.GroupMemberHolder;
import app.adapter.GroupModel;
import app.adapter.ProductCountDownTimer;
import app.adapter.ProductDetailsCountdownTimer;

import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.R;
import com.obtenia.shopping.addReview.ReviewListActivity;
import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;
import com.obtenia.shopping.messages.ActivityChatMsg;
import com.obtenia.shopping.productList.SearchProductActivity;
import com.obtenia.shopping.storeDetails.StoreDetailsActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product page opened from a list (extra product_id), against the server stand-in. */
public class ProductDetailsActivityTest extends AppTestBase {

    /**
     * Waits for both a visible main layout and a non-empty store name, so the callers' assertions
     * run only once the loaded product has been put into the views.
     */
    private ProductDetailsActivity open(String productId) {
        ProductDetailsActivity activity = launch(ProductDetailsActivity.class,
                new Intent(app, ProductDetailsActivity.class).putExtra("product_id", productId));
        waitFor(() -> activity.mainLayout.getVisibility() == View.VISIBLE && activity.storeName.length() > 0);
        return activity;
    }

    /** The shown view of the tree that displays exactly this text, or null. */
    static TextView withText(View view, String text) {
        // isShown is false for a view whose ancestor is hidden, so text inside a gone or invisible
        // branch is never found and yields null.
        if (!view.isShown()) return null;
        // contentEquals compares characters, so styled text matches its plain string; the match
        // must be the whole text, not a part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            // Depth-first search in child order; the first shown match is returned and later ones
            // are ignored.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The click goes to the parent of the label that shows the option name, not to the label
     * itself; if no shown option has that exact text, withText returns null and this line throws a
     * NullPointerException.
     */
    private void choose(ProductDetailsActivity activity, String option) {
        ((View) withText(activity.variantRecycler, option).getParent()).performClick();
        // settle() runs the pending work of the selection so that callers can assert on the new
        // price and stock right after.
        settle();
    }

    /** Clicks the add-to-cart option ("add_to_cart" or "buy_now") in the dialog that the buy button opens. */
    private void buy(ProductDetailsActivity activity, int option) {
        // On this page originalPriceLayout is the buy button; it opens a dialog, which is then
        // fetched as the latest dialog shown.
        activity.originalPriceLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        // The dialog must close itself once an option is chosen.
        assertFalse(dialog.isShowing());
        settle();
    }

    /** The next started activity of this type; the others started before it are passed over. */
    static Intent started(Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) return intent;
        }
        return null;
    }

    @Test
    public void showsProductWithGallerySellerReviewsAndRelatedProducts() throws Exception {
        // The review is posted before the page opens, so the feedback header counts it as (1).
        String reviewer = signIn("Rita Berg");
        post("add_review", "user_id", reviewer, "product_id", "8", "rating", "4", "title", "Good", "review", "Loud and clear");
        ProductDetailsActivity activity = open("8");
        View root = activity.getWindow().getDecorView();

        assertTrue(showsText(root, "Bluetooth-Lautsprecher"));
        assertTrue(showsText(root, "€59.00"));
        // The counter is the 1-based page over the image count: three images start at "1/3", and
        // moving to item 1 shows "2/3".
        assertEquals("1/3", activity.imageCounter.getText().toString());
        assertEquals(3, activity.imagePager.getAdapter().getCount());
        activity.imagePager.setCurrentItem(1);
        settle();
        assertEquals("2/3", activity.imageCounter.getText().toString());
        assertTrue(showsText(root, "Umut Kaya"));
        assertTrue(showsText(root, activity.getString(R.string.users_feedback) + " (1)"));
        assertTrue(showsText(root, "Loud and clear"));
        // The single recommended product is the one that the click below opens, product 7.
        assertEquals(1, activity.recommendedRecycler.getAdapter().getItemCount());
        // the seller's other products
        assertEquals(post("products", "seller_id", "2").getInt("total") - 1, activity.storeRecycler.getAdapter().getItemCount());
        // no group offer on this product, and it is in stock
        assertEquals(View.GONE, activity.groupCreateLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.originalPriceLayout.getVisibility());

        // getChildAt(0) is the first row laid out; the click starts another details page for that
        // product.
        activity.recommendedRecycler.getChildAt(0).performClick();
        Intent related = started(ProductDetailsActivity.class);
        assertEquals("7", related.getStringExtra("product_id"));
    }

    @Test
    public void choosingVariantsUpdatesPriceAndStock() {
        ProductDetailsActivity activity = open("1");
        View root = activity.getWindow().getDecorView();
        // the first option of each type starts selected: Red, M
        assertEquals("101", activity.variationOptionIds);
        // Red in M is option 101 at €19.90. The option ids traced below are Blue M 103, Blue L
        // 104, and so Red L 102 in the cart test.
        assertTrue(showsText(root, "€19.90"));

        choose(activity, "Blue");
        // Blue in M is out of stock
        assertEquals("103", activity.variationOptionIds);
        // When the chosen combination has no stock, the sold-out image shows and the buy button is
        // hidden; choosing L brings both back.
        assertEquals(View.VISIBLE, activity.soldOutImage.getVisibility());
        assertEquals(View.GONE, activity.originalPriceLayout.getVisibility());

        choose(activity, "L");
        assertEquals("104", activity.variationOptionIds);
        // The variant's price replaces both the shown price and the buy-by-me price.
        assertEquals("€21.90", activity.productPrice.getText().toString());
        assertEquals("€21.90", activity.buyByMePrice.getText().toString());
        assertEquals(View.GONE, activity.soldOutImage.getVisibility());
        assertEquals(View.VISIBLE, activity.originalPriceLayout.getVisibility());
    }

    @Test
    public void addsToCartAndBuysNow() throws Exception {
        // Without a signed-in user, the buy button leads to the login screen instead of the
        // dialog.
        ProductDetailsActivity guest = open("2");
        guest.originalPriceLayout.performClick();
        assertNotNull(started(com.obtenia.shopping.login.LoginActivity.class));

        String user = signIn("Cem Aydin");
        ProductDetailsActivity activity = open("1");
        // Choosing L keeps the default Red, so the cart line must carry option 102.
        choose(activity, "L");
        buy(activity, R.id.add_to_cart);
        // The badge counts cart entries: 1 after this add, 2 after the buy-now of product 2 below.
        assertEquals(1, activity.cartIcon.getBadgeValue());
        assertEquals("Produkt erfolgreich in den Warenkorb gelegt", latestToast());
        // is_group_purchase "0" asks for the ordinary cart, not the group one.
        JSONArray cart = post("cart_list", "user_id", user, "is_group_purchase", "0").getJSONArray("list");
        assertEquals("102", cart.getJSONObject(0).getString("variation_option_ids"));

        activity = open("2");
        buy(activity, R.id.buy_now);
        assertEquals(2, activity.cartIcon.getBadgeValue());
        assertNotNull(started(CartAndCheckoutActivity.class));
    }

    @Test
    public void heartAddsAndRemovesTheProduct() throws Exception {
        String user = signIn("Lea Voss");
        ProductDetailsActivity activity = open("3");
        activity.favIcon.performClick();
        settle();
        assertEquals("Erfolgreich zur Wunschliste hinzugefügt", latestToast());
        // The wishlist holds 1 product after the first heart click and 0 after the second, so the
        // same icon both adds and removes.
        assertEquals(1, post("wishlist_products", "user_id", user).getJSONArray("datas").length());
        activity.favIcon.performClick();
        settle();
        assertEquals("Erfolgreich von der Wunschliste entfernt", latestToast());
        assertEquals(0, post("wishlist_products", "user_id", user).getJSONArray("datas").length());
    }

    /** Clicks share and returns the file that the share intent carries. */
    private File share(View shareButton) {
        shareButton.performClick();
        // The one-element array lets the waitFor lambda hand the polled intent back, since a
        // lambda cannot assign a local variable.
        Intent[] chooser = new Intent[1];
        assertTrue(waitFor(() -> (chooser[0] = nextStarted()) != null));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.store.example/"));
        // The stream extra is a file Uri; a non-empty file at its path shows that the image was
        // saved before the send.
        File image = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(image.length() > 0);
        return image;
    }

    @Test
    public void shareSavesTheImageAndSendsIt() throws Exception {
        signIn("Ida Holm");
        ProductDetailsActivity activity = open("6");
        // The first click only asks for storage permission, with the request code asserted below,
        // and does not share yet.
        activity.shareButton.performClick();
        // storage access is asked first
        assertEquals(2112, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Takes one entry off the started-activity queue, if there is one, so the next share()
        // reads the chooser that its own click starts.
        nextStarted();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File first = share(activity.shareButton);
        // another product's page shares its own image, not the one saved before
        File second = share(open("8").shareButton);
        // Each product's share writes its own file, so the second page does not reuse the first
        // page's image.
        assertFalse(first.equals(second));
        // the link of the deep-link page is shared the same way
        assertTrue(share(ProductDeepLinkTest.openLink().shareButton).length() > 0);
    }

    @Test
    public void linksToReviewsStoreChatAndSearch() throws Exception {
        // Messaging the seller without a signed-in user opens the login screen.
        ProductDetailsActivity guest = open("5");
        guest.messageLayout.performClick();
        assertNotNull(started(com.obtenia.shopping.login.LoginActivity.class));

        signIn("Tom Falk");
        ProductDetailsActivity activity = open("5");
        // Each link passes its id on: the review list gets the product id, while the store and the
        // chat get the seller id 2 of product 5, and the chat also gets the seller's name.
        activity.viewAllFeedback.performClick();
        assertEquals("5", started(ReviewListActivity.class).getStringExtra("product_id"));
        activity.gotoStoreText.performClick();
        assertEquals("2", started(StoreDetailsActivity.class).getStringExtra("seller_id"));
        activity.messageLayout.performClick();
        Intent chat = started(ActivityChatMsg.class);
        assertEquals("2", chat.getStringExtra("seller_id"));
        assertEquals("Umut Kaya", chat.getStringExtra("seller_name"));
        activity.searchLayout.performClick();
        assertNotNull(started(SearchProductActivity.class));
        // The back button finishes the page rather than starting another one.
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** The owner's group order for the product, as the checkout places it: the new group's id. */
    static String groupOrder(String owner, String productId) throws Exception {
        String address = post("user_address_update", "user_id", owner, "full_name", "Group Owner", "address", "Main St 1",
                "phone_no", "4930999999", "country_id", "82", "state_id", "1", "city_id", "1").getString("id");
        post("add_to_cart", "user_id", owner, "product_id", productId, "product_quantity", "1", "is_group_purchase", "1", "group_id", "0");
        return post("checkout", "user_id", owner, "is_group_purchase", "1", "shipping_address_id", address,
                "payment_method", "cod").getString("group_id");
    }

    @Test
    public void groupPurchaseCreateJoinCountdownAndMembers() throws Exception {
        String owner = signIn("Anna Maria Kern");
        String group = groupOrder(owner, "7");
        // the owner has a group already: a second one is refused
        ProductDetailsActivity own = open("7");
        // The owner's create click is refused with a toast because this user already has a group.
        own.groupCreateLayout.performClick();
        assertEquals(own.getString(R.string.you_have_already_created_group), latestToast());

        signIn("Jan Ott");
        ProductDetailsActivity activity = open("7");
        String shown = activity.timerText.getText().toString();
        // The timer text is a number, the g string, then a clock of digits and colons; waiting
        // until it changes shows that the countdown ticks.
        assertTrue(shown, shown.matches("\\d+ " + activity.getString(R.string.g) + " [0-9:]+"));
        waitFor(() -> !activity.timerText.getText().toString().equals(shown));
        assertFalse(shown.equals(activity.timerText.getText().toString()));

        // A user without a group who presses create goes to checkout with is_group_purchase "1"
        // and group_id "0", which asks for a new group.
        activity.groupCreateLayout.performClick();
        settle();
        Intent checkout = started(CartAndCheckoutActivity.class);
        assertEquals("1", checkout.getStringExtra("is_group_purchase"));
        assertEquals("0", checkout.getStringExtra("group_id"));
        assertEquals("7", checkout.getStringExtra("product_id"));

        // the group list: the owner's group, 1 of 3 joined; its row opens the members
        activity.viewAllGroup.performClick();
        // The list screen is launched from the intent that viewAllGroup started, so it gets the
        // same extras.
        GroupListActivity groups = launch(GroupListActivity.class, started(GroupListActivity.class));
        waitFor(() -> groups.recyclerList.getChildCount() == 1);
        View row = groups.recyclerList.getChildAt(0);
        // Names are masked word by word: each word keeps its first letter, the rest turn into
        // asterisks, and a space follows every word, so a four-letter word gives "A*** ".
        assertEquals("A*** M**** K*** ", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        // Joined members over capacity: only the owner has joined a group of 3.
        assertEquals("1/3", ((TextView) row.findViewById(R.id.joined_number_of_group)).getText().toString());
        row.performClick();
        GroupUserListActivity members = launch(GroupUserListActivity.class, started(GroupUserListActivity.class));
        assertEquals(1, members.recyclerList.getAdapter().getItemCount());
        assertTrue(showsText(members.getWindow().getDecorView(), "A*** M**** K*** "));

        // A row's order button opens checkout for that existing group, with its id instead of 0.
        row.findViewById(R.id.goto_order).performClick();
        settle();
        checkout = started(CartAndCheckoutActivity.class);
        assertEquals(group, checkout.getStringExtra("group_id"));
        assertEquals("1", checkout.getStringExtra("is_group_purchase"));
    }

    @Test
    public void countdownShowsZeroMinutesAfterHours() {
        // one tick with 1 h 0 min 5 s left, on both product pages
        ProductDetailsActivity activity = open("2");
        activity.clockMillis = 0;
        // The timers are built and their onTick is called directly, so the text comes from this
        // single tick: 3 605 000 ms is 3605 s, which is 1 h, 0 min and 5 s, shown as "01:00:05".
        new ProductDetailsCountdownTimer(activity, 3_605_000, 0).onTick(3_605_000);
        assertEquals("01:00:05", activity.timerText.getText().toString());
        ProductDetailsActivityFromIntent linked = ProductDeepLinkTest.openLink();
        linked.clockMillis = 0;
        new ProductCountDownTimer(linked, 3_605_000, 0).onTick(3_605_000);
        assertEquals("01:00:05", linked.timerText.getText().toString());
    }

    @Test
    public void sharedLinkCarriesTheSharersGroupAndJoinsIt() throws Exception {
        String owner = signIn("Nina Roth");
        String group = groupOrder(owner, "7");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permission is granted first, so this click shares at once instead of asking.
        open("7").shareButton.performClick();
        Intent[] chooser = new Intent[1];
        assertTrue(waitFor(() -> (chooser[0] = nextStarted()) != null));
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The link code is the Base64 form of "7-" plus the group id; NO_WRAP keeps it on one
        // line, and the text must have a newline right after it.
        String code = Base64.encodeToString(("7-" + group).getBytes(), Base64.NO_WRAP);
        assertTrue(text, text.contains("https://www.store.example/" + code + "\n"));

        // a friend who opens the link and buys in a group joins the sharer's group
        signIn("Ole Dahl");
        // The friend opens the deep-link page with the sharer's code, so its create button carries
        // the sharer's group id rather than 0.
        ProductDetailsActivityFromIntent linked = ProductDeepLinkTest.openLink(code);
        linked.groupCreateLayout.performClick();
        settle();
        Intent checkout = started(CartAndCheckoutActivity.class);
        assertEquals("1", checkout.getStringExtra("is_group_purchase"));
        assertEquals(group, checkout.getStringExtra("group_id"));
    }

    @Test
    public void shareOfAnImageThatIsNotSavedSendsNothing() throws Exception {
        signIn("Ola Sund");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProductDetailsActivity activity = open("6");
        // the image is gone from the server, then the address is no URL at all
        for (String address : new String[]{server.baseUrl() + "/images/gone.png", ""}) {
            // The product's image address is overwritten on the loaded page: first with an address
            // the server has no file for, then with an empty string.
            activity.product.imageUrl = address;
            activity.shareButton.performClick();
            // The progress display must go away again even though saving failed.
            assertTrue(waitFor(() -> !activity.progressHud.isShowing()));
            assertNull(nextStarted());
            // The static share field stays null, so no image from an earlier share is left to
            // send.
            assertNull(ProductDetailsActivity.shareImageUrl);
        }
        // the deep-link page's share likewise
        ProductDetailsActivityFromIntent linked = ProductDeepLinkTest.openLink();
        linked.product.imageUrl = server.baseUrl() + "/images/gone.png";
        linked.shareButton.performClick();
        assertTrue(waitFor(() -> !linked.progressHud.isShowing()));
        assertNull(nextStarted());
        assertNull(ProductDetailsActivityFromIntent.shareImageUri);
    }

    /**
     * Every test group has a capacity of 3, so a joined count of "3" makes a complete group.
     */
    private static GroupModel group(String name, String joined) {
        GroupModel group = new GroupModel();
        group.userName = name;
        group.joinedCount = joined;
        group.capacity = "3";
        return group;
    }

    @Test
    public void recycledGroupRowsShowTheirOwnGroup() {
        ArrayList<GroupModel> groups = new ArrayList<>();
        // The double space and the leading space in these names give no masked word: "A** L** "
        // and "B* B*** " show that empty words are dropped.
        groups.add(group("Ann  Lee", "1"));
        groups.add(group(" Bo Berg", "3"));
        // The false flag builds the normal list; the true flag below gives the read-only list.
        GroupMemberAdapter adapter = new GroupMemberAdapter(app, groups, false);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        GroupMemberHolder row = (GroupMemberHolder) adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("A** L** ", row.name.getText().toString());
        // the open group's row reused for the completed one: its button opens no order
        adapter.onBindViewHolder(row, 1);
        assertEquals("B* B*** ", row.name.getText().toString());
        assertFalse(row.gotoOrderButton.hasOnClickListeners());
        // and back to an open group: no red tint, also where the list is read-only
        adapter.onBindViewHolder(row, 0);
        // Binding back to an open group must clear any tint left from the complete group.
        assertNull(row.gotoOrderButton.getBackgroundTintList());
        GroupMemberAdapter readOnly = new GroupMemberAdapter(app, groups, true);
        // Read-only binding goes from complete to open too, and must leave neither a tint nor a
        // changed button text.
        readOnly.onBindViewHolder(row, 1);
        readOnly.onBindViewHolder(row, 0);
        assertNull(row.gotoOrderButton.getBackgroundTintList());
        assertEquals(app.getString(R.string.go_to_order), row.gotoOrderButton.getText().toString());
    }
}
