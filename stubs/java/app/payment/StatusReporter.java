package app.payment;

/** Stand-in for Play asset delivery's status callback: a pack's name, status code and time. */
public interface StatusReporter {
    void report(String packName, int code, long time);
}
