package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * Stand-in for RecyclerView.Adapter under its R8 name, as the decompiled adapters extend it:
 * a() = getItemCount, b(int) = getItemId, e() = onBindViewHolder, f() = onCreateViewHolder (the
 * parent is the RecyclerView) and d() = notifyDataSetChanged.
 */
public abstract class u0_2 extends RecyclerView.Adapter<t1_2> {

    public abstract int a();

    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    public abstract void e(t1_2 holder, int position);

    public abstract t1_2 f(RecyclerView parent, int viewType);

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    @Override
    public final void onBindViewHolder(t1_2 holder, int position) {
        e(holder, position);
    }

    @Override
    public final t1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return f((RecyclerView) parent, viewType);
    }
}
