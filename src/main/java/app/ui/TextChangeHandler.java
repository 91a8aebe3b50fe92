package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.chat.ApiResponseHandler;
import app.model.ProductAdapter;
import app.base.UserSession;

import app.network.PostRequest;
import com.obtenia.shopping.productList.SearchProductActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Text watcher of the app's input fields, by kind. Kind 2 is the search field of
 * SearchProductActivity: every edit asks the products API for the typed text, and the reply
 * (ApiResponseHandler kind 4) fills the result grid; an empty text clears the grid instead.
 * Kind 3 belongs to the card number field of the card entry screen.
 */
public final class TextChangeHandler implements TextWatcher {
    public final Object target;
    public final int kind;

    public TextChangeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (kind == 2) {
            SearchProductActivity activity = (SearchProductActivity) target;
            String text = editable.toString().trim();
            if (text.isEmpty()) {
                activity.products = new ArrayList();
                activity.productRecycler.setAdapter(new ProductAdapter(activity, activity.products));
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", UserSession.getUserId());
            params.put("category_id", "");
            params.put("offset", "0");
            params.put("per_page", "20");
            params.put("search", text);
            params.put("seller_id", "");
            params.put("featured", "");
            params.put("sort", "");
            new PostRequest(activity, "https://store.example/Api/products", params, false, new ApiResponseHandler(activity, 4));
        }
    }
}
