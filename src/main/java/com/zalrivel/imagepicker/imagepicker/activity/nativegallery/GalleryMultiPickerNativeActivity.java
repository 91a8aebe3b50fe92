/*
 * Multi-image picker activity. onCreate hands this activity, request code 54501 and an action
 * object to RequestHelper.request. launchPicker opens the system image picker with multiple
 * selection enabled. onPicked collects URIs from the clip data and from a "selectedItems" extra
 * list, and keeps only those that resolve to an existing local file. Each kept file becomes a
 * media item tagged 2, and the list is delivered as an empty, single or multi selection through
 * the static callback.
 */
package com.zalrivel.imagepicker.imagepicker.activity.nativegallery;

import results.EmptySelection;
import results.MediaItem;
import results.MultiSelection;
import results.Selection;
import results.SingleSelection;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.x_2;

import app.shop.ui.TaskDispatcher;

import request.RequestHelper;

import com.bumptech.glide.f_2;

import java.io.File;
import java.util.ArrayList;
import java.util.NoSuchElementException;

import picker.PickerCallback;

import picker.PickerActivity;

public final class GalleryMultiPickerNativeActivity extends PickerActivity {
    public static PickerCallback pickerCallback;
    public final int requestCode;

    @Override
    public final void launchPicker() {
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Two keys request multiple selection: the standard ALLOW_MULTIPLE extra and a separate
        // "multi-pick" extra.
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.putExtra("multi-pick", true);
        // setDataAndType keeps the same data URI and adds the JPEG type; calling setType alone
        // would clear the data.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        pickerLauncher.launch(intent);
    }

    @Override
    public final void onPicked(Intent intent) {
        Iterable iterable;
        ArrayList items = new ArrayList();

        // A null intent or a null clip data skips this first source entirely.
        if (intent != null) {
            ClipData clipData = intent.getClipData();
            if (clipData != null) {

                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri uri = clipData.getItemAt(i).getUri();

                    // URIs with no resolvable path, or whose path has no file on disk, are dropped
                    // without an error.
                    String filePath = f_2.getFilePath(this, uri);
                    if (filePath != null) {
                        File file = new File(filePath);

                        if (!file.exists())
                            file = null;

                        if (file != null)
                            items.add(new MediaItem(2, prepareFile(file)));
                    }
                }
            }
        }

        // The second source is read with the typed overload on API 33+ and the untyped one below.
        // Items are appended after the clip data results, so a URI present in both sources is
        // added twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Bundle extras = intent != null ? intent.getExtras() : null;
            if (extras != null)
                iterable = extras.getParcelableArrayList("selectedItems", Uri.class);
            else iterable = null;
        } else {
            Bundle extras = intent != null ? intent.getExtras() : null;
            iterable = extras != null ? extras.getParcelableArrayList("selectedItems") : null;
        }


        if (iterable != null) {

            for (Object value : iterable) {
                // Elements that are not Uri instances are skipped instead of failing a cast.
                Uri uri = value instanceof Uri ? (Uri) value : null;

                if (uri != null) {

                    // This source resolves through toFileUri and getPath, unlike the clip data
                    // path, which uses getFilePath.
                    Uri contentPath = f_2.toFileUri(this, uri);
                    if (contentPath != null) {

                        String path = contentPath.getPath();

                        if (path != null) {
                            File file = new File(path);

                            if (!file.exists())
                                file = null;

                            if (file != null)
                                items.add(new MediaItem(2, prepareFile(file)));
                        }
                    }
                }
            }
        }
        Selection selection;

        // Example: no surviving files gives EmptySelection, one gives a SingleSelection of that
        // item, and three give a MultiSelection over the whole list.
        int size = items.size();
        if (size != 0) {
            if (size != 1) {
                selection = new MultiSelection(items);
            } else {
                if (items.isEmpty())
                    throw new NoSuchElementException("List is empty.");
                selection = new SingleSelection((MediaItem) items.get(0));
            }
        } else selection = EmptySelection.INSTANCE;

        // The callback runs for every outcome, including an empty one.
        pickerCallback.onResult(selection);
    }

    @Override
    public final int getRequestCode() {
        return this.requestCode;
    }

    public GalleryMultiPickerNativeActivity() {
        // The same fixed code is passed to RequestHelper.request in onCreate and returned by
        // getRequestCode.
        this.requestCode = 54501;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x_2 action = new x_2(this, 4);

        RequestHelper.request(this, this.requestCode, action);
    }

    static {
        pickerCallback = new TaskDispatcher(17);
    }
}
