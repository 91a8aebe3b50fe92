package app.loader;

/** Stand-in for Glide's UnitModelLoader: it loads the model itself. */
public class EmptyLoader implements DataLoader {
    public final int kind;

    public EmptyLoader(int kind) {
        this.kind = kind;
    }
}
