/*
 * Shows one subcategory's products as a two-column paged grid, with the category header, a cart
 * badge and a search bar. onCreateView reads the SubCategory from the arguments, wires the views,
 * creates the product list and adapter, and asks for the first page. ProductListCallback then
 * appends each page to that same list and updates the adapter. onResume requests the cart list
 * each time the screen returns, which refreshes the badge, and a tap on a product opens its
 * details with the category name and image.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;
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
import app.category.SubCategory;
import app.decoration.GridSpacingDecoration;

import com.bumptech.glide.Glide;
import app.network.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.utils.GlobalClass;

import java.util.ArrayList;
import java.util.HashMap;

import ru.nikartm.support.ImageBadgeView;

public class ProductListFragment extends Fragment
        implements ProductClickListener {
    public RoundedImageView categoryImage;
    public TextView categoryName, noMessageText;
    public ImageBadgeView cartBadge;
    public RecyclerView productList;
    public SubCategory category;
    public LinearLayoutCompat searchLayout;
    public ProductAdapter productAdapter;
    /**
     * Shared with productAdapter and filled by ProductListCallback, so it must exist before
     * loadProducts is called.
     */
    public ArrayList products;
    public static final int INITIAL_PAGE = 0;
    /**
     * Sent as per_page, so each request asks for up to 20 products.
     */
    public final int pageSize = 20;
    /**
     * Read by loadProducts for each request and starts at 0 for the first page.
     */
    public int offset = 0;
    public UserSession session;
    public boolean loading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View v = inflater.inflate(R.layout.fragment_product_list, container, false);

        productList = v.findViewById(R.id.recycler_product);
        noMessageText = v.findViewById(R.id.no_message_txt);
        categoryImage = v.findViewById(R.id.product_image);
        categoryName = v.findViewById(R.id.tv_cat_name);
        cartBadge = v.findViewById(R.id.icon_cart2);
        searchLayout = v.findViewById(R.id.linear_search);

        FragmentActivity activity = requireActivity();
        session = new UserSession(activity);

        // The arguments must hold a SubCategory under "data1" and an Integer under "data2"; a
        // missing bundle or key throws before the header is bound.
        category = (SubCategory) getArguments().getSerializable("data1");
        ((Integer) getArguments().getSerializable("data2")).intValue();

        Glide.with(activity)
                .load(category.imageUrl)
                .into(categoryImage);

        // The English title is shown only for language code "en"; every other code uses titleTr.
        categoryName.setText(GlobalClass.getInstance().languageCode.equals("en") ? category.title : category.titleTr);

        // ProductListClickListener sends code 0 to the cart or login screen and code 1 to search.
        cartBadge.setOnClickListener(new ProductListClickListener(this, 0));
        searchLayout.setOnClickListener(new ProductListClickListener(this, 1));

        productList.setLayoutManager(new GridLayoutManager(activity, 2));
        productList.addItemDecoration(new GridSpacingDecoration(2, 20, true));

        // The list is created before the adapter and the first request because both keep this same
        // reference.
        products = new ArrayList<>();
        productAdapter = new ProductAdapter(requireActivity(), products);
        productList.setAdapter(productAdapter);
        // The listener is set after construction because the adapter's constructor takes only the
        // context and the list.
        productAdapter.listener = this;

        // Scroll listener on the product list.
        productList.addOnScrollListener(new ProductPagingListener(this, 2));

        String catId = category.id;
        // The first page uses the starting offset of 0.
        loadProducts(catId);

        return v;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onProductClick(ProductItem item) {
        Intent intent = new Intent(requireActivity(), ProductDetailsActivity.class);
        intent.putExtra("product_id", item.id);
        // The category name follows the same language rule as the header, so the details screen
        // gets the title the user saw.
        intent.putExtra("cat_name", GlobalClass.getInstance().languageCode.equals("en") ? category.title : category.titleTr);
        intent.putExtra("cat_img", category.imageUrl);
        startActivity(intent);
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so the cart badge is updated after the user comes back from the
        // cart or details screen.
        final HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("user_id", UserSession.getUserId());
        hashMap.put("is_group_purchase", "0");

        // Execute API for getting the cart list...
        new PostRequest(requireActivity(), "https://shop.example/Api/cart_list",
                hashMap,
                false,
                new ProductListCallback(this, 0));

        super.onResume();
    }

    /**
     * Builds the request from the given category, the current offset and pageSize, and
     * ProductListCallback type 1 appends the reply to products. Each call sends its own request,
     * even if an earlier one has not yet answered.
     */
    public final void loadProducts(final String categoryId) {

        final HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("user_id", UserSession.getUserId());
        hashMap.put("category_id", categoryId);
        hashMap.put("offset", String.valueOf(offset));
        hashMap.put("per_page", String.valueOf(pageSize));
        hashMap.put("search", "");
        hashMap.put("seller_id", "");
        hashMap.put("featured", "");
        hashMap.put("sort", "");

        new PostRequest(requireActivity(), "https://shop.example/Api/products", hashMap, false,
                new ProductListCallback(this, 1));
    }
}
