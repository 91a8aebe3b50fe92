package picker;

/**
 * Stand-in for the image picker library's result type as the review screen receives it.
 */
public interface PickerEvent {
}
