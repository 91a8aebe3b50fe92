/*
 * A Kotlin one-argument function bound to a GalleryPickerCustomActivity. In mode 0 it hands a
 * single picked File to the activity's B as a one-element list. In any other mode it takes a List
 * of files and updates the selection count text and the select button. It returns Unit in every
 * mode.
 */
package app.gallery;

import android.widget.Button;
import android.widget.TextView;

import com.obtenia.shopping.R;
import com.zalrivel.imagepicker.imagepicker.activity.customgallery.GalleryPickerCustomActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionHandler extends Lambda implements Function1 {
    public final GalleryPickerCustomActivity activity;
    /**
     * Mode 0 expects a File and any other mode expects a List; a value of the other type throws
     * ClassCastException.
     */
    public final int mode;

    public SelectionHandler(GalleryPickerCustomActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // A single picked file is delivered as a one-element list
                File file = (File) value;
                List singletonList = Collections.singletonList(file);
                this.activity.B(singletonList);
                return unit;
            default:
                // Shows the selection count and enables the button once the minimum is reached
                List selectedFiles = (List) value;
                int size = selectedFiles.size();
                // Either view may be missing from the layout, in which case it is skipped.
                TextView textView = this.activity.findViewById(R.id.tv_select_cont);
                if (textView != null) {
                    textView.setText(String.valueOf(size));
                }
                Button button = this.activity.findViewById(R.id.btn_select);
                if (button != null) {
                    button.setEnabled(size >= this.activity.W);
                }
                return unit;
        }


    }
}
