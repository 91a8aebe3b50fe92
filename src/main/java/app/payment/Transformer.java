/*
 * Declares a single mapping from one int to another int.
 */
package app.payment;

public interface Transformer {
    int transform(int value);
}
