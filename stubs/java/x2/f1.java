package x2;

import com.google.android.exoplayer2.Player;

import java.util.List;

/**
 * Stand-in for ExoPlayer 2.15's Player.Listener under its R8 name, with the callbacks under their
 * short names as app.adapter.PlayerEventLogger implements them. It is a real Player.Listener:
 * H(int) receives onPlaybackStateChanged; the other callbacks are left empty by the app and are
 * not wired.
 */
public interface f1 extends Player.Listener {

    void a(y4.y_2 videoSize);

    void b(boolean isLoading);

    void c(int playbackState);

    void d(int repeatMode);

    void g(List list);

    void E(o0_2 error);

    void K(z3.d1_2 trackGroups, u4.r_2 trackSelections);

    void Q(boolean shuffleModeEnabled);

    void H(int state);

    void J(a1_2 mediaMetadata);

    void i();

    void t(List cues);

    void o();

    void L(q3.b_2 cues);

    void V(e1_2 metadata);

    void g0();

    void l0(boolean isPlaying);

    void p(c1_2 params);

    void U(int width, int height);

    void W();

    void u();

    void R();

    void r(n_2 exception);

    void f();

    void m();

    void k(int reason);

    void i0(m0_2 timeline, int reason);

    void l(boolean playWhenReady);

    void M(int reason, g1_2 oldPosition, g1_2 newPosition);

    void y(int repeatMode, boolean shuffleModeEnabled);

    void w(int state, boolean pre21);

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        H(playbackState);
    }
}
