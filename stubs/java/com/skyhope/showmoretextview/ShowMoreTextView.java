package com.skyhope.showmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.layout.LayoutListener;
import app.readmore.ReadMoreSpan;

/**
 * Stand-in for ShowMoreTextView (com.skyhope.showmoretextview, served by no registry here), built
 * on the tree's app.readmore.ReadMoreSpan: a text longer than b lines is cut after b lines and ends
 * in a "more" link (text x); the link shows the whole text D with a "less" link (text y), which
 * cuts it again. Short names as the tree uses them: D = the whole text, b = lines shown, a() =
 * show the "less" link.
 */
public class ShowMoreTextView extends AppCompatTextView {
    public String D = "";
    public int b = Integer.MAX_VALUE;
    public String x = "Show more";
    public String y = "Show less";
    public int showMoreColor = Color.BLUE;
    public int showLessColor = Color.BLUE;
    private boolean folding;

    public ShowMoreTextView(Context context) {
        super(context);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (!folding) {
            D = text == null ? "" : text.toString();
        }
    }

    /** Shows at most {@code lines} lines, with the "more" link, once the text is laid out. */
    public void setShowingLine(int lines) {
        b = lines;
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 4));
    }

    public void setShowMoreColor(int color) {
        showMoreColor = color;
    }

    public void setShowLessTextColor(int color) {
        showLessColor = color;
    }

    /** Cuts the whole text after b lines and ends it in the "more" link; a shorter text stays. */
    public void addShowMore() {
        if (getLayout() == null || getLineCount() <= b || b <= 0) {
            return;
        }
        int end = getLayout().getLineEnd(b - 1);
        String shown = D.substring(0, Math.max(0, Math.min(D.length(), end) - x.length() - 4)).trim() + "... ";
        setLinked(shown, x, 0, showMoreColor);
    }

    /** Shows the whole text followed by the "less" link. */
    public void a() {
        setLinked(D + " ", y, 1, showLessColor);
    }

    private void setLinked(String text, String link, int mode, int color) {
        SpannableString spannable = new SpannableString(text + link);
        spannable.setSpan(new ReadMoreSpan(this, mode), text.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), text.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());
        folding = true;
        setText(spannable);
        folding = false;
    }
}
