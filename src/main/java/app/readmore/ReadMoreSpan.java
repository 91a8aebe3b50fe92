/*
 * Clickable span placed in a ShowMoreTextView's text to expand or collapse it. The int mode fixed
 * at construction picks the action: 0 removes the line limit and sets new text, any other value
 * restores the view's line limit and registers a LayoutListener that runs on a later layout pass.
 * Both modes log the click and draw without the underline ClickableSpan adds by default.
 */
package app.readmore;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.skyhope.showmoretextview.ShowMoreTextView;

import app.layout.LayoutListener;
import app.state.ExpandState;

public final class ReadMoreSpan extends ClickableSpan {
    public final ShowMoreTextView textView;
    /**
     * 0 selects expand; every other value selects collapse.
     */
    public final int mode;

    public ReadMoreSpan(ShowMoreTextView textView, int mode) {
        super();
        this.mode = mode;
        this.textView = textView;
    }

    @Override
    public final void onClick(View widget) {
        switch (mode) {
            case 0:
                // Expand to the full text
                textView.setMaxLines(Integer.MAX_VALUE);
                textView.setText(textView.D);
                ExpandState.expanded = false;
                textView.a();
                Log.d("com.skyhope.showmoretextview.ShowMoreTextView", "Item clicked: " + textView.D);
                return;
            default:
                // Collapse back to the line limit
                textView.setMaxLines(textView.b);
                // Registered on the view tree so it runs during a later layout pass, after the new
                // line limit has been applied.
                textView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new LayoutListener(textView, 4));
                Log.d("com.skyhope.showmoretextview.ShowMoreTextView", "Item clicked: ");
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (mode) {
            case 0:
                // Both branches do the same thing, so either mode draws the link text without an
                // underline.
                textPaint.setUnderlineText(false);
                return;
            default:
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
