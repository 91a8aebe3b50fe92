package app.core;

/** Stand-in for Kotlin's Pair, whose two values R8 left readable as fields. */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
