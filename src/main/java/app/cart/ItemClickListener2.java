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

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;

import com.obtenia.shopping.R;
import com.obtenia.shopping.addReview.AddReviewActivity;
import com.obtenia.shopping.productDetails.GroupUserListActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.storeDetails.StoreDetailsActivity;
import com.obtenia.shopping.wishlist.WishlistActivity;

import files.FileListHolder;
import files.FileListOwner;
import e9.OrderItem;
import app.adapter.AddressAdapter;
import store.SellerInfo;
import wishlist.WishlistContext;

import java.io.File;

/**
 * One listener class serves several screens. The type chooses the branch, and owner and item must
 * be the types that branch casts to, otherwise a ClassCastException is thrown. Any type above 5
 * falls to the file branch.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int type;
    public final Object owner;
    public final Object item;

    public ItemClickListener2(Object owner, int type, Object item) {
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
            case 0:
                CartAdapter cartAdapter = (CartAdapter) owner;
                OrderProduct orderProduct = (OrderProduct) item;
                String productId = orderProduct.productId;
                cartAdapter.listener.getClass();
                return;
            case 1:
                AddressAdapter addressAdapter = (AddressAdapter) owner;
                SellerInfo sellerInfo = (SellerInfo) item;
                addressAdapter.getClass();
                Context context = addressAdapter.context;
                // The store screen gets the seller id under "seller_id".
                Intent intent = new Intent(context, StoreDetailsActivity.class);
                intent.putExtra("seller_id", sellerInfo.sellerId);
                context.startActivity(intent);
                return;
            case 2:
                HomeFragment homeFragment = (HomeFragment) owner;
                Category category = (Category) item;
                homeFragment.getClass();
                // The category goes in under "data1" and 0 under "data2". The new fragment is
                // placed in R.id.container_main.
                ChildCategoryFragment childCategoryFragment = new ChildCategoryFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data1", category);
                bundle.putSerializable("data2", 0);
                childCategoryFragment.O(bundle);
                FragmentManager fragmentManager = homeFragment.m();
                a_2 transaction = new a_2(fragmentManager);
                transaction.c();
                transaction.f(R.id.container_main, childCategoryFragment, null, 2);
                transaction.e(false);
                return;
            case 3:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) owner;
                OrderItem orderItem = (OrderItem) item;
                multiTypeAdapter.getClass();
                Context context2 = multiTypeAdapter.context;
                Intent intent2 = new Intent(context2, AddReviewActivity.class);
                // The review screen gets the product id under "p_id".
                intent2.putExtra("p_id", orderItem.productId);
                context2.startActivity(intent2);
                return;
            case 4:
                GroupMemberAdapter groupMemberAdapter = (GroupMemberAdapter) owner;
                GroupModel groupModel = (GroupModel) item;
                groupMemberAdapter.getClass();
                Context context3 = groupMemberAdapter.context;
                Intent intent3 = new Intent(context3, GroupUserListActivity.class);
                // GroupModel is passed whole, so it must be Serializable or Parcelable for this
                // putExtra overload to compile.
                intent3.putExtra("data", groupModel);
                context3.startActivity(intent3);
                return;
            case 5:
                // The wishlist context's activity is cast to WishlistActivity and used as the
                // Context for the product screen.
                Context context4 = (WishlistActivity) ((WishlistContext) owner).activity;
                ProductItem productItem = (ProductItem) item;
                context4.getClass();
                Intent intent4 = new Intent(context4, ProductDetailsActivity.class);
                intent4.putExtra("product_id", productItem.productId);
                context4.startActivity(intent4);
                return;
            default:
                FileListOwner fileListOwner = (FileListOwner) owner;
                FileListHolder fileListHolder = (FileListHolder) item;
                // The position comes from the holder at click time, not from bind time. If the
                // holder is no longer bound, it is -1 and get throws.
                File file = (File) fileListOwner.fileList.items.get(fileListHolder.getBindingAdapterPosition());
                fileListOwner.listener.onFileClick(file);
                return;
        }
    }
}
