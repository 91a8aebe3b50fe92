/*
 * Application subclass that holds process-wide state. It keeps a static instance set in onCreate,
 * a languageCode that activities read when they attach, and a Volley RequestQueue built on first
 * use. attachBaseContext hands off to installMultiDex, which attaches the base context first and
 * installs MultiDex only on devices below Lollipop.
 */
package com.obtenia.shopping.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.util.HashSet;

import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.network.ServerUrl;

public class GlobalClass extends Application {

    public RequestQueue requestQueue;


    /**
     * Null until onCreate runs, so getInstance returns null if called earlier.
     */
    public static GlobalClass instance;

    /**
     * Defaults to "tr" and is read by StoreDetailsActivity.attachBaseContext.
     */
    public String languageCode = "tr";
    public static synchronized GlobalClass getInstance() {
        return instance;
    }


    /**
     * The first call builds and starts the queue, and every later call reuses it, so all requests
     * share one cache and one network stack.
     */
    public final void addToRequestQueue(Request req) {
        if (requestQueue == null) {
            // Built as Volley.newRequestQueue builds it, without that helper, whose fallback to the
            // legacy Apache HTTP client needs classes newer Android versions lack.
            requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack(ServerUrl.REWRITER)));
            // Without start the dispatcher threads never run and added requests would never be
            // sent.
            requestQueue.start();
        }
        requestQueue.add(req);
    }

    @Override
    public final void attachBaseContext(Context base) {
        installMultiDex(base);
    }

    public final void installMultiDex(Context base) {
        // Must come first: getApplicationInfo below needs the base context attached.
        super.attachBaseContext(base);
        Log.i("MultiDex", "Installing application");
        String message;
        // From API 21 the runtime loads secondary dex files itself, so the library install is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    // Returns before the final log, so this path logs only the message above.
                    return;
                }
                MultiDex.install(this);
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Rethrown unchecked so a failed install stops app startup rather than letting it
                // run without its secondary dex classes.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        Log.i("MultiDex", message);

    }

    @Override
    public final void onCreate() {
        super.onCreate();
        GlobalClass.instance = this;

        getApplicationContext();

    }
}
