/*
 * Shows the order confirmation screen, which the back key cannot leave. It reads group and product
 * extras, and shows the share button only when a real group id arrived.
 */
package com.obtenia.shopping.cartAndCheckoutPage;

import android.os.Bundle;
import android.view.WindowManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.obtenia.shopping.R;

import app.base.AppInitializer;
import app.base.BaseActivity;
import app.base.UserSession;

import app.cart.OrderSuccessClickListener;

import app.utils.AppUtils;

import app.helpers.ActivityHelper;

public class OrderSuccessActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public UserSession sessionHelper;
    public AppCompatButton goHomeButton, shareProductButton;
    public String groupId = "", productId = "", productName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionHelper = new UserSession(this);
        // Apply saved language
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, sessionHelper.getLanguage());
        AppInitializer.initialize();

        // The soft keyboard is kept hidden because this screen has no text entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_success_order);

        goHomeButton = findViewById(R.id.btn_goto_home);
        shareProductButton = findViewById(R.id.btn_share_product);

        sessionHelper = new UserSession(this);

        goHomeButton.setOnClickListener(new OrderSuccessClickListener(OrderSuccessActivity.this, 0));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys become "0". If there are no extras at all, groupId stays "", and the
            // check below also rejects that.
            groupId = extras.getString("group_id", DEFAULT_VALUE + "");
            productId = extras.getString("product_id", DEFAULT_VALUE + "");
            productName = extras.getString("product_name", DEFAULT_VALUE + "");
            extras.getString("product_image", DEFAULT_VALUE + "");
        }

        // The share button is hidden for both "0" and an empty id, so only a group purchase shows
        // it.
        if (!groupId.equals("0") && !groupId.isEmpty()) {
            shareProductButton.setVisibility(View.VISIBLE);
        } else {
            shareProductButton.setVisibility(View.GONE);
        }

        shareProductButton.setOnClickListener(new OrderSuccessClickListener(OrderSuccessActivity.this, 1));
    }

    /**
     * Left empty, so back presses do nothing and the screen can only be left through its buttons.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super stops the back key from reaching the default
        // handling on this path too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
