/*
 * Shows one content page in a WebView. The page slug comes from the "content_key" intent extra and
 * is posted to the content endpoint, and ApiResponseHandler with code 10 receives the reply. The
 * status bar is recolored and the back button is wired to BackClickListener.
 */
package com.obtenia.shopping.webcontent;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.PostRequest;
import com.obtenia.shopping.R;

import app.shop.ui.BackClickListener;
import app.chat.ApiResponseHandler;

import app.base.BaseActivity;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

public class TermsandContionsActivity extends BaseActivity {
    public static final int initialFlag = 0;
    public ImageView backButton;
    public TextView titleText;
    public WebView contentWebView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_condition);


        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        contentWebView = findViewById(R.id.webview_content);

        Window window = getWindow();


        // setStatusBarColor takes effect only when the window draws system bar backgrounds and the
        // status bar is not translucent, hence these two flag changes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar_color));

        // Lets scripts inside the loaded content run.
        contentWebView.getSettings().setJavaScriptEnabled(true);

        backButton.setOnClickListener(new BackClickListener(this, 16));

        Bundle extras = getIntent().getExtras();
        // With no extras no request is sent and nothing is ever loaded into the WebView.
        if (extras != null) {
            String pageSlug = extras.getString("content_key");
            HashMap<String, String> params = new HashMap<>();
            params.put("slug", pageSlug);

            new PostRequest(
                    this,
                    "https://storefront.example/Api/content",
                    params, true, new ApiResponseHandler(this, 10)
            );
        }


    }

}
