package app.misc;

/** Stand-in for Play services' BackgroundStateChangeListener under its R8 name: a = onBackgroundStateChanged. */
public interface b_2 {
    void a(boolean background);
}
