package app.loader;

/** Stand-in for Glide's UrlUriLoader as its factory builds it: it delegates to another loader. */
public class UriLoader implements DataLoader {
    public final DataLoader delegate;
    public final int kind;

    public UriLoader(DataLoader delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
