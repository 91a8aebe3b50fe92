package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the state of Material's MaterialCalendar under its R8 name: the selector shown
 * (calendarSelector: 1 day grid, 2 year grid) and how it switches
 * (setSelector), read by app.base.ClickHandler kind 4,
 * and the day grid (recyclerView) that app.misc.DispatchRunnable scrolls.
 */
public class k_2 {
    public int calendarSelector = 1;
    public RecyclerView recyclerView;

    public void setSelector(int selector) {
        this.calendarSelector = selector;
    }
}
