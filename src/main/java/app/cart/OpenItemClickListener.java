/*
 * Handles clicks for several screens with one listener class: the int type fixed at construction
 * chooses how owner and item are cast and which action runs. Types 1, 3, 4 and 5 start an activity
 * carrying an id or object extra, type 2 replaces the current fragment with a
 * ChildCategoryFragment, and type 0 reads the product id from a cart row. Any other type treats
 * the owner as a file list and passes the clicked file to its listener. A type paired with the
 * wrong owner or item classes fails with ClassCastException at click time.
 */
package app.cart;

import app.category.ChildCategoryFragment;
import app.category.HomeFragment;
import app.category.Category;
import app.adapters.MultiTypeAdapter;
import app.adapter.GroupMemberAdapter;
import app.adapter.GroupModel;
import app.model.ProductItem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obtenia.shopping.R;
import com.obtenia.shopping.addReview.AddReviewActivity;
import com.obtenia.shopping.productDetails.GroupUserListActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.storeDetails.StoreDetailsActivity;
import com.obtenia.shopping.wishlist.WishlistActivity;

import files.FileListHolder;
import files.FileListOwner;
import app.orders.OrderItem;
import app.adapter.SimpleListAdapter;
import store.SellerInfo;
import wishlist.WishlistAdapter;

import java.io.File;

public final class OpenItemClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int type;
    /**
     * Its runtime class depends on type, for example CartAdapter for 0 and HomeFragment for 2.
     */
    public final Object owner;
    public final Object item;

    public OpenItemClickListener(Object owner, int type, Object item) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object item = this.item;
        Object owner = this.owner;
        switch (type) {
            // Reads the product id and calls getClass on the adapter's listener, which throws
            // NullPointerException while that listener is unset; no screen is opened in this
            // branch.
            case 0:
                CartAdapter cartAdapter = (CartAdapter) owner;
                OrderProduct orderProduct = (OrderProduct) item;
                String productId = orderProduct.productId;
                cartAdapter.listener.getClass();
                return;
            case 1:
                SimpleListAdapter addressAdapter = (SimpleListAdapter) owner;
                SellerInfo sellerInfo = (SellerInfo) item;
                // The getClass calls on owners throw NullPointerException when the owner is null,
                // before any intent is built.
                addressAdapter.getClass();
                Context context = addressAdapter.context;
                Intent intent = new Intent(context, StoreDetailsActivity.class);
                // The store screen receives the seller under the key "seller_id".
                intent.putExtra("seller_id", sellerInfo.sellerId);
                context.startActivity(intent);
                return;
            case 2:
                HomeFragment homeFragment = (HomeFragment) owner;
                Category category = (Category) item;
                homeFragment.getClass();
                ChildCategoryFragment childCategoryFragment = new ChildCategoryFragment();
                Bundle bundle = new Bundle();
                // The child fragment gets the Category under "data1" and a boxed Integer 0 under
                // "data2".
                bundle.putSerializable("data1", category);
                bundle.putSerializable("data2", 0);
                childCategoryFragment.setArguments(bundle);
                FragmentManager fragmentManager = homeFragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Putting the transaction on the back stack lets Back undo the replace and show
                // the home fragment again.
                transaction.addToBackStack(null);
                transaction.replace(R.id.container_main, childCategoryFragment, null);
                transaction.commit();
                return;
            case 3:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) owner;
                OrderItem orderItem = (OrderItem) item;
                multiTypeAdapter.getClass();
                Context reviewContext = multiTypeAdapter.context;
                Intent reviewIntent = new Intent(reviewContext, AddReviewActivity.class);
                // The review screen receives the product under the key "p_id".
                reviewIntent.putExtra("p_id", orderItem.productId);
                reviewContext.startActivity(reviewIntent);
                return;
            case 4:
                GroupMemberAdapter groupMemberAdapter = (GroupMemberAdapter) owner;
                GroupModel groupModel = (GroupModel) item;
                groupMemberAdapter.getClass();
                Context groupContext = groupMemberAdapter.context;
                Intent groupIntent = new Intent(groupContext, GroupUserListActivity.class);
                // GroupModel goes in as a whole object, so this putExtra overload compiles only
                // because it is Serializable or Parcelable.
                groupIntent.putExtra("data", groupModel);
                groupContext.startActivity(groupIntent);
                return;
            case 5:
                // The wishlist adapter's activity is cast to WishlistActivity and then used only
                // as a Context for starting the product screen.
                Context wishlistActivity = (WishlistActivity) ((WishlistAdapter) owner).activity;
                ProductItem productItem = (ProductItem) item;
                wishlistActivity.getClass();
                Intent productIntent = new Intent(wishlistActivity, ProductDetailsActivity.class);
                productIntent.putExtra("product_id", productItem.productId);
                wishlistActivity.startActivity(productIntent);
                return;
            default:
                FileListOwner fileListOwner = (FileListOwner) owner;
                FileListHolder fileListHolder = (FileListHolder) item;
                // The position is read at click time, so the file matches the row's current place
                // in the list; while the holder is unbound it is NO_POSITION (-1) and get throws.
                File file = (File) fileListOwner.fileList.items.get(fileListHolder.getBindingAdapterPosition());
                fileListOwner.listener.onFileClick(file);
                return;
        }
    }
}
