package app.core;

/**
 * Stand-in for Kotlin's Unit under a renamed class.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
