package app.event;

/** Stand-in for an ExoPlayer internal event callback: an event code and its data. */
public interface EventListener {
    void onEvent(int code, Object data);
}
