package app.scheduling;

/** Stand-in for datatransport's work scheduler, a type its Dagger factory passes along. */
public interface WorkScheduler {
}
