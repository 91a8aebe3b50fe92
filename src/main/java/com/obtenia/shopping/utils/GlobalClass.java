package com.obtenia.shopping.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.bumptech.glide.c_2;

import java.io.File;
import java.util.HashSet;

import multidex.MultiDexInstaller;

import network.NetworkLog;
import network.NetworkRequest;
import network.NetworkRequestQueue;

/**
 * Application subclass that holds the process-wide instance and a request queue created lazily.
 */
public class GlobalClass extends Application {

    public NetworkRequestQueue requestQueue;


    /**
     * Null until onCreate runs, including during attachBaseContext.
     */
    public static GlobalClass instance;

    /**
     * Default language used by activities that wrap their context with this code.
     */
    public String languageCode = "tr";
    public static synchronized GlobalClass getInstance() {
        return instance;
    }


    public final void addToRequestQueue(NetworkRequest req) {
        boolean debug = NetworkLog.DEBUG;
        // The queue is built on the first request and reused for every later one.
        if (requestQueue == null) {
            requestQueue = c_2.A(getApplicationContext());
        }

        NetworkRequestQueue queue = requestQueue;
        req.queue = queue;
        // The set is only changed while holding its own monitor.
        synchronized (queue.currentRequests) {
            queue.currentRequests.add(req);
        }
        // The sequence number is taken after the request is registered, so each added request gets
        // the next value.
        req.sequence = queue.sequenceGenerator.incrementAndGet();
        req.addMarker("add-to-queue");
        queue.onRequestAdded();
        // Requests that skip the cache go straight to the network queue
        if (!req.shouldCache) {
            queue.networkQueue.add(req);
        } else {
            queue.cacheQueue.add(req);
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Runs before onCreate, so secondary dex files are installed before any other app code
        // loads classes from them.
        installMultiDex(base);
    }

    public final void installMultiDex(Context base) {
        // Must come first, because getApplicationInfo needs the base context attached.
        super.attachBaseContext(base);
        HashSet installedApk = MultiDexInstaller.installedApk;
        Log.i("MultiDex", "Installing application");
        String message;
        // A VM with native multidex support needs no patching.
        if (MultiDexInstaller.vmMultidexCapable) {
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
                // Returns without logging "install done".
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                MultiDexInstaller.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // The failure is rethrown, so application startup stops.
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
