package d5;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** Stand-in for a Play services pending result under its R8 name; a failure gives its status back. */
public class j_2 extends BasePendingResult {
    public j_2(Object client) {
        super(client);
    }

    @Override
    public Result N(Status status) {
        return status;
    }
}
