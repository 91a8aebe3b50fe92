/*
 * Shows the user's order history in a vertical list. onCreate applies the stored language to the
 * locale and the layout direction before it inflates the layout, then wires the back and search
 * icons. Each onResume posts the user id to the order list endpoint and passes the response to an
 * ApiResponseHandler bound to this activity. No adapter is set on the list in this class.
 */
package com.obtenia.shopping.orderHistory;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.ui.BackClickListener;

import app.network.PostRequest;
import com.obtenia.shopping.R;

import app.base.UserSession;
import app.base.BaseActivity;
import app.base.AppInitializer;

import java.util.HashMap;

import app.utils.AppUtils;

import app.helpers.ActivityHelper;

import app.chat.ApiResponseHandler;

import app.adapters.TabClickListener;

/**
 * This class display order history
 */
public class OrderHistoryActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public UserSession prefs;
    public ImageView ivBack, ivSearch;
    public RecyclerView recyclerHistory;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new UserSession(OrderHistoryActivity.this);
        // Locale and direction are applied before setContentView so the views inflated there use
        // the chosen language's strings and its right-to-left or left-to-right layout.
        ActivityHelper.setLocale(OrderHistoryActivity.this, prefs.getLanguage());
        AppUtils.setLayoutDirection(OrderHistoryActivity.this, prefs.getLanguage());
        AppInitializer.initialize();
        setContentView(R.layout.activity_order_history);

        ivBack = findViewById(R.id.iv_back);
        ivSearch = findViewById(R.id.iv_search);
        recyclerHistory = findViewById(R.id.recycler_history);

        prefs = new UserSession(this);
        ivBack.setOnClickListener(new BackClickListener(this, 8));
        ivSearch.setOnClickListener(new TabClickListener(6));

        recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public final void onResume() {
        // Reload the order list each time the screen is shown
        HashMap<String, String> map = new HashMap<>();
        // prefs is assigned in onCreate, which always runs before onResume, so the user id is read
        // from an initialized session here.
        map.put("user_id", prefs.getUserId());
        new PostRequest(
                OrderHistoryActivity.this,
                "https://shop.example/Api/order_list",
                map,
                false,
                new ApiResponseHandler(OrderHistoryActivity.this, 1));

        super.onResume();
    }
}
