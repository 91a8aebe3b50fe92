package app.payment;

import android.content.Context;

import assetpacks.Provider;

/** Stand-in for Play asset delivery's Dagger context module: it provides the app context. */
public class ContextProvider implements Provider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
