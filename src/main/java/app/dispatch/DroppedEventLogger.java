/*
 * Does database work for event storage, with field meaning depending on the caller. As
 * GuardedWork, host is a manager, data a destination and droppedCount a delay; execute stores the
 * next request time. As a database function, host is a log source and data a drop reason; apply
 * adds droppedCount to that pair's tally.
 */
package app.dispatch;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import config.StoreConfig;

import cursor.CursorFunction;

import event.ListenerAction;

import health.DropReason;

import storage.DatabaseFunction;
import storage.EventStore;
import storage.NextRequestTimeUpdate;

import sync.GuardedWork;

import time.Clock;

import transport.Destination;

import kotlin.jvm.internal.Intrinsics;

public final class DroppedEventLogger implements GuardedWork, DatabaseFunction, ListenerAction {
    public final long droppedCount;
    public final Object host;
    public final Object data;

    public DroppedEventLogger(long droppedCount, Object host, Object data) {
        this.host = host;
        this.data = data;
        this.droppedCount = droppedCount;
    }

    /**
     * The next request time is the clock's current time plus the delay, e.g. 1000 + 500 stores
     * 1500 for the destination.
     */
    @Override // GuardedWork
    public Object execute() {
        EventManager eventManager = (EventManager) this.host;
        Destination destination = (Destination) this.data;
        long delay = this.droppedCount;
        long time = ((Clock) eventManager.clock).getTime() + delay;
        EventStore eventStore = (EventStore) eventManager.eventStore;
        eventStore.getClass();
        eventStore.runInTransaction(new NextRequestTimeUpdate(time, destination));
        return null;
    }

    @Override // DatabaseFunction
    public Object apply(Object obj) {
        String logSource = (String) this.host;
        DropReason dropReason = (DropReason) this.data;
        long count = this.droppedCount;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        StoreConfig config = EventStore.DEFAULT_CONFIG;
        // Looks up a row for the source and reason code, with the cursor result read as a Boolean.
        boolean exists = (Boolean) EventStore.withCursor(db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(dropReason.number)}), new CursorFunction(7));
        // A first drop for this pair inserts a row starting at the given count.
        if (!exists) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", logSource);
            contentValues.put("reason", Integer.valueOf(dropReason.number));
            contentValues.put("events_dropped_count", Long.valueOf(count));
            db.insert("log_event_dropped", null, contentValues);
            return null;
        }
        // Otherwise the count is added in place, e.g. a stored 3 plus 2 gives 5.
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(dropReason.number)});
        return null;
    }

    @Override // ListenerAction
    public void accept(Object obj) {
        Intrinsics.checkNotNull(obj);
        throw null;
    }
}
