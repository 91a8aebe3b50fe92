/*
 * Shows refunds in two tabs, each backed by its own RefundListFragment and titled with the all and
 * pending strings. onCreate inflates the layout, wires the back button, fills a TabPagerAdapter
 * and binds it to the pager and tab strip.
 */
package com.obtenia.shopping.refund;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.base.AppInitializer;
import app.base.BaseActivity;
import app.shop.ui.BackClickListener;

import com.google.android.material.tabs.TabLayout;
import com.obtenia.shopping.R;

import fragments.RefundListFragment;

import pager.TabPagerAdapter;

public class RefundActivity extends BaseActivity {
    public static final int NO_ID = 0;
    public ImageView backButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        AppInitializer.initialize();
        setContentView(R.layout.activity_refund);
        this.backButton = findViewById(R.id.iv_back);
        this.tabLayout = findViewById(R.id.tabLayout);
        this.viewPager = findViewById(R.id.viewPager);
        this.backButton.setOnClickListener(new BackClickListener(this, 15));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 3);
        // Tab order follows the addFragment order: all at index 0, pending at index 1.
        adapter.addFragment(new RefundListFragment(), getString(R.string.all));
        adapter.addFragment(new RefundListFragment(), getString(R.string.pending));
        this.viewPager.setAdapter(adapter);
        // Linked after setAdapter, so the tab strip is built from the two pages already in the
        // adapter.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }
}
