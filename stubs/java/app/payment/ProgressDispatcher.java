package app.payment;

/** Stand-in for Play asset delivery's progress notifier; DispatchTask kind 3 calls its reporter. */
public class ProgressDispatcher {
    public final StatusReporter reporter;

    public ProgressDispatcher(StatusReporter reporter) {
        this.reporter = reporter;
    }
}
