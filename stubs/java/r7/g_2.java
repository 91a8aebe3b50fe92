package r7;

import android.content.Context;

/**
 * Stand-in for FirebaseApp under its R8 name, as the installations file code uses it:
 * applicationContext, checkNotDeleted, and getPersistenceKey.
 */
public class g_2 {
    public final Context applicationContext;
    public final String name;
    public boolean deleted;

    public g_2(Context context, String name) {
        this.applicationContext = context;
        this.name = name;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public String getPersistenceKey() {
        return name;
    }
}
