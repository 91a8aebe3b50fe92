package app.loader;

/** Stand-in for Glide's MultiModelLoaderFactory: loaderFor(model, data) = build(Class, Class). */
public interface MultiLoaderFactory {
    DataLoader loaderFor(Class modelClass, Class dataClass);
}
