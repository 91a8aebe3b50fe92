package androidx.fragment.app;

/**
 * Stand-in for androidx's FragmentPagerAdapter under its R8 name, as the decompiled pager adapters
 * extend it: c() = getCount, d() = getPageTitle, l() = getItem.
 */
public abstract class p0_2 extends FragmentPagerAdapter {

    public p0_2(FragmentManager fm) {
        super(fm);
    }

    public abstract int c();

    public abstract CharSequence d(int position);

    public abstract Fragment l(int position);

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return d(position);
    }

    @Override
    public final Fragment getItem(int position) {
        return l(position);
    }
}
