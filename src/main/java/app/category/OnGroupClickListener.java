package app.category;

/**
 * The name ChildCategoryFragment uses for the sub-category-grid host mark; the same type as
 * SubCategorySelectionListener, so the tap handler's cast succeeds.
 */
public interface OnGroupClickListener extends SubCategorySelectionListener {
}
