package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' BasePendingResult (play-services-base, not on the class path) with
 * its R8 member name: N = createFailedResult. The constructor takes the API client, unused here.
 */
public abstract class BasePendingResult {
    public final Object client;
    public Result result;

    protected BasePendingResult(Object client) {
        this.client = client;
    }

    public abstract Result N(Status status);

    /** Settles the result as failed with the given status. */
    public final void fail(Status status) {
        result = N(status);
    }
}
