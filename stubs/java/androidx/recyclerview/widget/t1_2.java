package androidx.recyclerview.widget;

import android.view.View;

/** Stand-in for RecyclerView.ViewHolder under its R8 name; a = itemView. */
public class t1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public t1_2(View itemView) {
        super(itemView);
        a = itemView;
    }

    /** c() = getAdapterPosition. */
    public final int c() {
        return getBindingAdapterPosition();
    }
}
