package app.adapters;

/**
 * The host of the review photo grid: the screen whose photo list a row's remove button edits.
 */
public interface PhotoRemovalListener {
}
