/*
 * Screen with the current user's chat partners above a two-column grid of featured products.
 * onCreateView binds the views and sends the product request once per view creation; onResume and
 * pull-to-refresh each send the chat-list request. Both responses come back through ChatCallback,
 * which writes to the public view fields declared here, and a product tap opens
 * ProductDetailsActivity.
 */
package app.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.UserSession;
import app.decoration.GridSpacingDecoration;
import app.model.ProductClickListener;
import app.model.ProductItem;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import app.network.PostRequest;
import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class MessagesFragment extends Fragment implements ChatCallbacks, ProductClickListener, OnRefreshListener {
    public RecyclerView messageList;
    public SwipeRefreshLayout swipeRefreshLayout;
    public UserSession session;
    public TextView noMessageText;
    public static final int PRODUCTS_MODE = 0;
    public RecyclerView recommendedList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden while this screen is shown.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View root = inflater.inflate(R.layout.fragment_messages, container, false);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        messageList = root.findViewById(R.id.recycler_message);
        recommendedList = root.findViewById(R.id.recycler_view_recommended);
        noMessageText = root.findViewById(R.id.no_message_txt);
        // Must be set before onResume runs loadChatUsers, whose session.getClass() call throws
        // NullPointerException on a null session.
        session = new UserSession(requireActivity());
        requireActivity();
        messageList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);
        requireActivity();
        // The spacing decoration is given the same column count, 2.
        recommendedList.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        recommendedList.addItemDecoration(new GridSpacingDecoration(2, 20, true));
        ArrayList productList = new ArrayList();
        java.util.HashMap params = new java.util.HashMap();
        // Only effect is a NullPointerException on a null session; the id itself comes from the
        // static UserSession.getUserId().
        session.getClass();
        params.put("user_id", UserSession.getUserId());
        params.put("category_id", "");
        // First page of 20 products at offset 0, with empty category, search and seller filters
        // and featured set to "1".
        params.put("offset", String.valueOf(0));
        params.put("per_page", String.valueOf(20));
        params.put("search", "");
        params.put("seller_id", "");
        params.put("featured", "1");
        String url = "https://store.example/Api/products";
        // The response arrives in ChatCallback mode 0, which fills productList and binds
        // recommendedList.
        new PostRequest(requireActivity(), url, params, true,
                new ChatCallback(this, productList, 0));
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreateView, so the chat list is
        // reloaded each time the screen returns.
        loadChatUsers();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    public final void loadChatUsers() {
        // A fresh list on every call; when the response lands, its adapter replaces the one
        // already on messageList.
        ArrayList chatList = new ArrayList();
        HashMap params = new HashMap();
        session.getClass();
        // The current user is sent as receiver_id; ChatCallback then picks the other party of each
        // returned row.
        params.put("receiver_id", UserSession.getUserId());
        new PostRequest(requireActivity(), "https://store.example/Api/chat_user_list", params, false,
                new ChatCallback(this, chatList, 1));
    }

    /**
     * Pull to refresh reloads the chat list; ChatCallback stops the spinner.
     */
    @Override
    public final void onRefresh() {
        loadChatUsers();
    }

    @Override
    public final void onProductClick(ProductItem item) {
        Intent detailsIntent = new Intent(requireActivity(), ProductDetailsActivity.class);
        // Only the product id is passed; the details screen reads it under the key "product_id".
        detailsIntent.putExtra("product_id", item.id);
        startActivity(detailsIntent);
    }
}
