package t5;

/** Stand-in for Play services' parcel helper under its R8 name; a is a constant it keeps. */
public final class a_2 {
    public static final int a = 0;

    private a_2() {
    }
}
