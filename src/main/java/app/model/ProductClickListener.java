package app.model;

/**
 * Receives a tap on a product card of a ProductAdapter grid (its listener); the screens open the
 * product's details from it.
 */
public interface ProductClickListener {
    void onProductClick(ProductItem product);
}
