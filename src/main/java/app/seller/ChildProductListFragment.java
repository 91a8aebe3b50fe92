/*
 * Shows one seller's products in a two-column grid for a single pager section, and opens the
 * product details screen when a product is tapped. When the view is created, it reads the section
 * index and seller id from its arguments, sets up the list, and posts one product query whose
 * reply goes to an ApiResponseHandler built with this fragment and the code 9. The section index
 * chooses only the sort parameter, and every other request field is the same for all sections.
 */
package app.seller;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.PostRequest;
import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;

import app.base.UserSession;
import app.chat.ApiResponseHandler;
import app.model.ProductClickListener;
import app.model.ProductItem;
import app.decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class ChildProductListFragment extends Fragment implements ProductClickListener {

    public RecyclerView productList;
    public int section = 0;
    public ArrayList products;
    public UserSession session;
    public String sellerId;

    @Override
    public final void onProductClick(ProductItem product) {
        // Only the product's id travels in the intent, under the key product_id.
        Intent intent = new Intent(requireActivity(), ProductDetailsActivity.class);
        intent.putExtra("product_id", product.id);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden for the hosting activity's whole window, not just for
        // this fragment.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View view = inflater.inflate(R.layout.fragment_child_product_list, container, false);
        this.productList = view.findViewById(R.id.recycler_list);
        this.session = new UserSession(requireActivity());
        // Unboxing the Integer throws if the arguments or the ARG_SECTION entry are missing, so
        // the fragment must be created with both, as ProductPagerAdapter does.
        this.section = (Integer) getArguments().getSerializable("ARG_SECTION");

        this.sellerId = (String) getArguments().getSerializable("seller_id");
        String sellerIdParam = "";


        Log.d("TAG", "selected_position = " + this.section);
        requireActivity();
        this.productList.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        this.productList.addItemDecoration(new GridSpacingDecoration(2, 20, true));
        String sort = "";

        // The first section lists the seller's products unsorted, the others by number of sales
        if (this.section != 0) {
            sellerIdParam = this.sellerId;
            sort = "no_of_sale";
        } else {
            sellerIdParam = this.sellerId;
        }

        // A fresh empty list is made each time the view is created, so a recreated view starts
        // without earlier results.
        this.products = new ArrayList<>();
        HashMap params = new HashMap();
        params.put("user_id", UserSession.getUserId());
        params.put("category_id", "");
        // Only the first page is requested, at offset 0 with up to 40 items, and this fragment
        // issues no request for later pages.
        String offset = String.valueOf(0);
        params.put("offset", offset);
        params.put("per_page", String.valueOf(40));
        // Search, category and featured are sent as empty strings, so apart from the user id,
        // seller_id and sort are the only non-empty fields.
        params.put("search", "");
        params.put("seller_id", sellerIdParam);
        params.put("featured", "");
        params.put("sort", sort);

        // The PostRequest object is not kept, and the view is returned without waiting for the
        // reply.
        new PostRequest(requireActivity(), "https://store.example/Api/products", params, false, new ApiResponseHandler(this, 9));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
