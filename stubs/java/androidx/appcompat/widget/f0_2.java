package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for appcompat's AppCompatRadioButton under its R8 name. */
public class f0_2 extends AppCompatRadioButton {
    public f0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
