package app.holder;

/** Stand-in for a small pooled library holder of one value, made by MultiModeHelper.create. */
public class ValueHolder {
    public Object value;
    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
