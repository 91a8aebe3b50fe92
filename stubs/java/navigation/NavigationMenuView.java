package navigation;

import menuitem.ExpandableItem;

/**
 * Stand-in for the state of Material's NavigationBarMenuView that its item click handler,
 * app.base.ClickHandler kind 5, reads: the menu and the presenter an item action goes through.
 */
public class NavigationMenuView {
    public Menu menu;
    public Object presenter;

    /** The bar's menu: runs an item's action and tells whether it was handled. */
    public interface Menu {
        boolean performItemAction(ExpandableItem item, Object presenter, int flags);
    }
}
