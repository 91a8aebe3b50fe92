package n8;

import android.view.View;

/**
 * Stand-in for an R8 name that two library internals share: the measurement rules engine's event
 * type and a holder of a view and its converter (ObjectHolder type 13).
 */
public class t_2 {
    public final View view;
    public final lb.a_2 converter;

    public t_2(View view, lb.a_2 converter) {
        this.view = view;
        this.converter = converter;
    }
}
