/*
 * Builds the coupon screen: a ViewPager with three CouponFragment pages titled Un-used, Used and
 * Expired, linked to a TabLayout. Its back and search buttons pass their clicks to
 * BackClickListener and TabClickListener.
 */
package com.obtenia.shopping.couponList;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.base.AppInitializer;
import app.base.BaseActivity;

import app.adapters.TabClickListener;

import app.coupon.CouponFragment;
import app.coupon.CouponPagerAdapter;

import app.shop.ui.BackClickListener;

import com.google.android.material.tabs.TabLayout;

public class CouponListActivity extends BaseActivity {
  public static final int DEFAULT_VALUE = 0;

  public ImageView backButton, searchButton;
  public TabLayout couponTabs;
  public ViewPager couponPager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AppInitializer.initialize();

    setContentView(com.obtenia.shopping.R.layout.activity_coupon);
    backButton = findViewById(com.obtenia.shopping.R.id.iv_back);
    searchButton = findViewById(com.obtenia.shopping.R.id.iv_search);
    couponTabs = findViewById(com.obtenia.shopping.R.id.tabLayout);
    couponPager = findViewById(com.obtenia.shopping.R.id.viewPager);

    backButton.setOnClickListener(new BackClickListener(this, 5));
    searchButton.setOnClickListener(new TabClickListener(2));

    // Every page is added to this adapter before it is set on the pager.
    CouponPagerAdapter adapter =
        new CouponPagerAdapter(getSupportFragmentManager(), 0);
    adapter.addFragment(new CouponFragment(), "Un-used");
    adapter.addFragment(new CouponFragment(), "Used");
    adapter.addFragment(new CouponFragment(), "Expired");
    couponPager.setAdapter(adapter);
    // Must follow setAdapter, because setupWithViewPager creates one tab per page and takes the
    // tab labels from the adapter's page titles.
    couponTabs.setupWithViewPager(couponPager);
  }
}
