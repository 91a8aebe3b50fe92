package app.category;

/**
 * Marks the host of a sub-category grid. A tap on a sub-category casts the grid's host to this
 * type before opening that sub-category's product list.
 */
public interface SubCategorySelectionListener {
}
