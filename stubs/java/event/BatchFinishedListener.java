package event;

/** Stand-in for ExoPlayer's ListenerSet.IterationFinishedEvent. */
public interface BatchFinishedListener {
    void onBatchFinished(Object listener, EventFlags flags);
}
