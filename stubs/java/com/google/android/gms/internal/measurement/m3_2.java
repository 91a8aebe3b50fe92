package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement rules engine's number helper under its R8 name: h = to int. */
public final class m3_2 {
    private m3_2() {
    }

    public static int h(Object value) {
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return Double.isNaN(d) || Double.isInfinite(d) ? 0 : (int) d;
        }
        return 0;
    }
}
