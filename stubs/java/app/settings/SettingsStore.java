package app.settings;

/** Stand-in for a Play asset delivery component the manager's factory fetches and does not use. */
public interface SettingsStore {
}
