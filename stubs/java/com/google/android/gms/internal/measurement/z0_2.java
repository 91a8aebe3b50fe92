package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Stand-in for the measurement client's logEvent call under its R8 name: it records the event. */
public class z0_2 implements Runnable {
    public final e1_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public z0_2(e1_2 client, String origin, String name, Bundle params) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        synchronized (client.logged) {
            client.logged.add(this);
        }
    }
}
