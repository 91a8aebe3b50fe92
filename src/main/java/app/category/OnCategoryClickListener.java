package app.category;

/**
 * The name HomeFragment uses for the category-grid host mark; the same type as
 * CategorySelectionListener, so the tap handler's cast succeeds.
 */
public interface OnCategoryClickListener extends CategorySelectionListener {
}
