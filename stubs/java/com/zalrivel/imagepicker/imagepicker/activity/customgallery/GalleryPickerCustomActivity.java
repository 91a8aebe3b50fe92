package com.zalrivel.imagepicker.imagepicker.activity.customgallery;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import picker.PickerCallback;
import results.EmptySelection;
import results.MediaItem;
import results.MultiSelection;
import results.SingleSelection;

/**
 * Stand-in for the image picker library's own gallery grid (missing from the copy in the tree),
 * with the members the copied code uses: the static result callback X, the minimum count W and
 * B, which delivers the chosen files and closes.
 */
public class GalleryPickerCustomActivity extends AppCompatActivity {
    public static PickerCallback X;
    public int W = 1;

    public void B(List files) {
        ArrayList<MediaItem> items = new ArrayList<>();
        for (Object file : files) {
            items.add(new MediaItem(2, (File) file));
        }
        if (X != null) {
            X.onResult(items.isEmpty() ? EmptySelection.INSTANCE
                    : items.size() == 1 ? new SingleSelection(items.get(0)) : new MultiSelection(items));
        }
        finish();
    }
}
