package compat;

import android.os.LocaleList;

/** Stand-in for an appcompat locale helper: whether two locale lists are the same. */
public final class LocaleListUtils {
    private LocaleListUtils() {
    }

    public static boolean matches(LocaleList first, LocaleList second) {
        return first == null ? second == null : first.equals(second);
    }
}
