package app.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.RunnableDispatcher;

import app.category.ChildCategoryFragment;
import app.model.ProductAdapter;
import app.model.ProductListFragment;

import java.util.ArrayList;

/**
 * The paging scroll listener of the product grids (kind 1: a category's products in
 * ChildCategoryFragment, kind 2: a sub-category's in ProductListFragment). When the user scrolls
 * down to the last product and no page is loading, it appends the loading row (a null entry) and
 * posts the fragment's next-page step (RunnableDispatcher kind 22 or 25), which drops that row and asks for the
 * products from the current count on.
 */
public final class ProductPagingListener extends RecyclerView.OnScrollListener {
    public final Object fragment;
    public final int kind;

    public ProductPagingListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        ArrayList products;
        ProductAdapter adapter;
        boolean loading;
        if (kind == 1) {
            ChildCategoryFragment f = (ChildCategoryFragment) fragment;
            products = f.products;
            adapter = f.productAdapter;
            loading = f.loading;
        } else {
            ProductListFragment f = (ProductListFragment) fragment;
            products = f.products;
            adapter = f.productAdapter;
            loading = f.loading;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only a downward scroll by the user asks for more; layout passes report dy == 0.
        if (loading || dy <= 0 || manager == null || products.isEmpty()
                || manager.findLastCompletelyVisibleItemPosition() != products.size() - 1) {
            return;
        }
        if (kind == 1) {
            ((ChildCategoryFragment) fragment).loading = true;
        } else {
            ((ProductListFragment) fragment).loading = true;
        }
        products.add(null);
        adapter.notifyItemInserted(products.size() - 1);
        new Handler(Looper.getMainLooper()).post(new RunnableDispatcher(fragment, kind == 1 ? 22 : 25));
    }
}
