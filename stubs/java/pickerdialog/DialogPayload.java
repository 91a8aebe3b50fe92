package pickerdialog;

import java.io.Serializable;

/**
 * Stand-in for the image picker library's settings handed to its camera-or-gallery dialog.
 */
public class DialogPayload implements Serializable {
    public final String authority;
    public final boolean allowMultiple;
    public final int minCount;
    public final int maxCount;
    public final int galleryPicker;

    public DialogPayload(String authority, boolean allowMultiple, int minCount, int maxCount, int galleryPicker) {
        this.authority = authority;
        this.allowMultiple = allowMultiple;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.galleryPicker = galleryPicker;
    }
}
