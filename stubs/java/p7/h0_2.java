package p7;

/** Stand-in for Guava's ImmutableCollection.Builder.expandedCapacity under its R8 name. */
public final class h0_2 {
    private h0_2() {
    }

    /** At least minCapacity, growing the old capacity by half plus one. */
    public static int a(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}
