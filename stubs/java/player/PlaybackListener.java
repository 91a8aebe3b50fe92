package player;

import media.MediaData;

/** Stand-in for ExoPlayer's analytics listener callback for a downstream media event. */
public interface PlaybackListener {
    void onMediaEvent(Object eventTime, MediaData mediaData);
}
