package storage;

/** Stand-in for datatransport's SQLiteEventStore.Function: a step run on the database. */
public interface DatabaseFunction {
    Object apply(Object database);
}
