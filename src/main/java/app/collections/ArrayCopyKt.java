/*
 * Array-copy helpers built on System.arraycopy: one takes explicit bounds, and one fills in
 * defaults picked by a bit mask.
 */
package app.collections;

public abstract class ArrayCopyKt extends com.bumptech.glide.f_2 {
    /**
     * Copies source elements from startIndex up to endIndex (exclusive) into destination, starting
     * at destinationOffset; overlapping ranges within one array copy correctly.
     */
    public static final void copyInto(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    // Bits 2, 4 and 8 of the mask select the defaults for the offset, start and end arguments
    public static void copyIntoDefault(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            // For example, mask 14 copies the whole source to index 0.
            endIndex = source.length;
        }
        copyInto(destinationOffset, startIndex, endIndex, source, destination);
    }
}
