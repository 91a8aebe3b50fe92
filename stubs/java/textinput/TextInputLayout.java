package textinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.shop.ui.StartAdornmentLayout;
import nodeinfo.NodeInfoWrapper;

/**
 * Stand-in for the hidden parts of Material 1.9's TextInputLayout that the copies of its
 * accessibility delegate and deferred tasks (app.shop.ui) read; Material 1.6 keeps them private or
 * lays them out differently. On top of the real layout: L0 = the hint is expanded, v = the start
 * layout, D = the indicator (helper text) controller, w = the end layout, x = the input frame,
 * and the counter-overflow text made public.
 */
public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    /** The indicator controller: the helper text view. */
    public static class Indicators {
        public AppCompatTextView helperTextView;
    }

    /** The end-icon delegate's accessibility part. */
    public static class IconDelegate {
        public void fillNodeInfo(NodeInfoWrapper nodeInfo) {
        }

        public void fillEvent(AccessibilityEvent event) {
        }
    }

    /** The end layout: its icon view and that icon's delegate. */
    public static class EndLayout {
        public final View endIconView;
        public final IconDelegate delegate = new IconDelegate();

        public EndLayout(View endIconView) {
            this.endIconView = endIconView;
        }

        public IconDelegate iconDelegate() {
            return delegate;
        }
    }

    public boolean L0;
    public final StartAdornmentLayout v;
    public final Indicators D = new Indicators();
    public final EndLayout w;
    public final FrameLayout x;
    public CharSequence counterOverflowDescription;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        v = new StartAdornmentLayout(new TextView(context), new ImageView(context));
        w = new EndLayout(new ImageView(context));
        x = new FrameLayout(context);
    }

    public CharSequence getCounterOverflowDescription() {
        return counterOverflowDescription;
    }
}
