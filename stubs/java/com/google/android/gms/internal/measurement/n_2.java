package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement rules engine's value type under its R8 name: a = its value. */
public interface n_2 {
    Object a();
}
