package app.state;

/** Stand-in for a library ViewModel that MultiModeHelper's factory builds (SavedStateHandlesVM). */
public class StateViewModel extends androidx.lifecycle.ViewModel {
}
