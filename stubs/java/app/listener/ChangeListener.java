package app.listener;

/** Stand-in for a library listener interface whose members MultiModeHelper implements without overrides (origin unclear). */
public interface ChangeListener {
}
