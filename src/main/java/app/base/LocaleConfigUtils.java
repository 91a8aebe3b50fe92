/*
 * Helpers that move locale lists between Configuration objects, the LocaleList default and
 * LocaleListCompat, converting through language-tag strings.
 */
package app.base;

import android.content.res.Configuration;
import android.os.LocaleList;

import compat.LocaleListUtils;
import locale.LocaleListCompat;

public abstract class LocaleConfigUtils {

    /**
     * Copies configToChange's locale list and its single locale field into configVersion only when
     * matches reports that list differs from config's; otherwise configVersion is left untouched.
     */
    public static void updateLocales(Configuration config, Configuration configToChange, Configuration configVersion) {
        LocaleList confLocale = config.getLocales();
        LocaleList selectedLocale = configToChange.getLocales();


        if (!LocaleListUtils.matches(selectedLocale, confLocale)) {
            configVersion.setLocales(selectedLocale);
            configVersion.locale = configToChange.locale;
        }
    }

    public static LocaleListCompat getLocaleListCompat(Configuration cfg) {
        return LocaleListCompat.forLanguageTags(cfg.getLocales().toLanguageTags());
    }

    /**
     * Round-trips through a comma-separated tag string such as "en-US,fr" to build the platform
     * list.
     */
    public static void setDefaultLocales(LocaleListCompat locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }

    public static void applyLocales(Configuration configuration, LocaleListCompat locales) {
        configuration.setLocales(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }

}
