package app.base;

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

    public static void init() {
        initialize();
    }

    /**
     * Makes the given locales the app's: the default locale and the application's resources.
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
        }
    }
}
