package event;

/** Stand-in for ExoPlayer's ListenerSet.Event: an action run on each listener. */
public interface ListenerAction {
    void accept(Object listener);
}
