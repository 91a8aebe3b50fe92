package locale;

import android.os.LocaleList;

/** Stand-in for androidx's LocaleListCompat as appcompat's locale helpers use it: impl is the platform list. */
public final class LocaleListCompat {
    public final LocaleList impl;

    private LocaleListCompat(LocaleList impl) {
        this.impl = impl;
    }

    public static LocaleListCompat forLanguageTags(String tags) {
        return new LocaleListCompat(LocaleList.forLanguageTags(tags));
    }
}
