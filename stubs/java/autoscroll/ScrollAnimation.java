package autoscroll;

/**
 * Stand-in for androidx's AutoScrollHelper.ClampedScroller: the ramp-up/ramp-down value of an
 * auto-scroll, with the times and velocity RunnableDispatcher kind 4 reads.
 */
public class ScrollAnimation {
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public float targetVelocity;

    /** 0 at the start, 1 after the ramp-up, back down to 0 over the ramp-down after a stop. */
    public float valueAt(long now) {
        if (now < startTime) {
            return 0.0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return Math.min(1.0f, Math.max(0.0f, (now - startTime) / (float) rampUpDuration)) * 0.5f;
        }
        float down = Math.min(1.0f, Math.max(0.0f, (now - stopTime) / (float) rampDownDuration));
        return (1.0f - stopValue) + stopValue * down;
    }
}
