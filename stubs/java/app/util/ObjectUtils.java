package app.util;

/** Stand-in for Kotlin's Intrinsics.areEqual under an R8 name. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
