package listeners;

import app.adapters.PhotoRemovalListener;

/**
 * The review screen as host of its photo grid (the grid's remove button casts the host to
 * PhotoRemovalListener).
 */
public interface HostListener extends PhotoRemovalListener {
}
