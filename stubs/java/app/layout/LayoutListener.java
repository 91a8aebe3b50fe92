package app.layout;

import android.view.ViewTreeObserver;

import com.skyhope.showmoretextview.ShowMoreTextView;

/**
 * Stand-in for ShowMoreTextView's one-shot layout listener (kind 4): after the next layout pass it
 * cuts the text and adds the "more" link.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ShowMoreTextView textView;
    public final int kind;

    public LayoutListener(ShowMoreTextView textView, int kind) {
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        textView.addShowMore();
    }
}
