package app.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtenia.shopping.utils.GlobalClass;

/**
 * The signed-in user's session, kept in SharedPreferences: user id, name, e-mail, phone, image,
 * FCM token, chat badge counter and the language chosen on the country or settings screen.
 * The getters are static as well, since the list and reply handlers read them without an
 * instance; they use the preferences of the last session made, or the application's.
 */
public class UserSession {
    public static final String PREFS_NAME = "shop_session";
    public static final String KEY_LANGUAGE = "language";
    /** Language used until the user picks one; GlobalClass starts with the same. */
    public static final String DEFAULT_LANGUAGE = "tr";

    public static SharedPreferences sharedPreferences;

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public UserSession(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
        sharedPreferences = this.preferences;
    }

    public static UserSession getInstance(Context context) {
        return new UserSession(context);
    }

    private static SharedPreferences prefs() {
        GlobalClass app = GlobalClass.getInstance();
        if (app != null) {
            sharedPreferences = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    private static String read(String key, String fallback) {
        SharedPreferences prefs = prefs();
        String value = prefs == null ? null : prefs.getString(key, fallback);
        return value == null ? fallback : value;
    }

    public static boolean isLoggedIn() {
        return !getUserId().isEmpty();
    }

    public static String getUserId() {
        return read("id", "");
    }

    /**
     * The session language, never null: the chosen one, else DEFAULT_LANGUAGE.
     */
    public static String getLanguage() {
        String language = read(KEY_LANGUAGE, DEFAULT_LANGUAGE);
        return language.isEmpty() ? DEFAULT_LANGUAGE : language;
    }

    /**
     * The language the user saved on the country or settings screen, "" until one is saved
     * (or after the session is cleared): the splash sends the user to country selection then.
     */
    public static String getSavedLanguage() {
        return read(KEY_LANGUAGE, "");
    }

    public void setLanguage(String language) {
        putString(KEY_LANGUAGE, language);
    }

    public void putString(String key, String value) {
        editor.putString(key, value).commit();
    }

    /** A stored string, "" when absent. */
    public String getString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    /** Sets the unread-chat badge counter shown on the main screen. */
    public void setChatCount(int count) {
        editor.putInt("notification_badge_counter", count).commit();
    }
}
