package j1;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Stand-in for androidx's PagerAdapter under its R8 name: c() = getCount, e() = instantiateItem,
 * a() = destroyItem (without the position) and f() = isViewFromObject.
 */
public abstract class a_2 extends PagerAdapter {

    public abstract int c();

    public abstract Object e(ViewGroup container, int position);

    public abstract void a(ViewGroup container, Object object);

    public abstract boolean f(View view, Object object);

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return e(container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        a(container, object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return f(view, object);
    }
}
