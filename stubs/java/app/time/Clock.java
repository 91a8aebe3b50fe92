package app.time;

/** Stand-in for datatransport's Clock: the current time in milliseconds. */
public interface Clock {
    long getTime();
}
