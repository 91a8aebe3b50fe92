package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement rules engine's numeric value under its R8 name. */
public class g_2 implements n_2 {
    public final Double value;

    public g_2(Double value) {
        this.value = value;
    }

    @Override
    public Object a() {
        return value;
    }
}
