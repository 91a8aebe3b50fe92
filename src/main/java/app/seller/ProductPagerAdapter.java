package app.seller;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.r_2;

import java.util.ArrayList;

/**
 * c() counts pages by the fragments list, and d() reads titles by the same index. Both lists must
 * be filled in step.
 */
public final class ProductPagerAdapter extends p0_2 {

    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();
    public final String sellerId;

    public ProductPagerAdapter(FragmentManager fm, String sellerId) {
        super(fm);
        this.sellerId = sellerId;
    }

    @Override
    public final int c() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence d(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public final r_2 l(int position) {
        // Each page gets a new ChildProductListFragment, and entries in fragments are never
        // returned here. The position travels as ARG_SECTION and selects the sort.
        r_2 productListFragment = new ChildProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_SECTION", position);
        bundle.putSerializable("seller_id", this.sellerId);
        productListFragment.O(bundle);
        return productListFragment;
    }
}
