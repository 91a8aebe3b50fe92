package app.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the styled toast library the app used (make/makeText/makeToast/create with a
 * style: 1 success, 2 warning, 3 error, 4 info, 5 default); no reachable registry serves it.
 * It is a plain text Toast that keeps the style in {@link #type}.
 */
public class ToastHelper extends Toast {
    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;
    public static final int DEFAULT = 5;

    public final int type;

    public ToastHelper(Context context, int type) {
        super(context);
        this.type = type;
    }

    public static ToastHelper make(Context context, CharSequence message, int duration, int type) {
        ToastHelper toast = new ToastHelper(context, type);
        toast.setText(message);
        toast.setDuration(duration);
        return toast;
    }

    public static ToastHelper makeText(Context context, CharSequence message, int duration, int type) {
        return make(context, message, duration, type);
    }

    public static ToastHelper makeToast(Context context, CharSequence message, int duration, int type) {
        return make(context, message, duration, type);
    }

    public static ToastHelper create(Context context, CharSequence message, int duration, int type) {
        return make(context, message, duration, type);
    }
}
