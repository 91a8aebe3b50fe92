package app.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.core.os.LocaleListCompat;

import com.obtenia.shopping.utils.GlobalClass;

/**
 * Start-up hook every screen calls before setContentView, and the app-wide locale switch used
 * when the language changes in settings.
 */
public final class AppInitializer {

    /**
     * Nothing to set up beyond what the Application does; kept as the screens' common hook.
     */
    public static void initialize() {
    }

    /**
     * Makes the given locales the app's, as appcompat 1.6's application locales would (this app has
     * appcompat 1.3.1): the default locale, the application's resources and the language code that
     * the reply handlers read; then "Language.changed" tells the open main screen to recreate itself.
     */
    public static void applyLocales(LocaleListCompat locales) {
        if (locales.isEmpty()) {
            return;
        }
        java.util.Locale locale = locales.get(0);
        java.util.Locale.setDefault(locale);
        GlobalClass app = GlobalClass.getInstance();
        if (app != null) {
            Resources resources = app.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            app.languageCode = locale.getLanguage();
            app.sendBroadcast(new Intent("Language.changed").setPackage(app.getPackageName()));
        }
    }
}
