package shipping;

/**
 * Marks the screen that lists the shipping addresses; the rows of the address list act on it.
 */
public interface AddressItemListener {
}
