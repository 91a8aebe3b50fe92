package app.network;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.obtenia.shopping.utils.GlobalClass;

import java.util.HashMap;

/**
 * The app's POST helper: posts params as a form with the API key header through the app's Volley
 * queue, shows a progress dialog while it runs when asked, and hands the reply's JSON, or null
 * when the request fails or the body is not JSON, to the callback.
 */
public class PostRequest {
    /** Log tag of the reply handler. */
    public final String logTag = "Shop App ++ >>";
    public final KProgressHUD progress;

    public PostRequest(Context context, String url, HashMap params, boolean showProgress, JsonResultCallback callback) {
        this.progress = showProgress ? new KProgressHUD(context).setUp().show() : null;
        GlobalClass.getInstance().addToRequestQueue(new ApiRequest(url,
                new StringResponseHandler(this, showProgress, callback, 0),
                new ErrorToastHandler(this, showProgress, callback, context, 0), params, 0));
    }

    /** Dismisses the client's progress dialog, if it shows one. */
    public static void hideProgress(PostRequest client) {
        if (client.progress != null) {
            client.progress.dismiss();
        }
    }
}
