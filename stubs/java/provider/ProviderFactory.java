package provider;

/** Stand-in for firebase-messaging's broadcast-status continuation: maps a finished request to a code. */
public interface ProviderFactory {
    Object mapStatusCode(tasks.StatusRequest request);
}
