package transport;

/** Stand-in for datatransport's TransportContext: the backend and priority events go to. */
public class Destination {
    public final String backendName;
    public final int priority;

    public Destination(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
