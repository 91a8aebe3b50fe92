/*
 * Shows the feedback screen for one product and requests that product's reviews. onCreate applies
 * the user's language and layout direction, reads the product id from the "product_id" extra and
 * wires the back button to BackClickListener index 3. It then posts the user id, product id and
 * paging fields, and ResponseCallback index 25 handles the reply.
 */
package com.obtenia.shopping.addReview;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.base.UserSession;

import app.shop.ui.BackClickListener;

import app.network.PostRequest;
import com.obtenia.shopping.R;

import java.util.HashMap;

import network.ResponseCallback;

import app.utils.AppUtils;

import app.helpers.ActivityHelper;

public class ReviewListActivity extends BaseActivity {
    public UserSession session;
    public static final int DEFAULT_VALUE = 0;
    public ImageView backButton;
    public TextView titleText;
    public RecyclerView reviewList;
    public String productId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new UserSession(this);
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, UserSession.getLanguage());
        setContentView(R.layout.activity_products_feedback);

        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        reviewList = findViewById(R.id.recycler_list);
        titleText.setText(this.getResources().getString(R.string.product_feedback));
        session = new UserSession(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The key here is "product_id", while AddReviewActivity reads "p_id".
            productId = extras.getString("product_id");
        }

        backButton.setOnClickListener(new BackClickListener(this, 3));

        // A layout manager is set, but no adapter is set in this class.
        reviewList.setLayoutManager(new LinearLayoutManager(this));
        HashMap param = new HashMap<>();
        param.put("user_id", UserSession.getUserId());
        param.put("product_id", productId);
        param.put("offset", "");
        param.put("per_page", "");

        // The request object is not kept; its only link back is the callback built from this
        // activity.
        new PostRequest(this, "https://shop.example/Api/product_reviewes", param, false, new ResponseCallback(this, 25));
    }
}
