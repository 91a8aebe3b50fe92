package va;

import android.util.AttributeSet;
import android.view.View;

/** Stand-in for an unrecognised library class built from a view and its attributes; c is its converter. */
public class a_2 {
    public final View view;
    public final AttributeSet attrs;
    public lb.a_2 c;

    public a_2(View view, AttributeSet attrs) {
        this.view = view;
        this.attrs = attrs;
    }
}
