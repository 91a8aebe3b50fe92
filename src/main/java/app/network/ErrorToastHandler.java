/*
 * Volley error listener for a PostRequest. It optionally hides the client's progress, reports null
 * to the callback, logs the error message and cause, and shows a short "Server error" toast. Both
 * mode branches run the same steps.
 */
package app.network;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public final class ErrorToastHandler implements ErrorListener {
    public final PostRequest client;
    public final boolean dismissProgress;
    public final JsonResultCallback callback;
    /**
     * Used only to show the toast.
     */
    public final Context context;
    public final int mode;

    public ErrorToastHandler(PostRequest client, boolean dismissProgress, JsonResultCallback callback, Context context, int mode) {
        this.mode = mode;
        this.client = client;
        this.dismissProgress = dismissProgress;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.mode) {
            case 0:
                if (this.dismissProgress) {
                    // Progress is hidden first so it does not stay visible if a later step throws.
                    PostRequest.hideProgress(this.client);
                }
                // The callback runs before logging and the toast, so an exception it throws skips
                // both.
                this.callback.onResult(null);
                VolleyLog.e("Error: %s", error.getMessage());
                VolleyLog.e("Error: %s", error.getCause());
                Toast.makeText(this.context, "Server error", Toast.LENGTH_SHORT).show();
                break;
            default:
                if (this.dismissProgress) {
                    PostRequest.hideProgress(this.client);
                }
                this.callback.onResult(null);
                VolleyLog.e("Error: %s", error.getMessage());
                VolleyLog.e("Error: %s", error.getCause());
                Toast.makeText(this.context, "Server error", Toast.LENGTH_SHORT).show();
                break;
        }


    }
}
