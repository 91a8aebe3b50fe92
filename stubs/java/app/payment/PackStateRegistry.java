package app.payment;

import android.content.Context;

import com.google.android.play.core.assetpacks.zzbn;

import app.listeners.ListenerRegistry;
import assetpacks.Lazy;

/**
 * Stand-in for Play asset delivery's pack-state listener registry: it keeps the newest state it was
 * told about per pack.
 */
public class PackStateRegistry extends ListenerRegistry {
    public final Context context;
    public final java.util.HashMap states = new java.util.HashMap();

    public PackStateRegistry(Context context, PackStorage storage, TaskCoordinator coordinator, Lazy service,
            SessionTracker sessions, DownloadSettings settings, Lazy executor, Lazy backgroundExecutor,
            PackCleaner cleaner) {
        this.context = context;
    }

    public synchronized void notifyState(zzbn state) {
        states.put(state.name, state);
    }
}
