package k5;

/** Stand-in for Play services' telemetry client under its R8 name: p() = the connected service. */
public class b_2 implements i5.i_2 {
    public Object service;

    public Object p() {
        return service;
    }

    @Override
    public int d() {
        return 0;
    }
}
