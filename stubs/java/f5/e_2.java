package f5;

/** Stand-in for Play services' GoogleApiAvailability under its R8 name: INSTANCE is the shared instance. */
public class e_2 extends f_2 {
    public static final e_2 INSTANCE = new e_2();
}
