package g5;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' PendingResult.StatusListener under its R8 name: a = onComplete. */
public interface i_2 {
    void a(Status status);
}
