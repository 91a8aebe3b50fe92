/*
 * Opens a web view for the 3-D Secure step, set up from the card, amount and merchant data carried
 * in the launch intent. onCreate stores those extras in fields, looks up the views, shows the
 * progress bar from 0 and posts a DispatchTask with the rewritten gateway address to the UI
 * thread. onDestroy stops any loading and cancels the timeout timer, so no page load or timer runs
 * after the screen is gone.
 */
package com.fenlalio.mobilepaymentssdk;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.BaseActivity;

import app.network.ServerUrl;
import app.payment.DispatchTask;

import com.obtenia.shopping.R;

import java.util.Timer;

public class Secure3DActivity extends BaseActivity {

	public WebView webView;
	
	public String cardPan;
	public String expDate;
	public float amount;
	public String currency;
	public String bin;
	public String mid;
	public String billingDescriptor;
	public String walletId;
	public String email = "";
	
	public ProgressBar progressBar;
	
	public ImageView logos;
	public TextView verifyingText;
	public TextView urlText;
	
	public boolean isActive = true;

	public LinearLayout titleBar;

	public Timer timeoutTimer;

	/**
	 * Returns height first, for example "2340x1080" for a screen 1080 pixels wide and 2340 tall;
	 * it uses getRealMetrics, so the size is the full display's, and any exception leaves the
	 * result as "".
	 */
	public final String getScreenResolution() {
		String res = "";
		try {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			Display display = getWindowManager().getDefaultDisplay();
			display.getRealMetrics(displayMetrics);

			final int width = displayMetrics.widthPixels;
			int height = displayMetrics.heightPixels;

			res = height + "x" + width;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

    public static final int RESULT_NONE = 0;

    @Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_browser_secure_3d);
		
		cardPan = getIntent().getStringExtra("card_pan");
		expDate = getIntent().getStringExtra("exp_date");
		// A missing amount extra gives 1, not 0.
		amount = getIntent().getFloatExtra("amount", 1);
		currency = getIntent().getStringExtra("currency");
		bin = getIntent().getStringExtra("bin");
		mid = getIntent().getStringExtra("mid");
		billingDescriptor = getIntent().getStringExtra("billing_descriptor");
		walletId = getIntent().getStringExtra("wallet_id");
		email = getIntent().getStringExtra("email");

		webView = (WebView) findViewById(R.id.web_view);
		progressBar = (ProgressBar) findViewById(R.id.web_view_progress_bar);
		verifyingText = (TextView) findViewById(R.id.verifying_text);
		urlText = (TextView) findViewById(R.id.url_text);
		logos = (ImageView) findViewById(R.id.logos);
		titleBar = (LinearLayout) findViewById(R.id.title_bar);
		
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
		
		// The gateway address goes through ServerUrl.rewrite before use, so the address actually
		// loaded is whatever that returns.
		final String url = ServerUrl.rewrite("https://devs.payments.example/tdsgateway/");

		// The task gets this activity, the address and 9, and is posted with runOnUiThread.
		runOnUiThread(new DispatchTask(this, url, 9));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		webView.stopLoading();
		// Set to null after cancelling, so a later check sees no timer.
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
	}
}
