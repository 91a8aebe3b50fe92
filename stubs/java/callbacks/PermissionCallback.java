package callbacks;

/**
 * Stand-in for the image picker library's "run once the permission is there" action.
 */
public interface PermissionCallback extends Runnable {
}
