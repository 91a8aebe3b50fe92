package events;

/** Stand-in for the ExoPlayer listener event (R8 lambda) that reports a release timeout. */
public class PlayerEvent {
    public final int kind;

    public PlayerEvent(int kind) {
        this.kind = kind;
    }
}
