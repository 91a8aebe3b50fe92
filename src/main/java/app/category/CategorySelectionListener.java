package app.category;

/**
 * Marks the host of the home category grid. A tap on a category casts the grid's host to this
 * type before opening the category's sub-categories.
 */
public interface CategorySelectionListener {
}
