package cursor;

import android.database.Cursor;

/**
 * Stand-in for an R8-merged datatransport cursor function; kind 7, the one the tree builds, says
 * whether the query found a row.
 */
public class CursorFunction {
    public final int kind;

    public CursorFunction(int kind) {
        this.kind = kind;
    }

    public Object apply(Cursor cursor) {
        return Boolean.valueOf(cursor.moveToNext());
    }
}
