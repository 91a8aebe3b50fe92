package app.requests;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.obtenia.shopping.utils.GlobalClass;

import app.network.ApiHeaderRequest;
import app.network.JsonCallback;
import app.network.JsonResponseHandler;

/**
 * The app's GET helper for lists the screens load without parameters (countries, company types,
 * settings): fetches the URL as JSON with the API key header through the app's Volley queue,
 * shows a progress dialog while it runs when asked, and hands the JSON, or null on failure, to
 * the callback.
 */
public class CountriesRequest {
    public final KProgressHUD progress;

    public CountriesRequest(Context context, String url, boolean showProgress, JsonCallback callback) {
        this.progress = showProgress ? new KProgressHUD(context).setUp().show() : null;
        GlobalClass.getInstance().addToRequestQueue(
                new ApiHeaderRequest(url, new JsonResponseHandler(this, callback, showProgress)));
    }
}
