/*
 * Shows the current user's followed shops in a three-column grid. onCreate applies the stored
 * language to the locale and layout direction, inflates the layout, wires the back and search
 * icons to listener objects and prepares the RecyclerView. It then calls loadFollowedShops, which
 * posts the user id to the server. No adapter is attached in this class; the reply is handed to
 * ApiResponseHandler.
 */
package com.obtenia.shopping.followed;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.AppInitializer;
import app.base.BaseActivity;
import app.base.UserSession;
import app.decoration.GridSpacingDecoration;
import app.helpers.ActivityHelper;
import app.shop.ui.BackClickListener;
import app.chat.ApiResponseHandler;
import app.adapters.TabClickListener;
import app.utils.AppUtils;

import app.network.PostRequest;
import com.obtenia.shopping.R;

import java.util.HashMap;

public class FollowedShopActivity extends BaseActivity {

    public static final int NO_RESULT_CODE = 0;
    /**
     * Column count shared by the GridLayoutManager and the GridSpacingDecoration, so the spacing
     * is worked out for the same number of columns the grid really has.
     */
    private static final int GRID_SPAN_COUNT = 3;
    private static final int GRID_SPACING = 20;

    public UserSession session;

    // UI Components
    public ImageView backButton, searchButton;
    public RecyclerView followedShopList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new UserSession(this);

        // Locale and layout direction are set before setContentView, so the inflated views take on
        // the stored language and its text direction.
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, UserSession.getLanguage());

        AppInitializer.initialize();
        setContentView(R.layout.activity_followed_shop);
        backButton = findViewById(R.id.iv_back);
        searchButton = findViewById(R.id.iv_search);
        followedShopList = findViewById(R.id.recycler_list);

        session = new UserSession(this);

        backButton.setOnClickListener(new BackClickListener(this, 6));
        searchButton.setOnClickListener(new TabClickListener(3));

        followedShopList.setLayoutManager(new GridLayoutManager(this, GRID_SPAN_COUNT));
        // Must receive the same span count as the layout manager above, or the gaps would be
        // computed for the wrong number of columns.
        followedShopList.addItemDecoration(new GridSpacingDecoration(GRID_SPAN_COUNT, GRID_SPACING, true));

        // Runs only after every view is looked up and configured, so the list exists before the
        // request is sent.
        loadFollowedShops();
    }

    private void loadFollowedShops() {
        HashMap<String, String> postData = new HashMap<>();
        // follower_list is sent as "1" together with the current user id; the reply goes to
        // ApiResponseHandler with code 27.
        postData.put("user_id", UserSession.getUserId());
        postData.put("follower_list", "1");

        new PostRequest(this, "https://store.example/Api/user_profile_details", postData, false,
                new ApiResponseHandler(this, 27));
    }
}
