package autoscroll;

import android.view.View;
import android.widget.ListView;

/**
 * Stand-in for androidx's AutoScrollHelper (ListViewAutoScrollHelper) as its scroll runnable,
 * RunnableDispatcher kind 4, reads it.
 */
public class SmoothScroller {
    public final ScrollAnimation animation = new ScrollAnimation();
    public final View target;
    public final ListView scrollTarget;
    public boolean running;
    public boolean restartPending;
    public boolean swipeStarted;

    public SmoothScroller(ListView target) {
        this.target = target;
        this.scrollTarget = target;
    }

    /** Scrolling goes on while the list can still move the way the velocity points. */
    public boolean shouldAnimate() {
        float velocity = animation.targetVelocity;
        return velocity != 0 && scrollTarget.canScrollList(velocity > 0 ? 1 : -1);
    }
}
