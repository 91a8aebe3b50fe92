/*
 * Reads a serialized dialog payload from the launching intent. If one is present, it adds the
 * picker dialog fragment with this activity as its callback. If not, it reports a result built
 * from code 2 through the static callback and finishes. The static callback and dispatcher are
 * assigned once, when the class loads, and are shared by every instance.
 */
package com.zalrivel.imagepicker.imagepicker.activity.dialog;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;

import app.shop.ui.TaskDispatcher;

import core.AppUtils;

import picker.PickerCallback;

import pickerdialog.DialogCallback;

import pickerdialog.DialogPayload;

import pickerdialog.PickerDialogFragment;

import status.ResultCode;

import results.ResultWrapper;

public final class DialogLauncherActivity extends BaseActivity implements DialogCallback {
    public static PickerCallback pickerCallback;
    public static TaskDispatcher dispatcher;
    public DialogPayload payload;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogPayload payload;
        // On API 33 and up the typed getSerializableExtra overload is used, and on older levels
        // the untyped one; the cast covers both paths.
        payload = this.payload = (DialogPayload) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? getIntent().getSerializableExtra("bundle_payload", DialogPayload.class) :
                getIntent().getSerializableExtra("bundle_payload"));

        if (payload != null) {
            PickerDialogFragment pickerDialogFragment = new PickerDialogFragment(this);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            pickerDialogFragment.C0 = false;
            pickerDialogFragment.D0 = true;
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Container id 0 adds the fragment without a view container, so it can be found later
            // only by the "picker_dialog_tag" tag.
            transaction.add(0, pickerDialogFragment, "picker_dialog_tag");
            transaction.commit();
        }

        // Without a payload, report a failed result and close
        if (payload == null) {
            pickerCallback.onResult(new ResultWrapper(new ResultCode(2)));
            finish();
        }
    }

    static {
        // Assigned in the static initializer, so every launch of this activity reports through
        // this same object.
        pickerCallback = new TaskDispatcher(16);
        dispatcher = AppUtils.dispatcher;
    }
}
