package helpers;

import java.lang.ref.WeakReference;

import drag.DragHelper;

/**
 * Stand-in for the hidden members of Material's BottomSheetBehavior that its settling code reads
 * (the public class keeps them package-private): U = the sheet view, M = the drag helper,
 * L = the state, C = setStateInternal.
 */
public class BottomSheetBehavior {
    public WeakReference U;
    public DragHelper M;
    public int L = 4;

    /** Records the new state (2 settling, 3 expanded, 4 collapsed, 5 hidden). */
    public void C(int state) {
        L = state;
    }
}
