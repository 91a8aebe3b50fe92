package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

import config.StoreConfig;
import cursor.CursorFunction;

/**
 * Stand-in for datatransport's SQLiteEventStore with the members the library copies call: the
 * database, a transaction runner and two query helpers.
 */
public class EventStore {
    public static final StoreConfig DEFAULT_CONFIG = new StoreConfig(10485760L, 200, 604800000L);

    public final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * This stub returns the database it was given, whereas datatransport's SQLiteEventStore opens
     * a writable one from its helper and retries while it is locked.
     */
    public SQLiteDatabase getDatabase() {
        return database;
    }

    public Object runInTransaction(DatabaseFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** "(1, 2, 3)" for the ids 1, 2, 3. */
    public static String toInClause(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    public static Object withCursor(Cursor cursor, CursorFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
