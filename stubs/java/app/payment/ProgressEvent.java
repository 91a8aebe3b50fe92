package app.payment;

/** Stand-in for a Play asset delivery progress update: pack name, status code and time. */
public class ProgressEvent {
    public final String name;
    public final int code;
    public final long time;

    public ProgressEvent(String name, int code, long time) {
        this.name = name;
        this.code = code;
        this.time = time;
    }
}
