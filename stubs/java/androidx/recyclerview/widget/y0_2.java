package androidx.recyclerview.widget;

/**
 * Stand-in for Material's ViewUtils.RelativePadding under an R8 name that sits in RecyclerView's
 * package: a view's start, top, end and bottom padding.
 */
public class y0_2 {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public y0_2(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public y0_2(y0_2 other) {
        this(other.start, other.top, other.end, other.bottom);
    }
}
