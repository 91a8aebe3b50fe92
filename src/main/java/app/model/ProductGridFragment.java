/*
 * Shows a two-column grid for a subcategory and asks the server for its first page of products.
 * onCreateView reads the SubCategory from the "ARG_SECTION" argument, sets up the grid layout and
 * spacing, builds the request fields and sends them with an ApiResponseHandler. The fragment is
 * also the product click listener and opens the details screen for a tapped product.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;
import app.category.SubCategory;
import app.chat.ApiResponseHandler;
import app.decoration.GridSpacingDecoration;

import app.network.PostRequest;
import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductGridFragment extends Fragment
        implements ProductClickListener {
    /**
     * Sent as the offset, so the request starts at the first product.
     */
    public static final int INITIAL_PAGE = 0;
    /**
     * Sent as per_page, so one request asks for up to 20 products.
     */
    public final int pageSize = 20;
    public ArrayList products;
    public RecyclerView productList;
    public TextView noMessageText;
    public UserSession session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Keeps the soft keyboard hidden while this screen is shown.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View v = inflater.inflate(R.layout.fragment_child_product_list, container, false);

        productList = v.findViewById(R.id.recycler_list);
        noMessageText = v.findViewById(R.id.no_message_txt);
        FragmentActivity activity = requireActivity();
        session = new UserSession(activity);

        // The arguments must hold a SubCategory under "ARG_SECTION" and an Integer under
        // "ARG_SECTION2"; a missing bundle or key throws here or when the category id is read.
        SubCategory subCategory = (SubCategory) getArguments().getSerializable("ARG_SECTION");
        ((Integer) getArguments().getSerializable("ARG_SECTION2")).intValue();

        productList.setLayoutManager(new GridLayoutManager(activity, 2));
        productList.addItemDecoration(new GridSpacingDecoration(2, 100, true));

        products = new ArrayList<>();
        String catId = subCategory.id;

        // Filters that are not used are sent as empty strings, so only the user and category vary
        // between requests.
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("user_id", UserSession.getUserId());
        hashMap.put("category_id", catId);
        hashMap.put("offset", String.valueOf(INITIAL_PAGE));
        hashMap.put("per_page", String.valueOf(pageSize));
        hashMap.put("search", "");
        hashMap.put("seller_id", "");
        hashMap.put("featured", "");
        hashMap.put("sort", "");

        // The reply goes to ApiResponseHandler with code 3, which is outside this class.
        new PostRequest(requireActivity(), "https://shop.example/Api/products", hashMap, false,
                new ApiResponseHandler(this, 3));

        return v;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onProductClick(ProductItem item) {
        // Only the product id is passed to the details screen.
        Intent intent = new Intent(requireActivity(), ProductDetailsActivity.class);
        intent.putExtra("product_id", item.id);
        startActivity(intent);
    }
}
