/*
 * Shows one parent category: its banner and name at the top, a two-column product grid, and a
 * request for its subcategories. onCreateView reads the parent Category and a selected position
 * from the arguments, builds the views and adapter, and posts the subcategory request. onResume
 * refreshes the cart badge. Product pages are fetched by loadProducts, and
 * ChildCategoryResponseHandler appends the results to the products list the adapter was built
 * with. Tap listeners and response handlers reach back into this fragment through its public
 * fields.
 */
package app.category;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ProductPagingListener;

import app.base.UserSession;
import app.decoration.GridSpacingDecoration;
import app.dispatch.CallbackDispatcher;
import app.model.ProductAdapter;
import app.model.ProductClickListener;
import app.model.ProductItem;

import com.bumptech.glide.Glide;
import app.network.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.utils.GlobalClass;

import java.util.ArrayList;
import java.util.HashMap;

import ru.nikartm.support.ImageBadgeView;

public class ChildCategoryFragment extends Fragment implements SubCategorySelectionListener, ProductClickListener {
    public static final int DEFAULT_POSITION = 0;

    public RecyclerView subCategoryRecycler, productRecycler;
    public RoundedImageView productImage;
    /**
     * These lists are untyped. products holds ProductItem objects; the response handler appends to
     * it and productAdapter is built over it.
     */
    public ArrayList subCategories, products;
    public UserSession userSession;
    public ProductAdapter productAdapter;
    public TextView categoryName;
    public TextView noMessageText;
    public LinearLayoutCompat searchLayout;
    public Category parentCategory;
    public final int pageLimit = 20;
    /**
     * Sent as the offset of each products request. loadProducts reads it but does not change it.
     */
    public int offset = 0;
    public boolean loading = false;
    public ImageBadgeView cartBadgeIcon;

    public ChildCategoryFragment() {}

    @Override
    public final void onResume() {
        // The cart is requested on every resume. Response handler type 0 then sets the badge from
        // the returned list.
        HashMap map = new HashMap();
        // Throws if userSession is null. onCreateView sets it, and onCreateView runs before
        // onResume in the fragment lifecycle.
        userSession.getClass();
        map.put("user_id", UserSession.getUserId());
        map.put("is_group_purchase", "0");
        new PostRequest(requireActivity(), "https://store.example/Api/cart_list", map, false, new ChildCategoryResponseHandler(this, 0));
        super.onResume();
    }

    /**
     * Asks for the category's products at the current offset. The callback is
     * ChildCategoryResponseHandler type 1, which adds them to products.
     */
    public final void loadProducts(String categoryId) {
        HashMap map = new HashMap();
        userSession.getClass();
        map.put("user_id", UserSession.getUserId());
        map.put("category_id", categoryId);
        // Both numbers travel as strings. With the defaults, offset is "0" and per_page is "20".
        map.put("offset", String.valueOf(this.offset));
        map.put("per_page", String.valueOf(this.pageLimit));
        map.put("search", "");
        map.put("seller_id", "");
        map.put("featured", "");
        map.put("sort", "");
        new PostRequest(requireActivity(), "https://store.example/Api/products", map, false, new ChildCategoryResponseHandler(this, 1));
    }

    @Override
    public final void onProductClick(ProductItem productItem) {
        Intent intent = new Intent(requireActivity(), ProductDetailsActivity.class);
        intent.putExtra("product_id", productItem.id);
        // parentCategory is set in onCreateView before any tap can arrive. The name follows the same
        // "en"-or-translated rule as the header.
        intent.putExtra("cat_name", GlobalClass.getInstance().languageCode.equals("en") ? this.parentCategory.title : this.parentCategory.titleTr);
        intent.putExtra("cat_img", this.parentCategory.bannerUrl);
        startActivity(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The keyboard stays closed when this screen opens.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View view = inflater.inflate(R.layout.fragment_child_category, container, false);
        this.subCategoryRecycler = view.findViewById(R.id.recycler_subcat);
        this.productRecycler = view.findViewById(R.id.recycler_product);
        this.productImage = view.findViewById(R.id.product_image);
        this.categoryName = view.findViewById(R.id.tv_cat_name);
        this.noMessageText = view.findViewById(R.id.no_message_txt);
        this.cartBadgeIcon = view.findViewById(R.id.icon_cart2);
        this.searchLayout = view.findViewById(R.id.linear_search);
        FragmentActivity activity = requireActivity();
        this.userSession = new UserSession(activity);
        // Both arguments are required. "data1" must hold a Category and "data2" an Integer, or the
        // cast or unboxing throws. A missing arguments Bundle also throws.
        this.parentCategory = (Category) getArguments().getSerializable("data1");
        // In this method the position is only logged.
        int selectedPosition = ((Integer) getArguments().getSerializable("data2")).intValue();
        Log.d("TAG", "parentCategory id = " + this.parentCategory.id);
        Log.d("TAG", "selected_position = " + selectedPosition);
        // Glide loads the banner into the header image asynchronously, so the view returns before
        // the image appears.
        Glide.with(activity).load(this.parentCategory.bannerUrl).into(this.productImage);
        if (GlobalClass.getInstance().languageCode.equals("en")) {
            this.categoryName.setText(this.parentCategory.title);
        } else {
            this.categoryName.setText(this.parentCategory.titleTr);
        }
        // Type 0 opens search. Type 1 opens the cart or the login screen, as decided in
        // ChildCategoryClickListener.
        this.searchLayout.setOnClickListener(new ChildCategoryClickListener(this, 0));
        this.cartBadgeIcon.setOnClickListener(new ChildCategoryClickListener(this, 1));
        // ProductAdapter is given this same list, and ChildCategoryResponseHandler appends to it
        // before calling notifyDataSetChanged.
        this.products = new ArrayList();
        this.productRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        this.productRecycler.addItemDecoration(new GridSpacingDecoration(2, 20, true));
        ProductAdapter productAdapter = new ProductAdapter(activity, this.products);
        this.productAdapter = productAdapter;
        this.productRecycler.setAdapter(productAdapter);
        // Taps on products reach onProductClick through this listener field.
        this.productAdapter.listener = this;
        // Scrolling of the product grid is reported to a ProductPagingListener built with this
        // fragment and type 1.
        this.productRecycler.addOnScrollListener(new ProductPagingListener(this, 1));
        String categoryId = this.parentCategory.id;
        this.subCategories = new ArrayList();
        HashMap map = new HashMap();
        map.put("parent_id", categoryId);
        // CallbackDispatcher receives this fragment, type 14 and the category id. It is the
        // callback for the product_categories request below, so that response is handled against
        // this parent.
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 14, categoryId);
        new PostRequest(activity, "https://store.example/Api/product_categories", map, false, dispatcher);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
