/*
 * Routes a choice from a picker dialog by a mode given at construction, casting the target object
 * to the screen that mode expects. Mode 0 serves the add-review screen: choices 0 and 1 build
 * PickerConfig objects that differ only in their first two flags. The config's cameraEnabled and
 * galleryEnabled fields then decide whether to start CameraPickerActivity, run the picker through
 * ImagePickerBuilder, or start DialogLauncherActivity. Mode 1 serves the account screen and starts
 * the system camera or gallery for a result on the fragment. Any other mode cancels the dialog and
 * finishes a registration screen.
 */
package app.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import app.account.AccountFragment;
import app.shop.ui.TaskDispatcher;

import com.obtenia.shopping.addReview.AddReviewActivity;
import com.obtenia.shopping.registration.RegistrationActivity;
import com.zalrivel.imagepicker.imagepicker.activity.camera.CameraPickerActivity;
import com.zalrivel.imagepicker.imagepicker.activity.dialog.DialogLauncherActivity;

import checks.Checks;
import codes.ResultCode;
import core.AppUtils;
import launcher.ImagePickerBuilder;
import pickerdialog.DialogPayload;
import picker.PickerCallback;
import picker.PickerConfig;
import results.ResultWrapper;
import validation.EnumChecks;

public final class PickerDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 expects an AddReviewActivity target, 1 an AccountFragment, and any other value a
     * RegistrationActivity. A target of another type fails the cast with ClassCastException.
     */
    public final int mode;
    public final Object target;

    public PickerDialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.mode;
        Object target = this.target;
        switch (i) {
            case 0: {
                TaskDispatcher dispatcher = AppUtils.dispatcher;
                PickerConfig config;
                // Because of the nested checks, a which other than 0, 1 or 2 returns without doing
                // anything, and 2 only dismisses the dialog.
                if (which != 0) {
                    if (which != 1) {
                        if (which != 2) {
                            return;
                        }
                        dialog.dismiss();
                        return;
                    } else {
                        AddReviewActivity activity = (AddReviewActivity) target;
                        // Choice 1 clears the activity's previously picked file before picking;
                        // choice 0 leaves it as it is.
                        activity.pickedFile = null;
                        // The FileProvider authority is the package name plus ".provider", so a
                        // package com.example.app gives com.example.app.provider.
                        String authority = activity.getPackageName() + ".provider";
                        Checks.checkParameter(authority, "authority");
                        // The arguments after the three flags are the same for both choices: 1,
                        // Integer.MAX_VALUE, 1 and the app's shared dispatcher.
                        config = new PickerConfig(authority, activity, false, true, false, 1, Integer.MAX_VALUE, 1, dispatcher);
                    }
                } else {
                    AddReviewActivity activity = (AddReviewActivity) target;
                    String authority = activity.getPackageName() + ".provider";
                    Checks.checkParameter(authority, "authority");
                    config = new PickerConfig(authority, activity, true, false, false, 1, Integer.MAX_VALUE, 1, dispatcher);
                }
                AddReviewActivity activity = (AddReviewActivity) target;
                Checks.checkParameter(activity, "context");
                ImagePickerBuilder imagePickerBuilder = new ImagePickerBuilder(activity, 4);
                PickerCallback callback = config.callback;
                Context context = imagePickerBuilder.context;
                String authority = config.authority;
                boolean galleryEnabled = config.galleryEnabled;
                boolean cameraEnabled = config.cameraEnabled;
                // Exactly one of three launch paths runs, chosen by the two enabled flags. If
                // neither flag is set, the callback instead receives a ResultWrapper with result
                // code 1.
                if (cameraEnabled && !galleryEnabled) {
                    Checks.checkParameter(authority, "authority");
                    Checks.checkParameter(callback, "callback");
                    // The camera screen gets its authority and callback through static fields, so
                    // they must be set before startActivity, and each launch overwrites them.
                    CameraPickerActivity.fileProviderAuthority = authority;
                    CameraPickerActivity.pickerCallback = callback;
                    context.startActivity(new Intent(context, CameraPickerActivity.class));
                    return;
                }
                if (!cameraEnabled && galleryEnabled) {
                    TaskDispatcher delegate = config.delegate;
                    boolean allowMultiple = config.allowMultiple;
                    int minCount = config.minCount;
                    int maxCount = config.maxCount;
                    int galleryPicker = config.galleryPicker;
                    // This path does not check the authority; the builder receives the config's
                    // values with false as the fourth argument.
                    imagePickerBuilder.pick(callback, delegate, allowMultiple, false, minCount, maxCount, galleryPicker);
                    return;
                }
                if (cameraEnabled && galleryEnabled) {
                    boolean allowMultiple = config.allowMultiple;
                    int minCount = config.minCount;
                    int maxCount = config.maxCount;
                    Checks.checkParameter(authority, "authority");
                    Checks.checkParameter(callback, "callback");
                    TaskDispatcher delegate = config.delegate;
                    Checks.checkParameter(delegate, "delegate");
                    int galleryPicker = config.galleryPicker;
                    // Unlike the single-source paths, the combined path also checks the delegate
                    // and the galleryPicker value before launching.
                    EnumChecks.requireValidEnum(galleryPicker, "galleryPicker");
                    DialogLauncherActivity.pickerCallback = callback;
                    DialogLauncherActivity.dispatcher = delegate;
                    Intent dialogIntent = new Intent(context, DialogLauncherActivity.class);
                    // Plain settings travel in the intent extra "bundle_payload", while the
                    // callback and dispatcher objects are handed over through static fields.
                    dialogIntent.putExtra("bundle_payload", new DialogPayload(authority, allowMultiple, minCount, maxCount, galleryPicker));
                    context.startActivity(dialogIntent);
                    return;
                }
                ResultCode code = new ResultCode(1);
                callback.deliver(new ResultWrapper(code));
                return;
            }
            case 1: {
                Intent intent;
                Fragment fragment;
                int requestCode;
                // The request code tells the fragment's result handling which source answered: 11
                // for camera capture, 22 for the gallery pick.
                if (which == 0) {
                    intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    fragment = (AccountFragment) target;
                    requestCode = 11;
                } else if (which == 1) {
                    intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    fragment = (AccountFragment) target;
                    requestCode = 22;
                } else {
                    if (which == 2) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                fragment.startActivityForResult(intent, requestCode);
                return;
            }
            default:
                // cancel() runs any cancel listener set on the dialog before dismissing it, then
                // the registration screen is closed; the which value is ignored.
                dialog.cancel();
                ((RegistrationActivity) target).finish();
                return;
        }
    }
}
