package app.locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives screens a context in the app's language: used from attachBaseContext, so the screen's
 * resources and layout direction follow the language the user chose, not the device's.
 */
public final class LocaleWrapper {

    public static Context wrap(Context base, Locale locale) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return base.createConfigurationContext(configuration);
    }
}
