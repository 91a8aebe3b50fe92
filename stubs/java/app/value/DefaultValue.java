package app.value;

/** Stand-in for a shared library default value handed out by MultiModeHelper mode 25. */
public final class DefaultValue {
    public static final DefaultValue INSTANCE = new DefaultValue();

    private DefaultValue() {
    }
}
