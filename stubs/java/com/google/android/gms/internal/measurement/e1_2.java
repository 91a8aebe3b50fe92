package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the measurement client under its R8 name: b runs a call on its worker thread. */
public class e1_2 {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final java.util.List logged = new java.util.ArrayList();

    public void b(Runnable call) {
        worker.execute(call);
    }
}
