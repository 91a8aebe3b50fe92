package com.google.android.gms.internal.measurement;

import java.util.List;

/** Stand-in for a measurement rule under its R8 name: d runs it on an event. */
public interface m_2 {
    n_2 d(n8.t_2 event, List arguments);
}
