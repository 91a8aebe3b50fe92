/*
 * Records when a destination may next be called: it updates that destination's transport_contexts
 * row, and inserts one when no row matched.
 */
package storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import transport.Destination;

/**
 * Stand-in for datatransport's "record next call time" database step: stores when the destination
 * may next be called.
 */
public class NextRequestTimeUpdate implements DatabaseFunction {
    public final long time;
    public final Destination destination;

    public NextRequestTimeUpdate(long time, Destination destination) {
        this.time = time;
        this.destination = destination;
    }

    @Override
    public Object apply(Object database) {
        SQLiteDatabase db = (SQLiteDatabase) database;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", Long.valueOf(time));
        String[] args = {destination.backendName, String.valueOf(destination.priority)};
        if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", args) < 1) {
            values.put("backend_name", destination.backendName);
            values.put("priority", Integer.valueOf(destination.priority));
            db.insert("transport_contexts", null, values);
        }
        return null;
    }
}
