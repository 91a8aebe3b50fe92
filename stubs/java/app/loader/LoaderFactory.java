package app.loader;

/** Stand-in for Glide's ModelLoaderFactory: build makes a loader from the multi-loader factory. */
public interface LoaderFactory {
    DataLoader build(MultiLoaderFactory factory);
}
