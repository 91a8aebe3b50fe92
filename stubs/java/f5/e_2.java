package f5;

/** Stand-in for Play services' GoogleApiAvailability under its R8 name: d = the shared instance. */
public class e_2 extends f_2 {
    public static final e_2 d = new e_2();
}
