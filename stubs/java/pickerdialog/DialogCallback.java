package pickerdialog;

/**
 * Stand-in for the image picker library's listener of its camera-or-gallery dialog; the host in
 * the tree implements none of its methods, so it has none here.
 */
public interface DialogCallback {
}
