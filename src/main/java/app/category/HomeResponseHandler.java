/*
 * Receives JSON responses for HomeFragment and updates its views. Type 0 sets the cart badge from
 * the cart list. Any other type builds Category objects from the category list. If the count is
 * odd, it moves the last category into its own row with a tap listener. It then installs a new
 * PhotoCategoryAdapter over the remaining categories. A null response, a status other than 1 or a
 * parse error leaves the screen as it was, apart from categories already appended.
 */
package app.category;

import android.view.View;

import app.adapters.PhotoCategoryAdapter;
import app.cart.OpenItemClickListener;
import app.network.JsonResultCallback;

import com.bumptech.glide.Glide;
import com.obtenia.shopping.utils.GlobalClass;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeResponseHandler implements JsonResultCallback {
    public final int type;
    public final HomeFragment fragment;

    public HomeResponseHandler(HomeFragment homeFragment, int type) {
        this.type = type;
        this.fragment = homeFragment;
    }

    @Override // app.network.JsonResultCallback
    public final void onResult(JSONObject response) {
        HomeFragment homeFragment = this.fragment;
        switch (this.type) {
            case 0:
                homeFragment.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        response.optString("product_image_url");
                        if (status == 1) {
                            // The badge shows how many entries the list array has. A missing array
                            // throws, and the exception is caught below.
                            homeFragment.cartBadgeIcon.setBadgeValue(response.getJSONArray("list").length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                homeFragment.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        // Banner names are prefixed with this base by plain concatenation. A
                        // missing key gives an empty base.
                        String imageBaseUrl = response.optString("image_url");
                        if (status == 1) {
                            JSONArray items = response.getJSONArray("data");
                            for (int index = 0; index < items.length(); index++) {
                                JSONObject item = items.getJSONObject(index);
                                Category category = new Category();
                                category.id = item.optString("id");
                                category.title = item.optString("title");
                                category.titleTr = item.optString("title_tr");
                                category.bannerUrl = imageBaseUrl + item.optString("banner_file_name");
                                // Categories are appended to the fragment's list, which
                                // onCreateView creates empty.
                                homeFragment.categories.add(category);
                            }
                            // The row is hidden first, so it shows only when this response has an
                            // odd count.
                            homeFragment.lastCategoryLayout.setVisibility(View.GONE);
                            // With an odd count the last category is shown on its own row instead of in the grid
                            if (items.length() % 2 != 0) {
                                homeFragment.lastCategoryLayout.setVisibility(View.VISIBLE);
                                ArrayList categories = homeFragment.categories;
                                Category lastCategory = (Category) categories.get(categories.size() - 1);
                                if (GlobalClass.getInstance().languageCode.equals("en")) {
                                    homeFragment.categoryName.setText(lastCategory.title);
                                } else {
                                    homeFragment.categoryName.setText(lastCategory.titleTr);
                                }
                                Glide.with(homeFragment).load(lastCategory.bannerUrl).into(homeFragment.productImage);
                                // OpenItemClickListener receives the fragment, type 2 and this
                                // category, and handles taps on the row.
                                homeFragment.lastCategoryLayout.setOnClickListener(new OpenItemClickListener(homeFragment, 2, lastCategory));
                                ArrayList remaining = homeFragment.categories;
                                // The category is removed after its row is set up, so it does not
                                // also appear in the grid.
                                remaining.remove(remaining.size() - 1);
                            }
                            // Each successful response builds a new adapter over the fragment's
                            // list.
                            PhotoCategoryAdapter adapter = new PhotoCategoryAdapter(homeFragment.requireActivity(), homeFragment.categories);
                            homeFragment.adapter = adapter;
                            homeFragment.mainCategoryRecycler.setAdapter(adapter);
                            // Taps on grid items reach this fragment through
                            // CategorySelectionListener.
                            homeFragment.adapter.host = homeFragment;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
