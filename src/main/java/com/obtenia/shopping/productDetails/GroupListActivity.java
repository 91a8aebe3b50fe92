/*
 * Lists the groups available for one product and lets the user join one by adding the product to
 * the cart. onCreate reads the ProductItem passed as "product", then posts the user and product
 * ids to the product details endpoint with an ApiResponseHandler bound to this activity. Tapping a
 * group calls onGroupClick, which posts an add-to-cart request marked as a group purchase. A
 * CallbackDispatcher handles that response and also receives the group id. Both requests share the
 * product and session fields set in onCreate.
 */
package com.obtenia.shopping.productDetails;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.ui.BackClickListener;

import app.network.PostRequest;
import com.obtenia.shopping.R;

import app.base.UserSession;
import app.base.BaseActivity;
import app.base.AppInitializer;

import app.adapter.GroupModel;
import app.adapter.OnGroupClickListener;

import app.model.ProductItem;

import java.util.HashMap;

import app.dispatch.CallbackDispatcher;

import app.chat.ApiResponseHandler;

/**
 * Activity show list of available group of the specific product
 */
public class GroupListActivity extends BaseActivity implements OnGroupClickListener {

    public static final int DEFAULT_INT = 0;
    public ImageView ivBack;
    public TextView tvTitle;
    public RecyclerView recyclerList;
    public ProductItem product;
    public UserSession prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.initialize();
        setContentView(R.layout.activity_products_feedback);

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        recyclerList = findViewById(R.id.recycler_list);

        tvTitle.setText(getResources().getString(R.string.all_groups));
        prefs = new UserSession(GroupListActivity.this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The "product" extra must hold a serialized ProductItem, because any other type fails
            // this cast. When extras are absent, product stays null, yet product.id is read a few
            // lines below, so callers must pass this extra.
            product = (ProductItem) extras.getSerializable("product");

        }

        ivBack.setOnClickListener(new BackClickListener(this, 9));
        recyclerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        String productId = product.id;
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", prefs.getUserId());
        map.put("product_id", productId);
        new PostRequest(
                GroupListActivity.this,
                "https://shop.example/Api/product_details",
                map, false,
                new ApiResponseHandler(GroupListActivity.this, 2));

    }

    @Override
    public final void onGroupClick(GroupModel groupData) {

        String groupId = groupData.groupId;
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", prefs.getUserId());
        map.put("product_id", product.id);
        // The unit price sent is the product's discount field as it stands. The quantity is fixed
        // at one and the variation list is empty, so a group purchase never carries variation
        // options.
        map.put("product_unit_price", product.discount);
        map.put("product_quantity", "1");
        map.put("variation_option_ids", "");
        // The "1" marks this cart line as a group purchase, tied to the group_id sent on the next
        // line.
        map.put("is_group_purchase", "1");
        map.put("group_id", groupId);

        new PostRequest(
                GroupListActivity.this,
                "https://shop.example/Api/add_to_cart",
                map, false,
                new CallbackDispatcher(this, 17, groupId));
    }
}
