package playback;

import app.shop.ui.Releasable;

/** Stand-in for an ExoPlayer holder of something to release when the player lets go of it. */
public class ReleasableHolder {
    public final Releasable releasable;

    public ReleasableHolder(Releasable releasable) {
        this.releasable = releasable;
    }
}
