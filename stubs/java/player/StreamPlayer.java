package player;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.Collections;
import java.util.List;

import analytics.EventCollector;

/**
 * Stand-in for the insides of ExoPlayer's SimpleExoPlayer/ExoPlayerImpl, which
 * VideoPlayerActivity.onStop releases step by step (R8 inlined release() there). It wraps the real
 * player the screen builds: the parts are plain holders of what the release touches, and the
 * playback worker's shutdown releases the real player.
 */
public class StreamPlayer {
    /** A component that is switched on and off (the becoming-noisy manager). */
    public static class Switch {
        public boolean active;

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    /** A wake or wifi lock the player holds while playing. */
    public static class Lock {
        public boolean held;

        public void setHeld(boolean held) {
            this.held = held;
        }
    }

    public final ExoPlayer player;
    public final Looper looper;
    public AudioTrack audioTrack;
    public final Switch noisyManager = new Switch();
    public final VolumeManager volumeManager;
    public final Lock wakeLock = new Lock();
    public final Lock wifiLock = new Lock();
    public final FocusManager focusManager = new FocusManager();
    public final PlayerCore core;
    public final EventCollector analytics;
    public Surface surface;
    public List cues = Collections.emptyList();

    public StreamPlayer(Context context, ExoPlayer player) {
        this.player = player;
        this.looper = player.getApplicationLooper();
        this.volumeManager = new VolumeManager(context);
        this.analytics = new EventCollector(new Handler(looper));
        this.core = new PlayerCore(player, analytics);
    }

    /** The player may be used only on the thread it was built on. */
    public void checkThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    /** The real player let go of its surface when it was released; nothing is left to detach. */
    public void detachSurface() {
    }
}
