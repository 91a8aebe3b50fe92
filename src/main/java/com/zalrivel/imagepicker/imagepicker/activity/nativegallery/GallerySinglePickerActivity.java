/*
 * Single-image picker activity. onCreate hands this activity, request code 54502 and an action
 * object to RequestHelper.request. launchPicker opens the system picker for one JPEG image.
 * onPicked resolves the returned data URI to an existing local file, wraps it as a media item
 * tagged 1, and sends a SingleSelection through the static callback.
 */
package com.zalrivel.imagepicker.imagepicker.activity.nativegallery;

import results.MediaItem;
import results.SingleSelection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.x_2;

import app.shop.ui.TaskDispatcher;

import request.RequestHelper;

import com.bumptech.glide.f_2;

import java.io.File;

import picker.PickerCallback;

import picker.PickerActivity;

public final class GallerySinglePickerActivity extends PickerActivity {
    public static PickerCallback pickerCallback;
    public final int requestCode;

    @Override
    public final void launchPicker() {
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        pickerLauncher.launch(intent);
    }

    @Override
    public final void onPicked(Intent intent) {
        // If the intent, data URI, resolved path or file on disk is missing, the method returns
        // without calling the callback, so no result is reported.
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                String filePath = f_2.getFilePath(this, data);
                if (filePath != null) {
                    File file = new File(filePath);

                    if (!file.exists())
                        file = null;

                    if (file != null) {
                        SingleSelection singleSelection = new SingleSelection(new MediaItem(1, prepareFile(file)));
                        pickerCallback.onResult(singleSelection);
                    }

                }
            }
        }
    }

    @Override
    public final int getRequestCode() {
        return this.requestCode;
    }

    public GallerySinglePickerActivity() {
        // Fixed code, passed to RequestHelper.request in onCreate and returned by getRequestCode.
        this.requestCode = 54502;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x_2 action = new x_2(this, 5);

        RequestHelper.request(this, this.requestCode, action);
    }

    static {
        // Set once at class load and shared by every instance of this activity.
        pickerCallback = new TaskDispatcher(18);
    }
}
