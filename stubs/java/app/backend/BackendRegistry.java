package app.backend;

/** Stand-in for datatransport's backend registry, a type its Dagger factory passes along. */
public interface BackendRegistry {
}
