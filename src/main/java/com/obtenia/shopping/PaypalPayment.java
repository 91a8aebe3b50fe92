/*
 * Opens a PayPal checkout page in an embedded web view for an amount passed in the launching
 * intent, and reports the outcome to the caller as an activity result. onCreate builds the
 * checkout query from the fixed fields and the amount. The listener callbacks watch each page
 * start: a page under the success return address finishes the screen with RESULT_OK and a txn_id
 * extra, a page under the cancel address finishes it with RESULT_CANCELED, and any other page
 * toggles the progress bar. The lifecycle overrides pass pause, resume, back presses and activity
 * results to the web view, and tear it down on destroy.
 */
package com.obtenia.shopping;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.base.BaseActivity;

import im.delight.android.webview.AdvancedWebView;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

public class PaypalPayment extends BaseActivity implements AdvancedWebView.Listener
{
    public ProgressBar progressBar;
    public AdvancedWebView webView;
    
	public final String paypalUrl = "https://www.paypal.com/cgi-bin/webscr";
	public final String businessEmail = "payments@shop.example";
    /**
     * The return and cancel addresses go into the query and are also the prefixes that
     * onPageStarted matches.
     */
    public final String returnUrl = "https://shop.example/Frontend/paypal_success";
    public final String cancelUrl = "https://shop.example/Frontend/paypal_cancel";
    public final String notifyUrl = "https://shop.example/Frontend/paypal_notify";
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal);

        progressBar = findViewById(R.id.progress_bar);
        
        webView = findViewById(R.id.webview);
        // registers this activity as host and listener of the web view, with its file picker request code
        webView.setListener(this, this, 51426);
        webView.setMixedContentAllowed(false);

        Bundle extras = getIntent().getExtras();
        String amount = "";
        if (extras != null) {
          // A decimal comma becomes a point, so "12,50" is sent as "12.50".
          amount = extras.getString("amount").replace(",", ".");
        }
        // item_number is a millisecond timestamp taken when the screen opens.
        String url = paypalUrl + "?cmd=_xclick&no_note=1&lc=DE&bn=PP-BuyNowBF:btn_buynow_LG.gif:NonHostedGuest" +
                "&item_number=" + System.currentTimeMillis() + "&submit=Submit Payment&business=" + businessEmail +
                "&return=" + returnUrl + "&cancel_return=" + cancelUrl + "&notify_url=" + notifyUrl +
                "&item_name=Example Shop&amount=" + Uri.encode(amount) + "&currency_code=EUR";

        Log.d("URL", "url = " + url);
        webView.loadUrl(url);
    }

    /**
     * PayPal sends the buyer back to one of the shop's return addresses. The success return
     * carries the transaction id (tx, or txn_id), which checkout posts with the order; the cancel
     * return closes this screen with no order.
     */
    @Override
    public final void onPageStarted(String url, Bitmap favicon) {
        // startsWith matches the address followed by any query string, so returnUrl + "?tx=ABC"
        // finishes with txn_id "ABC".
        if (url.startsWith(returnUrl)) {
            Uri uri = Uri.parse(url);
            String txnId = uri.getQueryParameter("tx");
            if (txnId == null) {
                txnId = uri.getQueryParameter("txn_id");
            }
            Intent data = new Intent();
            // A return without either parameter still reports RESULT_OK, with an empty string as
            // the id.
            data.putExtra("txn_id", txnId == null ? "" : txnId);
            setResult(RESULT_OK, data);
            finish();
            // Returning here keeps the progress bar hidden while the activity finishes.
            return;
        }
        if (url.startsWith(cancelUrl)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The spinner stays visible until onPageFinished or onPageError hides it.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(String url) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageError(int errorCode, String description, String failingUrl) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPause() {
        // The web view is paused before the activity and resumed after it in onResume.
        webView.onPause();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // detach the web view from its parent before destroying it
        try {
            ((ViewGroup) webView.getParent()).removeView(webView);
        } catch (Exception ignored) {
        }
        // Failures here are ignored so that destroy and super.onDestroy still run.
        try {
            webView.removeAllViews();
        } catch (Exception ignored) {
        }
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public final void onBackPressed() {
        // Back moves through the web view's history first, and leaves the screen only when there
        // is none.
        if (!webView.canGoBack()) {
            super.onBackPressed();
        } else {
            webView.goBack();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // hands the file chooser result to the web view's pending upload callbacks
        webView.onActivityResult(requestCode, resultCode, intent);
    }
}
