package app.engine;

/** Stand-in for a Glide engine entry that a pool factory makes fresh. */
public class ResourceState {
}
