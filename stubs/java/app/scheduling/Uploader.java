/*
 * Only keeps the nine objects it is built from; unlike datatransport's Uploader, it has no upload
 * methods and sends no events.
 */
package app.scheduling;

import android.content.Context;

import java.util.concurrent.Executor;

import app.backend.BackendRegistry;
import app.store.EventStore;
import app.store.MetricsStore;
import app.sync.SyncGuard;
import app.time.Clock;

/** Stand-in for datatransport's Uploader, holding what its Dagger factory builds it from. */
public class Uploader {
    public final Context context;
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final Executor executor;
    public final SyncGuard guard;
    public final Clock clock;
    public final Clock uptimeClock;
    public final MetricsStore metricsStore;

    public Uploader(Context context, BackendRegistry backendRegistry, EventStore eventStore,
            WorkScheduler workScheduler, Executor executor, SyncGuard guard, Clock clock, Clock uptimeClock,
            MetricsStore metricsStore) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.metricsStore = metricsStore;
    }
}
