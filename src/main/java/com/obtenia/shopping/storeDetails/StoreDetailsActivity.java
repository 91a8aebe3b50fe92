/*
 * Shows one seller's store. onCreate reads "seller_id" from the launching intent and hands it to
 * the product pager, and it wires the header and store buttons to StoreActionListener instances
 * told apart by an integer code. It then sends two POST requests: the store profile request goes
 * to StoreInfoCallback, and the featured-products request goes to CallbackDispatcher for the
 * horizontal recommended row. Product taps from the pager or the recommended row all reach
 * onSelected, which opens ProductDetailsActivity. followSeller reads sellerId, so it depends on
 * onCreate having run first.
 */
package com.obtenia.shopping.storeDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.network.PostRequest;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.utils.GlobalClass;

import app.base.AppInitializer;
import app.base.BaseActivity;
import app.base.UserSession;

import app.adapter.ResultCallback;

import app.model.ProductItem;
import app.model.ProductClickListener;

import app.seller.ChildProductListFragment;
import app.seller.ProductPagerAdapter;
import app.seller.StoreActionListener;
import app.seller.StoreInfoCallback;

import app.dispatch.CallbackDispatcher;

import app.helpers.ActivityHelper;

import app.utils.AppUtils;

import app.locale.LocaleWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class StoreDetailsActivity extends BaseActivity implements ProductClickListener, ResultCallback {

    public UserSession sessionHelper;

    // Main views
    public ImageView backButton, searchButton, bookmarkButton;
    public TabLayout tabLayout;
    public ViewPager productsPager;
    public RecyclerView recommendedRecycler;

    // Store views
    public RoundedImageView logoImage;
    public TextView sellerNameText, followersText, followButton , unfollowButton, messageStoreText;
    /**
     * Runs before onCreate. It wraps the base context in GlobalClass's languageCode so resources
     * resolve in that language. The Application's onCreate has already set GlobalClass.instance by
     * the time any activity is attached.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase, new Locale(GlobalClass.getInstance().languageCode)));
    }

    /**
     * Stays null when the intent has no extras or no "seller_id" key, and that null then flows
     * into the pager adapter and the request parameters.
     */
    public String sellerId;

    /**
     * Shared target for both click interfaces. Only the product id is passed on, under
     * "product_id", so the details screen must load everything else itself.
     */
    @Override
    public final void onSelected(ProductItem product) {
        Intent i = new Intent(this, ProductDetailsActivity.class);
        i.putExtra("product_id", product.id);
        startActivity(i);
    }

    /** Taps on the store's products; they open the same details screen as the recommended row. */
    @Override
    public final void onProductClick(ProductItem product) {
        onSelected(product);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionHelper = new UserSession(this);

        // Locale and layout direction come from the session language and must be applied before
        // setContentView so the inflated layout uses them.
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this,UserSession.getLanguage());


        AppInitializer.initialize();
        setContentView(R.layout.activity_store_details);
        backButton = findViewById(R.id.iv_back);
        searchButton = findViewById(R.id.iv_search);
        bookmarkButton = findViewById(R.id.iv_bookmark);

        tabLayout = findViewById(R.id.tabLayout);
        productsPager = findViewById(R.id.viewPager_products);
        recommendedRecycler = findViewById(R.id.recycler_view_recommended);

        logoImage = findViewById(R.id.store_logo);
        sellerNameText = findViewById(R.id.store_name);
        TextView storeShippingText = findViewById(R.id.store_shipping);
        followersText = findViewById(R.id.store_followers);
        followButton = findViewById(R.id.follow_store);
        unfollowButton = findViewById(R.id.unfollow_store);
        messageStoreText = findViewById(R.id.message_store);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sellerId = extras.getString("seller_id");

        }

        // Each StoreActionListener gets this activity plus a distinct code from 0 to 5, one per
        // button, so one listener class serves every action here.
        backButton.setOnClickListener(new StoreActionListener(this, 0));

        recommendedRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // The fragments and titles lists are filled in step, so the title at index i labels the
        // fragment at index i; two pages and two tabs result.
        ProductPagerAdapter productPagerAdapter = new ProductPagerAdapter(getSupportFragmentManager(), sellerId);
        productPagerAdapter.fragments.add(new ChildProductListFragment());
        productPagerAdapter.titles.add(getString(R.string.default_txt));
        productPagerAdapter.fragments.add(new ChildProductListFragment());
        productPagerAdapter.titles.add(getString(R.string.sales_volume));


        productsPager.setAdapter(productPagerAdapter);
        // Must follow setAdapter: it creates one tab per adapter page and takes each tab's label
        // from the adapter.
        tabLayout.setupWithViewPager(productsPager);

        messageStoreText.setOnClickListener(new StoreActionListener(this, 1));

        followButton.setOnClickListener(new StoreActionListener(this, 2));
        // Initial follow state shown before the profile response arrives: follow visible, unfollow
        // hidden.
        followButton.setVisibility(View.VISIBLE);
        unfollowButton.setVisibility(View.GONE);

        unfollowButton.setOnClickListener(new StoreActionListener(this, 3));

        bookmarkButton.setOnClickListener(new StoreActionListener(this, 4));

        searchButton.setOnClickListener(new StoreActionListener(this, 5));


        // Placeholder count of 0 until the profile request answers.
        followersText.setText("0" + " " + getString(R.string.followers));

        HashMap<String, String> params = new HashMap<>();

        // Here user_id is the seller and follower_id is the signed-in user; followSeller uses the
        // keys the other way round.
        params.put("user_id", sellerId);
        params.put("follower_id", sessionHelper.getUserId());

        new PostRequest(this, "https://storefront.example/Api/user_profile_details", params, false, new StoreInfoCallback(this, 0));

        // Local list handed to the dispatcher for the results; the activity keeps no field for it.
        ArrayList<ProductItem> recommendedList = new ArrayList<>();
        HashMap<String, String> productParams = new HashMap<>();
        productParams.put("user_id", sessionHelper.getUserId());
        productParams.put("category_id", "");
        // First page only: offset 0 with 40 items, limited to featured products.
        productParams.put("offset", String.valueOf(0));
        productParams.put("per_page", String.valueOf(40));
        productParams.put("search", "");
        productParams.put("seller_id", "");
        productParams.put("featured", "1");
        productParams.put("sort", "");


        new PostRequest(this, "https://storefront.example/Api/products", productParams, false, new CallbackDispatcher(
                this,18, recommendedList
        ));

    }
    /**
     * Posts the signed-in user as user_id and the store as seller_id. StoreInfoCallback with code
     * 1 handles the reply, as opposed to code 0 for the profile load.
     */
    public final void followSeller() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", sessionHelper.getUserId());
        params.put("seller_id", sellerId);
        new PostRequest(
                this, "https://storefront.example/Api/follow_seller",
                params, false,             new StoreInfoCallback(this, 1)
        );
    }

}
