package app.coupon;

import androidx.fragment.app.FragmentManager;

import pager.TabPagerAdapter;

/**
 * Pager of the coupon screen's tabs (un-used, used, expired); the same as the other tab pagers.
 */
public final class CouponPagerAdapter extends TabPagerAdapter {

    public CouponPagerAdapter(FragmentManager fm, int mode) {
        super(fm, mode);
    }
}
