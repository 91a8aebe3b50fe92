/*
 * Drops a stored pending result from its owner's pendingResults once completion arrives; the
 * status is not examined, so success and failure both remove it.
 */
package app.misc;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Removes the pending result from its owner once a status arrives.
 */
public final class PendingResultRemover implements g5.i_2
{
    public final w4.f0_2 owner;
    public final BasePendingResult pendingResult;

    public PendingResultRemover(w4.f0_2 owner, d5.j_2 pendingResult)
    {
        this.owner = owner;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onComplete(Status status)
    {
        this.owner.pendingResults.remove(this.pendingResult);
    }
}
