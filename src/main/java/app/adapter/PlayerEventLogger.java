/*
 * Implements the callbacks of f1 for a VideoPlayerActivity, which it keeps only to read its
 * logTag. Every override has an empty body except H(). H() writes the int it receives to the debug
 * log under that tag, with the prefix "playbackState = ". Every other callback is accepted and
 * ignored.
 */
package app.adapter;

import android.util.Log;

import com.obtenia.shopping.productDetails.VideoPlayerActivity;

import java.util.List;

import x2.a1_2;
import x2.c1_2;
import x2.e1_2;
import x2.f1;
import x2.g1_2;
import x2.m0_2;
import x2.o0_2;

import z3.d1_2;

public final class PlayerEventLogger implements f1 {
    /**
     * logTag is read from the activity on each H() call, so the tag is taken at log time rather
     * than captured at construction.
     */
    public final VideoPlayerActivity activity;

    public PlayerEventLogger(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty bodies like this one satisfy the interface but do nothing; the logger reacts only in
     * H() below.
     */
    @Override
    public final void a(y4.y_2 videoSize) {

    }

    @Override
    public final void b(boolean isLoading) {

    }

    @Override
    public final void c(final int playbackState) {

    }

    @Override
    public final void d(final int repeatMode) {

    }

    @Override
    public final void g(final List list) {

    }

    @Override
    public final void E(final o0_2 error) {

    }

    @Override
    public final void K(final d1_2 trackGroups, final u4.r_2 trackSelections) {

    }

    @Override
    public final void Q(final boolean shuffleModeEnabled) {

    }

    @Override
    public final void H(final int state) {
        // For example, a call H(3) logs "playbackState = 3" at debug level under the activity's
        // tag.
        Log.d(activity.logTag, "playbackState = " + state);
    }

    @Override
    public final void J(final a1_2 mediaMetadata) {

    }

    @Override
    public final void i() {

    }

    @Override
    public final void t(final List cues) {

    }

    @Override
    public final void o() {

    }

    @Override
    public final void L(final q3.b_2 cues) {

    }

    @Override
    public final void V(final e1_2 metadata) {

    }

    @Override
    public final void g0() {

    }

    @Override
    public final void l0(final boolean isPlaying) {

    }

    @Override
    public final void p(final c1_2 params) {

    }

    @Override
    public final void U(final int width, final int height) {

    }

    @Override
    public final void W() {

    }

    @Override
    public final void u() {

    }

    @Override
    public final void R() {

    }

    @Override
    public final void r(final x2.n_2 exception) {

    }

    @Override
    public final void f() {

    }

    @Override
    public final void m() {

    }

    @Override
    public final void k(int reason) {

    }

    @Override
    public final void i0(m0_2 timeline, int reason) {

    }

    @Override
    public final void l(boolean playWhenReady) {

    }

    @Override
    public final void M(int reason, g1_2 oldPosition, g1_2 newPosition) {

    }

    @Override
    public final void y(int repeatMode, boolean shuffleModeEnabled) {

    }

    @Override
    public final void w(int state, boolean pre21) {

    }

}
