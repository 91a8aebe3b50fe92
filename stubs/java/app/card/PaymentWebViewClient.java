package app.card;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.payment.DispatchTask;

import com.fenlalio.mobilepaymentssdk.Secure3DActivity;

/**
 * Stands in for the card-payment SDK's 3-D Secure page client, which no registry serves: it shows
 * the page's address under the title and the progress bar while a page loads. task is the
 * DispatchTask that opened the page; its second slot holds the Secure3DActivity.
 */
public final class PaymentWebViewClient extends WebViewClient {

    public final DispatchTask task;
    public final int kind;

    public PaymentWebViewClient(DispatchTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Secure3DActivity activity = (Secure3DActivity) task.second;
        activity.urlText.setText(url);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ((Secure3DActivity) task.second).progressBar.setVisibility(View.GONE);
    }
}
