package autoscroll;

import android.widget.ListView;

/** Stand-in for androidx's ListViewCompat.scrollListBy under an R8 name. */
public final class ListScrollHelper {
    private ListScrollHelper() {
    }

    public static void scrollBy(ListView listView, int y) {
        listView.scrollListBy(y);
    }
}
