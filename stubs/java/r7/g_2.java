package r7;

import android.content.Context;

/**
 * Stand-in for FirebaseApp under its R8 name, as the installations file code uses it:
 * a = the app context, a() = checkNotDeleted, c() = the persistence key.
 */
public class g_2 {
    public final Context a;
    public final String name;
    public boolean deleted;

    public g_2(Context context, String name) {
        this.a = context;
        this.name = name;
    }

    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public String c() {
        return name;
    }
}
