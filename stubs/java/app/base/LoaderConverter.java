package app.base;

/** Stand-in for Glide's DataUrlLoader.DataDecoder as MultiModeHelper builds it. */
public class LoaderConverter {
    public final Object owner;
    public final int kind;

    public LoaderConverter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
