package com.google.android.gms.internal.measurement;

import java.util.HashMap;

/** Stand-in for the measurement rules engine's variable scope under its R8 name; clone copies it. */
public class b_2 implements Cloneable {
    public HashMap values = new HashMap();

    @Override
    public b_2 clone() {
        b_2 copy = new b_2();
        copy.values = new HashMap(values);
        return copy;
    }
}
