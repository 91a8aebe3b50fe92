/*
 * Turns one JSON response from a PostRequest into list rows and puts a new adapter on one of the
 * owner fragment's RecyclerViews, with the fragment set as the adapter's listener. The int mode
 * chosen at construction picks the parse: 0 reads products from "datas", any other value reads
 * chat partners from "list". Only the chat path also shows or hides the empty-message text and
 * stops the pull-to-refresh spinner. The owner's public view fields are read directly, so they
 * must be assigned before any request using this callback is sent.
 */
package app.chat;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.SimpleListAdapter;
import app.base.UserSession;
import app.network.JsonResultCallback;
import app.model.ProductAdapter;
import app.model.ProductItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles one JSON response. Mode 0 fills items with ProductItem and binds the recommended grid.
 * Any other mode fills ChatListItem rows and binds the message list. Items are only ever appended,
 * so each request needs its own list.
 */
public final class ChatCallback implements JsonResultCallback {
    /**
     * MessagesFragment passes 0 for the product grid and 1 for the chat list; every value other
     * than 0 takes the chat path.
     */
    public final int mode;
    public final MessagesFragment owner;
    /**
     * Raw list that receives ProductItem rows in mode 0 and ChatListItem rows otherwise; the new
     * adapter is built over this same list.
     */
    public final ArrayList items;

    public ChatCallback(MessagesFragment owner, ArrayList items, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onResult(JSONObject result) {
        MessagesFragment owner = this.owner;
        switch (mode) {
            case 0:
                // Recommended products list
                if (result == null) return;
                try {
                    // optInt gives 0 when "status" is absent, so a missing status counts as a
                    // failure and leaves the grid unchanged.
                    int status = result.optInt("status");
                    result.optString("message");
                    // Base prefix joined to each row's file name, e.g. base "B/" and image_default
                    // "x.jpg" give "B/x.jpg"; optString yields "" for a missing key, leaving just
                    // the file name.
                    String imageUrl = result.optString("product_image_url");
                    if (status == 1) {
                        // getJSONArray throws if "datas" is absent or not an array; the catch
                        // below only logs it, so the grid keeps whatever adapter it had.
                        JSONArray array = result.getJSONArray("datas");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            ProductItem item = new ProductItem();
                            item.id = obj.optString("id");
                            item.title = obj.optString("title");
                            item.imageUrl = imageUrl + obj.optString("image_default");
                            item.unitPrice = obj.optString("unit_price");
                            item.groupPurchasePrice = obj.optString("group_purchase_price");
                            obj.optString("discount");
                            obj.optString("discount_type");
                            obj.optString("current_stock");
                            obj.optString("is_favourite");
                            obj.optString("single_purchase");
                            item.groupPurchase = obj.optString("group_purchase");
                            item.numOfSale = obj.optString("num_of_sale");
                            item.titleTr = obj.optString("title_tr");
                            item.groupPurchaseEnableDate = obj.optString("group_purchase_enable_date");
                            item.groupPurchaseDisableDate = obj.optString("group_purchase_disable_date");
                            item.unit = obj.optString("unit");
                            item.unitValue = obj.optString("unit_value");
                            item.rating = obj.optString("rating");
                            item.ratingUsers = obj.optString("rating_users");
                            item.freeShipping = obj.optString("free_shipping");
                            items.add(item);
                        }
                        // requireActivity throws IllegalStateException once the fragment is
                        // detached; that is caught and logged too, and the parsed rows are
                        // dropped.
                        ProductAdapter adapter = new ProductAdapter(owner.requireActivity(), items);
                        owner.recommendedList.setAdapter(adapter);
                        // The owner is a ProductClickListener; a tap on a product reaches
                        // onProductClick, which opens the details screen.
                        adapter.listener = owner;
                        return;
                    }
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                // Chat user list
                if (result != null) {
                    try {
                        // As in mode 0, a missing status reads as 0 and is handled as a failure.
                        int status = result.optInt("status");
                        result.optString("message");
                        String image = result.optString("user_image_url");
                        if (status == 1) {
                            JSONArray array = result.getJSONArray("list");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                ChatListItem entry = new ChatListItem();
                                // Show the other party of the conversation
                                if (obj.optString("sender_id").equals(UserSession.getUserId())) {
                                    entry.userId = obj.optString("receiver_id");
                                    entry.userName = obj.optString("receiver_full_name");
                                    entry.imageUrl = image + obj.optString("receiver_profile_image");
                                } else {
                                    entry.userId = obj.optString("sender_id");
                                    entry.userName = obj.optString("sender_full_name");
                                    entry.imageUrl = image + obj.optString("sender_profile_image");
                                }
                                // The modifiedOn value is kept as the raw string from the
                                // response.
                                entry.date = obj.optString("modifiedOn");
                                entry.message = obj.optString("message");
                                items.add(entry);
                            }
                            SimpleListAdapter adapter = new SimpleListAdapter(3, owner.requireActivity(), items);
                            owner.messageList.setAdapter(adapter);
                            adapter.listener = owner;
                            // A successful response with an empty "list" still installs an empty
                            // adapter, then shows the empty-message text.
                            if (array.length() != 0) {
                                owner.noMessageText.setVisibility(View.GONE);
                            } else {
                                owner.noMessageText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-1 status shows the empty-message text but leaves the previous
                            // adapter in place.
                            owner.noMessageText.setVisibility(View.VISIBLE);
                        }
                        // The spinner is reset on both the success and failure paths, and for a
                        // null result (a failed request) below.
                        SwipeRefreshLayout refreshLayout = owner.swipeRefreshLayout;
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                    catch (Exception e) {
                        // Any parse or view failure shows the empty-message text; rows parsed
                        // before the failure are discarded with the list.
                        e.printStackTrace();
                        owner.noMessageText.setVisibility(View.VISIBLE);
                        SwipeRefreshLayout refreshLayout = owner.swipeRefreshLayout;
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                } else {
                    // A null result skips the isRefreshing check and stops the spinner
                    // unconditionally.
                    owner.noMessageText.setVisibility(View.VISIBLE);
                    owner.swipeRefreshLayout.setRefreshing(false);
                }
                return;
        }
    }
}
