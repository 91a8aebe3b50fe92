package k5;

/** Stand-in for Play services' telemetry client under its R8 name: getService() gives the connected service. */
public class b_2 implements i5.i_2 {
    public Object service;

    public Object getService() {
        return service;
    }

    @Override
    public int d() {
        return 0;
    }
}
