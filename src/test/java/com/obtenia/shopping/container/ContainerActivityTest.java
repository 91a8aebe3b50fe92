/*
 * Drives the main screen under Robolectric against the test backend. Each test launches the
 * container activity and waits for the home category "Books". It then taps tabs, categories and
 * products, and checks which fragment fills the main container, what the badges show and which
 * intents are started. A before-hook stores English in the session preferences so that lookups by
 * English labels match. open() must run before shown(), chatBadge() or root are used, because it
 * fills the activity and root fields they read.
 */
package com.obtenia.shopping.container;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountFragment;
import app.category.ChildCategoryFragment;
import app.category.HomeFragment;
import app.chat.MessagesFragment;

import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ru.nikartm.support.ImageBadgeView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its tabs, the home categories, sub-categories and product grids. */
public class ContainerActivityTest extends AppTestBase {
    /**
     * Set by open() or assigned directly by a test; shown() and chatBadge() read it, so it must
     * point at the live instance.
     */
    private ContainerActivity activity;
    private View root;

    @Before
    public void english() {
        // commit() writes synchronously, so the language is stored before any activity created
        // later in the test reads it.
        app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).edit().putString("language", "en").commit();
    }

    private void open() {
        activity = launch(ContainerActivity.class, new Intent(app, ContainerActivity.class));
        root = activity.getWindow().getDecorView();
        // Seeing "Books" proves the home categories have arrived from the server, so later text
        // taps can find their targets.
        assertTrue(waitFor(() -> showsText(root, "Books")));
    }

    private Fragment shown() {
        // Tests compare this fragment's type to tell which tab or category page is currently on
        // screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    private TextView chatBadge() {
        return activity.findViewById(R.id.notifications_badge);
    }

    @Test
    public void tabsBadgeLanguageAndBackTwice() {
        // Seeds the stored chat badge count at 2 before launch, so the badge's first text can be
        // checked against it.
        app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).edit().putInt("notification_badge_counter", 2).commit();
        open();
        assertEquals("2", chatBadge().getText().toString());
        // A broadcast on the container's action carrying chat data raises the badge by one: 2
        // becomes 3.
        app.sendBroadcast(new Intent("container_screen").putExtra("chat_data", "{}"));
        settle();
        assertEquals("3", chatBadge().getText().toString());

        activity.findViewById(R.id.chat).performClick();
        settle();
        assertTrue(shown() instanceof MessagesFragment);
        activity.findViewById(R.id.account).performClick();
        settle();
        assertTrue(shown() instanceof AccountFragment);
        // Two back presses from the account tab must land on the home fragment; the state after
        // only the first press is not checked.
        activity.onBackPressed();
        activity.onBackPressed();
        settle();
        assertTrue(shown() instanceof HomeFragment);

        // On home the first back only shows the toast and keeps the activity alive; only the
        // second back finishes it.
        activity.onBackPressed();
        assertEquals("Press back again to exit", latestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageChangeRebuildsTheMainScreenWithOnePageInThatLanguage() {
        // Built through a controller rather than launch(), so main.get() can be read again after
        // the language change recreates the activity.
        ActivityController<ContainerActivity> main = Robolectric.buildActivity(ContainerActivity.class).setup();
        activity = main.get();
        assertTrue(waitFor(() -> showsText(activity.getWindow().getDecorView(), "Books")));
        activity.findViewById(R.id.account).performClick();
        settle();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (String account : new String[] {"Konto", "Hesabım"}) {
            (account.equals("Konto") ? settings.germanyTab : settings.turkishTab).performClick();
            // Advancing the main looper by a second lets delayed work posted by the language
            // switch run before settle().
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle();
            // Re-read because recreation can replace the instance, and the old reference would
            // describe a finished activity.
            activity = main.get();
            // Exactly one child in the container shows that the rebuild did not stack a second
            // page over the first.
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container_main)).getChildCount());
            assertTrue(shown() instanceof AccountFragment);
            assertEquals(R.id.account, activity.bottomNavigation.getSelectedItemId());
            assertTrue(showsText(activity.bottomNavigation, account));
        }
    }

    @Test
    public void homeCategoriesCartBadgeAndSubCategories() throws Exception {
        String me = signIn("Grace Hopper");
        // Two cart lines with quantities 1 and 3: the badge awaited below is 2, so it counts
        // lines, not the 4 items.
        post("add_to_cart", "user_id", me, "product_id", "2", "product_quantity", "1");
        post("add_to_cart", "user_id", me, "product_id", "9", "product_quantity", "3");
        open();
        for (String name : new String[] {"Fashion", "Electronics", "Home & Kitchen"}) assertTrue(showsText(root, name));
        // Polled because the cart count arrives in its own request, after the categories are
        // already shown.
        assertTrue(waitFor(() -> ((ImageBadgeView) root.findViewById(R.id.icon_cart2)).getBadgeValue() == 2));

        tapText(root, "Electronics");
        assertTrue(waitFor(() -> showsText(root, "Phones") && showsText(root, "Audio")));
        assertTrue(shown() instanceof ChildCategoryFragment);

        // Five categories: the fifth is shown on its own row under the grid; it has no products.
        activity.onBackPressed();
        assertTrue(waitFor(() -> showsText(root.findViewById(R.id.rel_last_cat), "Toys")));
        // The grid adapter holds four entries; the fifth category lives only in the separate row
        // checked above.
        assertEquals(4, ((RecyclerView) root.findViewById(R.id.recycler_main_cat)).getAdapter().getItemCount());
        root.findViewById(R.id.rel_last_cat).performClick();
        // The empty-message view may not exist until the product page inflates, hence the null
        // check before isShown().
        assertTrue(waitFor(() -> root.findViewById(R.id.no_message_txt) != null && root.findViewById(R.id.no_message_txt).isShown()));
        assertTrue(showsText(root, "Toys"));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void subCategoryProductsPagingAndDetails() {
        open();
        tapText(root, "Fashion");
        assertTrue(waitFor(() -> showsText(root, "Men")));
        tapText(root, "Men");
        assertTrue(waitFor(() -> showsText(root, "Cotton T-Shirt") && showsText(root, "Slim Jeans")));
        // The Men list must leave out a product that belongs to another sub-category.
        assertFalse(showsText(root, "Summer Dress"));
        tapText(root, "Slim Jeans");
        // The tap starts the details screen; its intent carries product id "2" and the
        // sub-category name.
        Intent details = nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("product_id"));
        assertEquals("Men", details.getStringExtra("cat_name"));

        // Two back presses unwind the product list and the sub-category page to home before Books
        // is tapped.
        activity.onBackPressed();
        activity.onBackPressed();
        settle();
        tapText(root, "Books");
        assertTrue(waitFor(() -> showsText(root, "Everyday Cookbook") && showsText(root, "The Quiet Harbor (novel)")));
        ChildCategoryFragment books = (ChildCategoryFragment) shown();
        RecyclerView grid = root.findViewById(R.id.recycler_product);
        // Scrolling 2000 px down reaches the end of the grid, which asks for the next page of
        // products.
        grid.scrollBy(0, 2000);
        // An offset of 3 with loading cleared means the page request has finished; the list then
        // holds exactly three books.
        assertTrue(waitFor(() -> books.offset == 3 && !books.loading));
        assertEquals(3, books.products.size());
    }
}
