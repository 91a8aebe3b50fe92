package n5;

/** Stand-in for Play services' Preconditions under its R8 name: o = checkNotNull. */
public final class a_2 {
    private a_2() {
    }

    public static Object o(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
