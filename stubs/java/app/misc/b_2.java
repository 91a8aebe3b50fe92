package app.misc;

/** Stand-in for Play services' BackgroundStateChangeListener under its R8 name. */
public interface b_2 {
    void onBackgroundStateChanged(boolean background);
}
