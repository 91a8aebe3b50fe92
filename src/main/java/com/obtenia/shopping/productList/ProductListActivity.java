/*
 * Shows the products of one parent category as swipeable tabs, one tab per subcategory. onCreate
 * applies the session language, inflates the layout and reads the subcategory list, start index
 * and parent category from the launching intent. It then fills a TabPagerAdapter with one
 * ProductGridFragment per subcategory and binds the pager and tab strip. The title text depends on
 * the global language code.
 */
package com.obtenia.shopping.productList;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base.AppInitializer;
import app.base.BaseActivity;
import app.base.UserSession;
import app.category.Category;
import app.category.SubCategory;
import app.model.ProductGridFragment;
import app.shop.ui.BackClickListener;

import com.google.android.material.tabs.TabLayout;
import com.obtenia.shopping.R;
import com.obtenia.shopping.utils.GlobalClass;

import app.utils.AppUtils;

import app.helpers.ActivityHelper;

import java.util.ArrayList;

import pager.TabPagerAdapter;

public class ProductListActivity extends BaseActivity {
    public static final int NO_ID = 0;
    public ImageView backButton;
    public TabLayout tabLayout;

    public ViewPager viewPager;
    public UserSession session;
    /**
     * Raw list from the "list" extra; each element is cast to SubCategory when the tabs are built.
     */
    public ArrayList subCategories;
    /**
     * Index of the tab to open first, taken from the "position" extra; it stays 0 when the intent
     * carries no extras.
     */
    public int startPosition = 0;
    public TextView titleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.session = new UserSession(this);
        // Locale and layout direction are applied before setContentView, so both are in place
        // before the layout is inflated.
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, UserSession.getLanguage());
        AppInitializer.initialize();
        setContentView(R.layout.activity_product_list);
        this.titleText = findViewById(R.id.tv_title);
        this.backButton = findViewById(R.id.iv_back);
        this.tabLayout = findViewById(R.id.tabLayout);
        this.viewPager = findViewById(R.id.viewPager);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.subCategories = (ArrayList) extras.getSerializable("list");
            SubCategory category = (SubCategory) extras.getSerializable("category");
            this.startPosition = ((Integer) extras.getSerializable("position")).intValue();
            Category parentCategory = (Category) extras.getSerializable("parentCategory");
            // Only the exact code "en" shows title; any other code, for example "de", shows
            // titleTr.
            if (GlobalClass.getInstance().languageCode.equals("en")) {
                this.titleText.setText(parentCategory.title);
            } else {
                this.titleText.setText(parentCategory.titleTr);
            }
        }
        this.backButton.setOnClickListener(new BackClickListener(this, 14));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 2);
        // Fragments and subcategories are appended in the same order, so index i of fragments and
        // index i of items belong to the same subcategory; three subcategories give tabs 0 to 2.
        for (int i = 0; i < this.subCategories.size(); i++) {
            ProductGridFragment item = new ProductGridFragment();
            SubCategory subCategory = (SubCategory) this.subCategories.get(i);
            adapter.fragments.add(item);
            adapter.items.add(subCategory);
        }
        // The adapter is set before setCurrentItem, because the pager can only move to a page its
        // adapter supplies.
        this.viewPager.setAdapter(adapter);
        // jump straight to the selected tab without a scroll animation
        this.viewPager.setCurrentItem(this.startPosition, false);
        // Tabs are linked last, after the adapter and current page are set, so the strip is built
        // from the filled adapter.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }
}
