package provider;

/** Stand-in for a Dagger provider as Play asset delivery's pack scan (RunnableDispatcher kind 18) reads it. */
public interface LazyProvider {
    Object get();
}
