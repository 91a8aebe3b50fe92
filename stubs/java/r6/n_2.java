package r6;

import android.view.View;

import androidx.recyclerview.widget.y0_2;

import i0.g2_2;

/** Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (with the view's padding) under its R8 name. */
public interface n_2 {
    g2_2 onApplyWindowInsets(View view, g2_2 insets, y0_2 initialPadding);
}
