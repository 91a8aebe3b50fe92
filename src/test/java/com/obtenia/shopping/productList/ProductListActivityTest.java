/*
 * Tests the product list screen and the search screen. The list screen takes its sub-categories,
 * the selected position and the parent category from intent extras. It shows one tab and one page
 * per sub-category, and each page lists its products from the server. The search screen lists the
 * server products that match the typed text. english() runs before each test, setting English in
 * both the saved preferences and the global language code, so the screens show title rather than
 * titleTr. Rows are tapped by their text, and assertOpensDetails checks the details intent that
 * follows.
 */
package com.obtenia.shopping.productList;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.category.Category;
import app.category.SubCategory;

import com.google.android.material.tabs.TabLayout;
import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.utils.GlobalClass;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

import pager.TabPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The product list screen (a tab per sub-category) and the search screen. */
public class ProductListActivityTest extends AppTestBase {

    @Before
    public void english() {
        // commit() writes at once, so the setting is stored before any screen launches.
        app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).edit().putString("language", "en").commit();
        GlobalClass.getInstance().languageCode = "en";
    }

    private static SubCategory sub(String id, String title) {
        SubCategory category = new SubCategory();
        category.id = id;
        category.title = title;
        // The translated title gets a suffix, so a tab that showed titleTr would fail the English
        // assertions.
        category.titleTr = title + " (de)";
        return category;
    }

    private void assertOpensDetails(String productId) {
        // Reads only the next started intent; if nothing was started, the following line throws a
        // NullPointerException.
        Intent details = nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(productId, details.getStringExtra("product_id"));
    }

    @Test
    public void tabPerSubCategoryShowsItsProducts() {
        ArrayList<SubCategory> list = new ArrayList<>();
        list.add(sub("11", "Men"));
        list.add(sub("12", "Women"));
        Category fashion = new Category();
        fashion.title = "Fashion";
        fashion.titleTr = "Mode";
        // Position 1 preselects the second tab, which is checked below as the pager's current
        // item.
        Intent intent = new Intent(app, ProductListActivity.class).putExtra("list", list).putExtra("position", 1)
                .putExtra("parentCategory", fashion);
        ProductListActivity activity = launch(ProductListActivity.class, intent);
        assertEquals("Fashion", activity.titleText.getText().toString());
        TabLayout tabs = activity.tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals("Men", tabs.getTabAt(0).getText().toString());
        assertEquals("Women", tabs.getTabAt(1).getText().toString());
        ArrayList<?> pages = ((TabPagerAdapter) activity.viewPager.getAdapter()).fragments;
        // Both pages' views are taken once and reused after the tab switch.
        View men = ((Fragment) pages.get(0)).getView(), women = ((Fragment) pages.get(1)).getView();
        assertEquals(1, activity.viewPager.getCurrentItem());
        // Each page loads its products asynchronously, so presence is polled; the other
        // sub-category's product must be absent.
        assertTrue(waitFor(() -> showsText(women, "Summer Dress") && showsText(women, "Wool Scarf")));
        assertFalse(showsText(women, "Cotton T-Shirt"));

        // Selecting a tab moves the pager to the same index.
        tabs.getTabAt(0).select();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(waitFor(() -> showsText(men, "Cotton T-Shirt") && showsText(men, "Slim Jeans")));
        tapText(men, "Cotton T-Shirt");
        assertOpensDetails("1");
    }

    @Test
    public void searchShowsMatchesAndNothingForNoText() {
        SearchProductActivity activity = launch(SearchProductActivity.class, new Intent(app, SearchProductActivity.class));
        View root = activity.getWindow().getDecorView();
        EditText search = activity.findViewById(R.id.edt_search);
        // "phone" matches inside a word and regardless of case, as both results show.
        search.setText("phone");
        assertTrue(waitFor(() -> showsText(root, "Smartphone X") && showsText(root, "Phone Case")));
        assertFalse(showsText(root, "Chef Knife"));
        tapText(root, "Phone Case");
        assertOpensDetails("6");

        search.setText("zebra");
        assertTrue(waitFor(() -> !showsText(root, "Smartphone X")));
        assertEquals(0, activity.productRecycler.getAdapter().getItemCount());

        search.setText("knife");
        assertTrue(waitFor(() -> showsText(root, "Chef Knife")));
        // Text made only of spaces empties the list; settle() is used because no visible text
        // appears to wait for.
        search.setText("   ");
        settle();
        assertEquals(0, activity.productRecycler.getAdapter().getItemCount());
    }
}
