package core;

import android.content.Context;

import com.obtenia.shopping.utils.GlobalClass;

/**
 * Stand-in for FirebaseApp as the product share code reads it (its context, its options' API key
 * and checkNotDeleted). Firebase is not set up in this build, so the default instance wraps the
 * application with an empty API key.
 */
public class AppInstance {
    private static AppInstance defaultInstance;

    public final Context context;
    public final Options options = new Options();

    /** The app's Firebase options; only the API key is read. */
    public static class Options {
        public String apiKey = "";
    }

    public AppInstance(Context context) {
        this.context = context;
    }

    public static synchronized AppInstance getInstance() {
        if (defaultInstance == null) {
            defaultInstance = new AppInstance(GlobalClass.getInstance());
        }
        return defaultInstance;
    }

    /** The default instance is never deleted, so there is nothing to check. */
    /** The key the app's persisted Firebase data is stored under (FirebaseApp.getPersistenceKey). */
    public String getKey() {
        return "[DEFAULT]";
    }

    public void checkNotDeleted() {
    }
}
