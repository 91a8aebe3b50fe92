package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Material's SideSheetBehavior, which Material 1.6 (the version on the class path)
 * does not have yet. Only what the library copies read: o = the sheet view, r = setStateInternal,
 * the drag helper and the state.
 */
public class SideSheetBehavior extends CoordinatorLayout.Behavior<View> {
    public WeakReference o;
    public ViewDragHelper dragHelper;
    public int state = 5;

    /** Records the new state (1 dragging, 2 settling, 3 expanded, 5 hidden). */
    public void r(int newState) {
        state = newState;
    }
}
