package results;

/**
 * Stand-in for the image picker library's "images were chosen" results: empty, one or several.
 */
public interface Selection {
}
