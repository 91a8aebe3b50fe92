package menuitem;

/**
 * Stand-in for appcompat's MenuItemImpl under a renamed type, with the two members
 * app.base.ClickHandler calls on a navigation item: check it and collapse its action view.
 */
public class ExpandableItem {
    private boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean collapseActionView() {
        return false;
    }
}
