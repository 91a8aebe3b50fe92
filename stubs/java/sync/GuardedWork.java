package sync;

/** Stand-in for datatransport's SynchronizationGuard.CriticalSection: work run under the guard. */
public interface GuardedWork {
    Object execute();
}
