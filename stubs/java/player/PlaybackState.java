package player;

/**
 * Stand-in for ExoPlayer's PlaybackInfo: the playback state, the period being played and the
 * positions. withState and withPeriod give changed copies.
 */
public class PlaybackState {
    public final int playbackState;
    public final Object periodId;
    public long position;
    public long bufferedPosition;
    public long totalBuffered;

    public PlaybackState(int playbackState, Object periodId) {
        this.playbackState = playbackState;
        this.periodId = periodId;
    }

    private PlaybackState copy(int newState, Object newPeriodId) {
        PlaybackState copy = new PlaybackState(newState, newPeriodId);
        copy.position = position;
        copy.bufferedPosition = bufferedPosition;
        copy.totalBuffered = totalBuffered;
        return copy;
    }

    public PlaybackState withState(int newState) {
        return copy(newState, periodId);
    }

    public PlaybackState withPeriod(Object newPeriodId) {
        return copy(playbackState, newPeriodId);
    }
}
