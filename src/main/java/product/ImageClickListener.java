package product;

/**
 * Marks the screen that a gallery thumbnail strip reports to: FeedbackImageAdapter keeps it as its
 * listener, and a thumbnail tap moves that screen's pager to the tapped image.
 */
public interface ImageClickListener {
}
