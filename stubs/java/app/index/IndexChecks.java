package app.index;

/** Stand-in for Kotlin's AbstractList.Companion.checkElementIndex. */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
