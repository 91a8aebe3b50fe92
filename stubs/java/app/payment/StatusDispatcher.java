package app.payment;

/** Stand-in for Play asset delivery's status notifier; DispatchTask kind 2 calls its reporter. */
public class StatusDispatcher {
    public final StatusReporter reporter;

    public StatusDispatcher(StatusReporter reporter) {
        this.reporter = reporter;
    }
}
