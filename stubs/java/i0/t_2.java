package i0;

import android.view.View;

/** Stand-in for androidx's OnApplyWindowInsetsListener under its R8 name: u = onApplyWindowInsets. */
public interface t_2 {
    g2_2 u(View view, g2_2 insets);
}
