/*
 * Holds one fixed array of ten attribute resource ids and nothing else.
 */
package app.zoom;

public abstract class ZoomageAttrs {

    // Attribute resource ids
    public static final int[] zoomAttrIds = {2130969876, 2130969877, 2130969878, 2130969879, 2130969880, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885};
}
