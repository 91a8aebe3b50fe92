package i0;

import android.view.View;

/** Stand-in for androidx's OnApplyWindowInsetsListener under its R8 name. */
public interface t_2 {
    g2_2 onApplyWindowInsets(View view, g2_2 insets);
}
