/*
 * Builds the pending-payment screen: a vertical list filled by MultiTypeAdapter from two identical
 * string entries, and a two-column grid for recommended products. onCreateView inflates the
 * layout, sets up both lists, then starts a PostRequest for featured products with the user id, an
 * offset and a page size of 20. The request gets an empty product list and this fragment through
 * CallbackDispatcher, so any results reach the screen only through that dispatcher. Clicking a
 * product opens ProductDetailsActivity with the product's id.
 */
package app.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.PostRequest;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;

import app.base.UserSession;
import app.decoration.GridSpacingDecoration;
import app.dispatch.CallbackDispatcher;
import app.model.ProductClickListener;
import app.model.ProductItem;
import app.adapters.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class PendingPaymentFragment extends Fragment implements ProductClickListener {
    /**
     * Sent as the offset parameter, so the request starts at the first result.
     */
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView productList;
    public RecyclerView recommendedList;
    /**
     * Assigned in onCreateView, so it is null before the view is created.
     */
    public UserSession session;

    @Override
    public final void onProductClick(ProductItem product) {
        Intent intent = new Intent(requireActivity(), ProductDetailsActivity.class);
        // ProductDetailsActivity must read the id under this same "product_id" key.
        intent.putExtra("product_id", product.id);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden whenever this screen's window is shown.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View view = inflater.inflate(com.obtenia.shopping.R.layout.fragment_pending_payment, container, false);

        productList = view.findViewById(com.obtenia.shopping.R.id.recycler_list);
        recommendedList = view.findViewById(com.obtenia.shopping.R.id.recycler_view_recommended);

        session = new UserSession(requireActivity());

        requireActivity();
        productList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        ArrayList<String> orderCards = new ArrayList<>();
        orderCards.add("a");
        orderCards.add("a");


        // What the first argument selects is decided inside MultiTypeAdapter, and the two entries
        // supply its data.
        MultiTypeAdapter adapter = new MultiTypeAdapter(3, requireActivity(), orderCards);
        productList.setAdapter(adapter);

        requireActivity();
        recommendedList.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        // The first argument matches the span count of 2 given to the GridLayoutManager above.
        recommendedList.addItemDecoration(new GridSpacingDecoration(2, 20, true));

        // Starts empty, and nothing here adds to it, so it fills only if CallbackDispatcher does
        // so.
        ArrayList<ProductItem> products = new ArrayList<>();
        final int RECOMMENDED_PRODUCTS = 16;

        HashMap<String, String> params = new HashMap();
        params.put("user_id", UserSession.getUserId());
        // Filters given empty strings are still sent, with no value, rather than left out.
        params.put("category_id", "");
        params.put("offset", String.valueOf(DEFAULT_INDEX));
        params.put("per_page", String.valueOf(20));
        params.put("search", "");
        params.put("seller_id", "");
        params.put("featured", "1");
        // The request object is not kept, so its response reaches this fragment only through the
        // dispatcher.
        new PostRequest(requireActivity(), "https://store.example/Api/products", params, false, new CallbackDispatcher(this, RECOMMENDED_PRODUCTS, products));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
