/*
 * Supplies the store pager with one product list fragment per page, and tells each fragment its
 * page index and the seller id.
 */
package app.seller;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * getCount() counts pages by the fragments list, and getPageTitle() reads titles by the same
 * index. Both lists must be filled in step.
 */
public final class ProductPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();
    public final String sellerId;

    public ProductPagerAdapter(FragmentManager fm, String sellerId) {
        super(fm);
        this.sellerId = sellerId;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment productListFragment = new ChildProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_SECTION", position);
        bundle.putSerializable("seller_id", this.sellerId);
        productListFragment.setArguments(bundle);
        return productListFragment;
    }
}
