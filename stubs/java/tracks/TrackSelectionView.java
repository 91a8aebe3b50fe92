package tracks;

import android.util.SparseArray;
import android.widget.CheckedTextView;

/**
 * Stand-in for the state of ExoPlayer's TrackSelectionView (private in exoplayer-ui) that its
 * click handler, app.base.ClickHandler kind 3, reads: the "disabled" and "default" choices
 * (b, v), the per-track overrides (w) and whether the renderer is disabled (z).
 */
public class TrackSelectionView {
    public CheckedTextView b;
    public CheckedTextView v;
    public final SparseArray w = new SparseArray();
    public boolean z;
}
