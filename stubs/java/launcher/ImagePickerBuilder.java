package launcher;

import android.content.Context;
import android.content.Intent;

import com.zalrivel.imagepicker.imagepicker.activity.customgallery.GalleryPickerCustomActivity;
import com.zalrivel.imagepicker.imagepicker.activity.nativegallery.GalleryMultiPickerNativeActivity;
import com.zalrivel.imagepicker.imagepicker.activity.nativegallery.GallerySinglePickerActivity;

import picker.PickerCallback;

/**
 * Stand-in for the image picker library's gallery launcher: hands the callback to the gallery
 * activity that fits (native single or multiple pick, or the library's own grid for kind 2) and
 * starts it.
 */
public final class ImagePickerBuilder {
    public final Context context;
    public final int flags;

    public ImagePickerBuilder(Context context, int flags) {
        this.context = context;
        this.flags = flags;
    }

    public void pick(PickerCallback callback, Object delegate, boolean allowMultiple, boolean withCamera,
                     int minCount, int maxCount, int galleryPicker) {
        Class<?> target;
        if (galleryPicker == 2) {
            GalleryPickerCustomActivity.X = callback;
            target = GalleryPickerCustomActivity.class;
        } else if (allowMultiple) {
            GalleryMultiPickerNativeActivity.pickerCallback = callback;
            target = GalleryMultiPickerNativeActivity.class;
        } else {
            GallerySinglePickerActivity.pickerCallback = callback;
            target = GallerySinglePickerActivity.class;
        }
        context.startActivity(new Intent(context, target));
    }
}
