package player;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;

import analytics.EventCollector;
import media.EventQueue;

/**
 * Stand-in for ExoPlayerImpl's core as VideoPlayerActivity.onStop releases it: the playback
 * worker (whose shutdown releases the real player), the listener event queue, the playback thread,
 * the analytics collector, the bandwidth meter and the playback state.
 */
public class PlayerCore {
    /** The internal playback worker; shutting it down releases the real player. */
    public static class Worker {
        public final ExoPlayer player;

        public Worker(ExoPlayer player) {
            this.player = player;
        }

        /** True when the player was released cleanly. */
        public boolean shutdown() {
            player.release();
            return true;
        }
    }

    /** The playback thread's handler (here on the player's own looper). */
    public static class PlaybackThread {
        public final Handler handler;

        public PlaybackThread(Looper looper) {
            handler = new Handler(looper);
        }
    }

    public final Worker worker;
    public final EventQueue events = new EventQueue();
    public final PlaybackThread playbackThread;
    public final EventCollector analytics;
    public final Object bandwidth = new bandwidth.BandwidthTracker();
    public PlaybackState state = new PlaybackState(1, null);

    public PlayerCore(ExoPlayer player, EventCollector analytics) {
        this.worker = new Worker(player);
        this.playbackThread = new PlaybackThread(player.getApplicationLooper());
        this.analytics = analytics;
    }
}
