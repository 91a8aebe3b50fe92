package navigation;

import android.content.Context;
import android.widget.FrameLayout;

import menuitem.ExpandableItem;

/**
 * Stand-in for Material's NavigationBarItemView under a renamed type: one item view of a bottom
 * navigation bar and the menu item it shows (app.base.ClickHandler kind 5).
 */
public class NavigationItemView extends FrameLayout {
    public ExpandableItem itemData;

    public NavigationItemView(Context context) {
        super(context);
    }

    public ExpandableItem getItemData() {
        return itemData;
    }
}
