package app.loader;

/** Stand-in for Glide's ModelLoader as its factories return it. */
public interface DataLoader {
}
