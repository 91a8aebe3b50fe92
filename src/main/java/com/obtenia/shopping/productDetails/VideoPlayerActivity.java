/*
 * Plays one video in an ExoPlayer attached to a PlayerView. onCreate colours the status bar and
 * builds the player with a single media item. It also attaches the shared event logger and starts
 * playback once the media is prepared, while the back and fullscreen icons route clicks to
 * PlayerClickListener. On stop, the player's parts are released one by one through a StreamPlayer
 * wrapper and the field is set to null. onStart checks that field and rebuilds the player from the
 * stored videoLink when it is null. The player and videoLink fields are the state carried between
 * these lifecycle methods.
 */
package com.obtenia.shopping.productDetails;

import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obtenia.shopping.R;

import base.VolumeReceiver;
import app.base.BaseActivity;

import state.ExpandState;

import app.adapter.PlayerClickListener;
import app.adapter.PlayerEventLogger;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.utils.AppUtils;

import strings.FieldValidator;

import bandwidth.BandwidthTracker;

import player.FocusManager;
import player.LibraryInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import player.PlaybackState;
import player.PlayerCore;
import player.StreamPlayer;
import player.VolumeManager;

import media.EventQueue;
import media.Platform;
import media.PostHandler;

import analytics.EventCollector;
import analytics.EventStamp;
import analytics.StampEvent;

import events.PlayerEvent;

import text.TextSizes;

/**
 * Plays the single video passed as "video_link". The player is built in onCreate and is torn
 * down in onStop; onStart builds it again when the screen comes back after a stop.
 */
public class VideoPlayerActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;
    public final String logTag = this.getClass().getName();
    public ImageView ivBack, fullscreenIcon;
    public PlayerView playerView;
    public String videoLink = "";
    public boolean landscape = false;
    public ExoPlayer player;
    /**
     * The same listener object is added to every player built in this class, both the one from
     * onCreate and any rebuilt in onStart.
     */
    public final PlayerEventLogger playerListener = new PlayerEventLogger(VideoPlayerActivity.this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);
        playerView = findViewById(R.id.video_view);
        fullscreenIcon = findViewById(R.id.exo_fullscreen_icon);
        ivBack = findViewById(R.id.iv_back);
        Window window = getWindow();
        // Drawing the system bar backgrounds and clearing the translucent status flag are both
        // required for setStatusBarColor below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Context applicationContext = getApplicationContext();
        window.setStatusBarColor(ContextCompat.getColor(applicationContext, R.color.status_bar_color));

        ivBack.setOnClickListener(new PlayerClickListener(this, 0));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getString returns null when the key is absent, which is why the URI step below
            // checks for null.
            videoLink = extras.getString("video_link");
            ExoPlayer.Builder builder = new ExoPlayer.Builder(VideoPlayerActivity.this);
            player = builder.build();
            String link = videoLink;
            MediaItem.Builder itemBuilder = new MediaItem.Builder();
            // A null link leaves the item without a URI instead of calling Uri.parse(null), which
            // throws a NullPointerException.
            itemBuilder.setUri(link == null ? null : Uri.parse(link));

            MediaItem mediaItem = itemBuilder.build();

            List<MediaItem> list = Collections.singletonList(mediaItem);
            player.setMediaItems(list);
            player.addListener(playerListener);
            player.setPlayWhenReady(true);
            // prepare starts loading the media. Because playWhenReady is already true, playback
            // begins as soon as enough data is buffered.
            player.prepare();
            player.setPlayWhenReady(true);
            playerView.setPlayer(player);
        }

        fullscreenIcon.setOnClickListener(new PlayerClickListener(this, 1));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Release the player and everything it holds
        StreamPlayer current = player == null ? null : new StreamPlayer(this, player);
        if (current != null) {
            current.checkThread();
            // Below SDK 21, an AudioTrack held by the wrapper is released and its reference
            // cleared.
            if (Platform.sdkVersion < 21) {
                AudioTrack audioTrack = current.audioTrack;
                if (audioTrack != null) {
                    audioTrack.release();
                    current.audioTrack = null;
                }
            }
            current.noisyManager.setActive(false);
            VolumeManager volumeManager = current.volumeManager;
            VolumeReceiver receiver = volumeManager.receiver;
            if (receiver != null) {
                // Unregistering throws if the receiver is no longer registered. That failure is
                // logged as a warning, and the field is cleared either way, so later code sees no
                // receiver.
                try {
                    volumeManager.context.unregisterReceiver(receiver);
                } catch (RuntimeException e) {
                    AppUtils.logWarning("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.receiver = null;
            }
            // Both locks are let go, so playback no longer keeps the CPU or the wifi radio awake.
            current.wakeLock.setHeld(false);
            current.wifiLock.setHeld(false);
            FocusManager focusManager = current.focusManager;
            // The listener is cleared before abandon, so no focus callback reaches the player that
            // is being released.
            focusManager.listener = null;
            focusManager.abandon();
            PlayerCore core = current.core;
            // The hex identity hash tags the release log line with this particular core instance.
            String hash = Integer.toHexString(System.identityHashCode(core));
            String device = Platform.deviceDescription;
            HashSet modules = LibraryInfo.modules;
            String modulesLabel;
            // modulesLabel is read under the LibraryInfo class lock so the value logged is not
            // torn by a concurrent writer.
            synchronized (LibraryInfo.class) {
                modulesLabel = LibraryInfo.modulesLabel;
            }
            Log.i("ExoPlayerImpl",
                    FieldValidator.startBuilder(TextSizes.lengthPlus(modulesLabel, TextSizes.lengthPlus(device, TextSizes.lengthPlus(hash, 36))), "Release ", hash, " [ExoPlayerLib/2.15.0] [", device)
                    .append("] [").append(modulesLabel).append("]").toString());
            // When core.worker.shutdown() returns false, an event is queued under 11 and flushed
            // before the event queue is released on the next line.
            if (!core.worker.shutdown()) {
                EventQueue events = core.events;
                events.queue(11, new PlayerEvent(13));
                events.flush();
            }
            core.events.release();
            // A null token removes every pending callback and message from the playback thread's
            // handler, so none of them runs against the released core.
            core.playbackThread.handler.removeCallbacksAndMessages(null);
            EventCollector coreAnalytics = core.analytics;
            // The analytics collector is removed from the bandwidth dispatcher only when one was
            // attached.
            if (coreAnalytics != null) {
                ((BandwidthTracker) core.bandwidth).dispatcher.remove(coreAnalytics);
            }
            // The state is rebuilt in two steps and both are stored. Afterwards, the buffered
            // position equals the current position and the total buffered is zeroed, so the final
            // state reports nothing buffered ahead.
            PlaybackState stopped = core.state.withState(1);
            core.state = stopped;
            PlaybackState released = stopped.withPeriod(stopped.periodId);
            core.state = released;
            released.bufferedPosition = released.position;
            core.state.totalBuffered = 0L;
            EventCollector analytics = current.analytics;
            EventStamp stamp = analytics.currentStamp();
            // The stamp is stored under 1036 before it is sent with the same key. ensureNotNull
            // then checks the handler before the release task is posted to it.
            analytics.stamps.put(1036, stamp);
            analytics.send(stamp, 1036, new StampEvent(stamp, 0));
            PostHandler handlerRef = analytics.handlerRef;
            ExpandState.ensureNotNull(handlerRef);
            androidx.activity.d_2 releaseTask = new androidx.activity.d_2(analytics, 8);
            handlerRef.handler.post(releaseTask);
            // The surface is detached from the player before it is released and cleared. The cues
            // list is emptied last.
            current.detachSurface();
            Surface surface = current.surface;
            if (surface != null) {
                surface.release();
                current.surface = null;
            }
            current.cues = Collections.emptyList();
            // A released player cannot play again; onStart builds a new one.
            player = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // On the first start, onCreate has already built the player, so nothing happens here.
        // After onStop the field is null and a new player is built. The extras check matches
        // onCreate, so no player is built when the intent carries no extras.
        if (player == null && getIntent().getExtras() != null) {
            player = new ExoPlayer.Builder(VideoPlayerActivity.this).build();
            // This repeats onCreate's single-item setup using the videoLink stored there, so the
            // same video restarts from the beginning.
            player.setMediaItems(Collections.singletonList(new MediaItem.Builder().setUri(videoLink == null ? null : Uri.parse(videoLink)).build()));
            player.addListener(playerListener);
            player.setPlayWhenReady(true);
            player.prepare();
            playerView.setPlayer(player);
        }
    }

}
