package e;

/** Stand-in for a Play services telemetry call holder under its R8 name, with the telemetry data. */
public class x0_2 {
    public Object telemetryData;
}
