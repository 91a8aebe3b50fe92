package app.payment;

/** Stand-in for a Play asset delivery status update: pack name, status code and time. */
public class StatusEvent {
    public final String name;
    public final int code;
    public final long time;

    public StatusEvent(String name, int code, long time) {
        this.name = name;
        this.code = code;
        this.time = time;
    }
}
