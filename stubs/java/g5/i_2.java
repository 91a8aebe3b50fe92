package g5;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' PendingResult.StatusListener under its R8 name. */
public interface i_2 {
    void onComplete(Status status);
}
