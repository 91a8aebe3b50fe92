package k5;

import android.os.IBinder;

/** Stand-in for Play services' telemetry logging service proxy under its R8 name. */
public class a_2 extends s5.a_2 {
    public a_2(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
