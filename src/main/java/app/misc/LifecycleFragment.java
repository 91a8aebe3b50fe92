/*
 * Fragment that fans its lifecycle hooks out to LifecycleCallback objects stored by string key.
 * Each overridden hook records a state code and then visits every callback. w and E pair up: E
 * saves each callback's Bundle under its key, and w hands each callback back the Bundle saved
 * under that same key.
 */
package app.misc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import app.misc.r_2;

import app.misc.LifecycleCallback;

import app.misc.h_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends r_2 implements h_2
{
    /**
     * Keys name the callbacks and also their sub-bundles in saved state; the synchronizedMap
     * wrapper serializes individual put and get calls.
     */
    public final Map callbacks = Collections.synchronizedMap(new ArrayMap());
    /**
     * Last hook reached: 0 before any, then 1 from w, 2 from F, 3 from D, 4 from G and 5 from y.
     */
    public int state = 0;
    /**
     * The Bundle last passed to w, possibly null.
     */
    public Bundle savedBundle;

    static {
        new WeakHashMap<>();
    }

    @Override
    public final Activity getLifecycleActivity()
    {
        // N is null while the fragment has no host, and then the result is null too.
        androidx.fragment.app.u_2 host = this.N;

        return host == null ? null : (Activity) host.I;
    }

    /**
     * Only getClass is called on each callback, so callbacks get no notification from this dump.
     */
    @Override
    public final void f(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args)
    {
        super.f(prefix, descriptor, writer, args);
        Iterator iterator = this.callbacks.values().iterator();

        while(iterator.hasNext()) {
            ((LifecycleCallback)iterator.next()).getClass();
        }
    }

    @Override
    public final void u(int requestCode, int resultCode, Intent intent)
    {
        // Every callback receives the same result; none consumes it or stops the loop.
        super.u(requestCode, resultCode, intent);
        Iterator iterator = this.callbacks.values().iterator();
        while(iterator.hasNext()) {
            ((LifecycleCallback)iterator.next()).b(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void w(Bundle savedInstanceState)
    {
        super.w(savedInstanceState);
        this.state = 1;
        this.savedBundle = savedInstanceState;
        Iterator iterator = this.callbacks.entrySet().iterator();
        Map.Entry entry;
        while(iterator.hasNext()) {
            entry = (Map.Entry)iterator.next();
            ((LifecycleCallback)entry.getValue()).c(savedInstanceState != null ? savedInstanceState.getBundle((String)entry.getKey()) : null);
        }
    }

    @Override
    public final void y()
    {
        this.Y = true;
        this.state = 5;
        // As in f, callbacks are only touched through getClass, so none is notified of this hook.
        Iterator iterator = this.callbacks.values().iterator();
        while(iterator.hasNext()) {
            ((LifecycleCallback)iterator.next()).getClass();
        }
    }

    @Override
    public final void D()
    {
        this.Y = true;
        this.state = 3;
        Iterator iterator = this.callbacks.values().iterator();
        while(iterator.hasNext()) {
            ((LifecycleCallback)iterator.next()).d();
        }
    }

    @Override
    public final void E(Bundle outBundle)
    {
        // Each callback writes into its own fresh Bundle, so callbacks cannot overwrite one
        // another's keys.
        Iterator iterator = this.callbacks.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Bundle bundle = new Bundle();
            ((LifecycleCallback)entry.getValue()).e(bundle);
            outBundle.putBundle((String)entry.getKey(), bundle);
        }
    }

    @Override
    public final void F()
    {
        this.Y = true;
        this.state = 2;
        Iterator iterator = this.callbacks.values().iterator();
        while(iterator.hasNext()) {
            ((LifecycleCallback)iterator.next()).f();
        }
    }

    @Override
    public final void G()
    {
        this.Y = true;
        this.state = 4;
        Iterator iterator = this.callbacks.values().iterator();
        while(iterator.hasNext()) {
            ((LifecycleCallback)iterator.next()).g();
        }
    }
}
