package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement rules engine's event wrapper under its R8 name. */
public class k5_2 {
    public final e.d_2 state;

    public k5_2(e.d_2 state) {
        this.state = state;
    }
}
