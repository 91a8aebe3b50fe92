package androidx.viewpager.widget;

/**
 * Reaches ViewPager's package-private end-of-scroll steps (setScrollState and populate), which
 * the copy of its end-scroll runnable in androidx.activity.RunnableDispatcher (kind 7) calls; it sits in
 * ViewPager's package for that reason.
 */
public final class PagerInternals {
    private PagerInternals() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
