package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the state of Material's MaterialCalendar under its R8 name: the selector shown
 * (t0: 1 day grid, 2 year grid) and how it switches (V), read by app.base.ClickHandler kind 4,
 * and the day grid (w0) that app.misc.DispatchRunnable scrolls.
 */
public class k_2 {
    public int t0 = 1;
    public RecyclerView w0;

    public void V(int selector) {
        this.t0 = selector;
    }
}
