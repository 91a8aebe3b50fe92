package app.assets;

/** Stand-in for a Play asset delivery component the manager's factory fetches and does not use. */
public interface AssetIndex {
}
