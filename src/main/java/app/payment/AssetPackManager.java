/*
 * Holds a pack service, a state registry and two lazily resolved providers, and responds to state
 * changes by turning the registry on or off. When the registry is switched on and had no receiver
 * beforehand, it submits a RunnableDispatcher of kind 18 to the executor taken from the executor
 * provider.
 */
package app.payment;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.RunnableDispatcher;

import app.listeners.ListenerRegistry;
import app.logging.Logger;
import assetpacks.CachedProvider;
import assetpacks.Lazy;

import java.util.concurrent.Executor;

public final class AssetPackManager {

	public static final Logger LOGGER = new Logger("AssetPackManager", 1);

	public final PackService packStore;

	public final Lazy backgroundProvider;

	public final PackStateRegistry stateHolder;

	public final Lazy executorProvider;

	/**
	 * Read by the installed-pack scan (androidx.activity.RunnableDispatcher kind 18); the constructor R8 kept does
	 * not take them, so they stay unset until a caller fills them.
	 */
	public Object loaderProvider;

	public assetpacks.AssetPackStorage storage;

	public AssetPackManager(PackService packStore, Lazy backgroundProvider, PackStateRegistry stateHolder, Lazy executorProvider) {
		new Handler(Looper.getMainLooper());
		this.packStore = packStore;
		this.backgroundProvider = backgroundProvider;
		this.stateHolder = stateHolder;
		this.executorProvider = executorProvider;
	}

	/**
	 * The receiver check runs under the registry's lock and before setEnabled, so it sees the
	 * state from before this call. Calling with false never submits work, and calling with true
	 * again while a receiver is already set submits nothing.
	 */
	public final void handleStateChange(boolean active) {
		ListenerRegistry registry = this.stateHolder;
		boolean wasRegistered = false;
		synchronized (registry) {
			if (registry.receiver != null) {
				wasRegistered = true;
			}
		}
		this.stateHolder.setEnabled(active);
		if (active && !wasRegistered) {
			// The Lazy is cast to CachedProvider to resolve the executor, so passing any other
			// Lazy implementation fails here with ClassCastException.
			Executor executor = (Executor) ((CachedProvider) this.executorProvider).get();
			executor.execute(new RunnableDispatcher(this, 18));
		}
	}
}
