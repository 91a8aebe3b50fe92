package picker;

import app.shop.ui.TaskDispatcher;

/**
 * Stand-in for the image picker library's request: which sources are on (camera, gallery),
 * whether several images may be chosen, their count limits, the gallery kind (1 native, 2 the
 * library's own grid), the result callback and the FileProvider authority the camera writes to.
 */
public final class PickerConfig {
    public final String authority;
    public final PickerCallback callback;
    public final boolean cameraEnabled;
    public final boolean galleryEnabled;
    public final boolean allowMultiple;
    public final int minCount;
    public final int maxCount;
    public final int galleryPicker;
    public final TaskDispatcher delegate;

    public PickerConfig(String authority, PickerCallback callback, boolean cameraEnabled, boolean galleryEnabled,
                        boolean allowMultiple, int minCount, int maxCount, int galleryPicker, TaskDispatcher delegate) {
        this.authority = authority;
        this.callback = callback;
        this.cameraEnabled = cameraEnabled;
        this.galleryEnabled = galleryEnabled;
        this.allowMultiple = allowMultiple;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.galleryPicker = galleryPicker;
        this.delegate = delegate;
    }
}
