/*
 * Product search screen: onCreate applies the session language, inflates the layout and sets up a
 * two-column grid for results, and a TextChangeHandler reacts to edits in the search field.
 * Tapping a product opens ProductDetailsActivity for that product's id.
 */
package com.obtenia.shopping.productList;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.ui.TextChangeHandler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.AppInitializer;
import app.base.BaseActivity;
import app.base.UserSession;
import app.model.ProductClickListener;
import app.model.ProductItem;

import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;

import app.utils.AppUtils;

import app.decoration.GridSpacingDecoration;

import app.helpers.ActivityHelper;

import java.util.ArrayList;

public class SearchProductActivity extends BaseActivity implements ProductClickListener {
    public static final int DEFAULT_INT = 0;
    public EditText searchEditText;
    public UserSession session;
    /**
     * Created empty in onCreate; nothing in this class adds to it.
     */
    public ArrayList products;
    public RecyclerView productRecycler;

    @Override
    public final void onProductClick(ProductItem productItem) {
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        // Only the product id is passed, under the key "product_id".
        intent.putExtra("product_id", productItem.id);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.session = new UserSession(this);
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, UserSession.getLanguage());
        AppInitializer.initialize();
        setContentView(R.layout.activity_search);
        this.searchEditText = findViewById(R.id.edt_search);
        this.productRecycler = findViewById(R.id.recycler_list);
        this.products = new ArrayList();
        this.session = new UserSession(this);
        // Two columns, so each row of results holds two products.
        this.productRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        this.productRecycler.addItemDecoration(new GridSpacingDecoration(2, 20, true));
        // The text listener is attached last, once the list and grid are set up.
        this.searchEditText.addTextChangedListener(new TextChangeHandler(this, 2));
    }
}
