package androidx.recyclerview.widget;

/**
 * Stand-in for RecyclerView.LayoutManager under its R8 name, as MaterialCalendar's inlined
 * smoothScrollToPosition calls it: of(list) is the list's layout manager (null when none is set),
 * smoothScrollToPosition scrolls the list smoothly to a position.
 */
public final class d1_2 {
    public final RecyclerView.LayoutManager layoutManager;

    private d1_2(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public static d1_2 of(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        return layoutManager == null ? null : new d1_2(layoutManager);
    }

    public void smoothScrollToPosition(RecyclerView recyclerView, int position) {
        recyclerView.smoothScrollToPosition(position);
    }
}
