package favorites;

/**
 * Marks the screen that hosts the wishlist rows (WishlistActivity); the rows open a product's
 * details from it.
 */
public interface WishlistListener {
}
