/*
 * Shows the signed-in user's wishlist in a vertical list and featured products in a horizontal
 * row. onCreate applies the session language, wires back and search to WishlistClickListener codes
 * 0 and 1, and then sends two requests. Both replies go to WishlistCallback: code 0 for the
 * wishlist and code 1 for the recommendations. Taps from either list reach onSelected, which opens
 * ProductDetailsActivity with the product id.
 */
package com.obtenia.shopping.wishlist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.PostRequest;
import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;

import app.base.UserSession;
import app.base.BaseActivity;

import app.adapter.ResultCallback;

import app.model.ProductItem;
import app.model.ProductClickListener;

import app.helpers.ActivityHelper;

import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import favorites.WishlistCallback;
import favorites.WishlistClickListener;
import favorites.WishlistListener;

public class WishlistActivity extends BaseActivity implements ProductClickListener, ResultCallback, WishlistListener {

    public UserSession sessionHelper;
    public ImageView backButton, searchButton;

    public ArrayList<ProductItem> wishlistItems;
    public RecyclerView recommendedRecycler;
    public RecyclerView wishlistRecycler;

    /**
     * Only the product id travels, under "product_id".
     */
    @Override
    public final void onSelected(ProductItem product) {
        Intent i = new Intent(this, ProductDetailsActivity.class);
        i.putExtra("product_id", product.id);
        startActivity(i);
    }

    /** Taps on a recommended product card; they open its details like the wishlist rows. */
    @Override
    public final void onProductClick(ProductItem product) {
        onSelected(product);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionHelper = new UserSession(this);

        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this,UserSession.getLanguage());

        setContentView(R.layout.activity_wishlist);
        backButton = findViewById(R.id.iv_back);
        searchButton = findViewById(R.id.iv_search);

        wishlistRecycler = findViewById(R.id.recycler_wishlist);
        recommendedRecycler = findViewById(R.id.recycler_view_recommended);

        sessionHelper = new UserSession(this);

        backButton.setOnClickListener(new WishlistClickListener(this, 0));

        searchButton.setOnClickListener(new WishlistClickListener(this, 1));


        // Wishlist scrolls vertically and recommendations horizontally; both need a layout manager
        // before any adapter can show rows.
        wishlistRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recommendedRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // The session is already built at this point, which loadWishlist needs for the user id.
        loadWishlist();

        wishlistItems = new ArrayList<>();

        // Same featured-products query as the store screen (first 40, offset 0, featured only) but
        // without a "sort" key.
        HashMap<String, String> productParams = new HashMap<>();

        productParams.put("user_id", sessionHelper.getUserId());
        productParams.put("category_id", "");
        productParams.put("offset", String.valueOf(0));
        productParams.put("per_page", String.valueOf(40));
        productParams.put("search", "");
        productParams.put("seller_id", "");
        productParams.put("featured", "1");


        // Recommended products
        new PostRequest(
                this, "https://storefront.example/Api/products",
                productParams, false,
                new WishlistCallback(this, 1)
        );
    }

    /**
     * Posts only the signed-in user's id. Because it reads sessionHelper it can only run after
     * onCreate, and each call sends a fresh request.
     */
    public final void loadWishlist() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", sessionHelper.getUserId());

        new PostRequest(
                this, "https://storefront.example/Api/wishlist_products",
                params, true,
                new WishlistCallback(this, 0)
        );
    }

}
