/*
 * Shows the user's orders as four swipeable tabs. onCreate inflates the layout and wires the back
 * and search icons to the shared click listeners. It then fills a TabPagerAdapter with four pages,
 * one per order stage, and binds the TabLayout to the ViewPager so the tab headers follow the
 * adapter.
 */
package com.obtenia.shopping.myOrder;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.shop.ui.BackClickListener;

import com.google.android.material.tabs.TabLayout;
import com.obtenia.shopping.R;

import app.orders.PendingPaymentFragment;

import app.base.BaseActivity;

import app.adapters.TabClickListener;

import pager.TabPagerAdapter;

/**
 * Activity which display order list in form of tabs
 */
public class MyOrderActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public ImageView ivBack, ivSearch;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ivBack = findViewById(R.id.iv_back);
        ivSearch = findViewById(R.id.iv_search);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        ivBack.setOnClickListener(new BackClickListener(this, 7));
        ivSearch.setOnClickListener(new TabClickListener(4));

        // Every tab uses the same fragment class, and the four instances differ only by the title
        // passed here. The order of the addFragment calls sets the tab order from left to right.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter.addFragment(new PendingPaymentFragment(), "To be paid");
        pagerAdapter.addFragment(new PendingPaymentFragment(), "Pending to share");
        pagerAdapter.addFragment(new PendingPaymentFragment(), "Pending to courier");
        pagerAdapter.addFragment(new PendingPaymentFragment(), "To be received");
        viewPager.setAdapter(pagerAdapter);

        // Must run after setAdapter: setupWithViewPager builds its tabs from the adapter present
        // at call time and takes each tab's text from that page's title.
        tabLayout.setupWithViewPager(viewPager);
    }
}
