package i0;

import androidx.core.view.WindowInsetsCompat;

/** Stand-in for androidx's WindowInsetsCompat under its R8 name; it wraps the real one. */
public class g2_2 {
    public final WindowInsetsCompat insets;

    public g2_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
