package events;

/** Stand-in for ExoPlayer's ListenerSet.Event: invoke runs the event on one listener. */
public interface ListenerEvent {
    void invoke(Object listener);
}
