/*
 * Stand-in for AdvancedWebView (im.delight.android.webview, Android-AdvancedWebView), which no
 * registry reachable here serves. Own code: a WebView that reports page events to one listener,
 * allows or blocks mixed content, and hands a file chooser's result back to the page.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * A WebView that tells its {@link Listener} when a page starts, finishes or fails, and opens the
 * system file chooser for upload fields.
 */
public class AdvancedWebView extends WebView {

    /** Page events of the web view. */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);
    }

    private WeakReference<Activity> activity;
    private Listener listener;
    private int requestCodeFilePicker = 51426;
    private ValueCallback<Uri[]> fileUploadCallback;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (listener != null && request.isForMainFrame()) {
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                Activity host = activity == null ? null : activity.get();
                if (host == null) {
                    return false;
                }
                if (fileUploadCallback != null) {
                    fileUploadCallback.onReceiveValue(null);
                }
                fileUploadCallback = callback;
                try {
                    host.startActivityForResult(params.createIntent(), requestCodeFilePicker);
                } catch (ActivityNotFoundException e) {
                    fileUploadCallback = null;
                    return false;
                }
                return true;
            }
        });
    }

    public void setListener(Activity activity, Listener listener) {
        setListener(activity, listener, requestCodeFilePicker);
    }

    /** The activity starts the file chooser and passes its result to {@link #onActivityResult}. */
    public void setListener(Activity activity, Listener listener, int requestCodeFilePicker) {
        this.activity = new WeakReference<>(activity);
        this.listener = listener;
        this.requestCodeFilePicker = requestCodeFilePicker;
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed
                ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /** Hands the chooser's picked files (none when cancelled) to the page's upload field. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != requestCodeFilePicker || fileUploadCallback == null) {
            return;
        }
        Uri[] uris = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getDataString() != null) {
                uris = new Uri[]{Uri.parse(intent.getDataString())};
            } else if (intent.getClipData() != null) {
                uris = new Uri[intent.getClipData().getItemCount()];
                for (int i = 0; i < uris.length; i++) {
                    uris[i] = intent.getClipData().getItemAt(i).getUri();
                }
            }
        }
        fileUploadCallback.onReceiveValue(uris);
        fileUploadCallback = null;
    }

    /** Goes back one page when it can; true when there was no page left and the caller may leave. */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    /** Detaches the view and frees it; call from the activity's onDestroy. */
    public void onDestroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }
}
