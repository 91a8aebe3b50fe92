/*
 * Handles a row tap from one of several list adapters. The kind says which adapter class and item
 * class to cast to and which listener to tell. Cart rows remove their product, chat rows open a
 * conversation with that user, group rows reach their listener only for a logged-in user, and
 * product rows report a selection or a click. Every cast happens at tap time, so a wrong adapter
 * or item for the kind fails only when the row is tapped.
 */
package app.cart;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GroupMemberAdapter;
import app.adapter.GroupModel;
import app.adapter.OnSelectListener;
import app.adapter.ResultCallback;
import app.base.UserSession;
import app.chat.ChatListItem;
import app.chat.MessagesFragment;
import app.adapter.SimpleListAdapter;
import app.model.ProductAdapter;
import app.model.ProductItem;
import app.utils.AppUtils;

import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;
import com.obtenia.shopping.messages.ActivityChatMsg;

import java.io.Serializable;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Serializable item;
    /**
     * Must match the adapter and item classes passed in; a mismatch throws a ClassCastException on
     * the tap, not at construction.
     */
    public final int kind;

    public ItemClickListener(RecyclerView.Adapter adapter, Serializable item, final int position, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override 
    public final void onClick(View view) {
        int kind = this.kind;
        Serializable item = this.item;
        RecyclerView.Adapter adapter = this.adapter;
        switch (kind) {
            case 0: {
                CartAdapter cartAdapter = (CartAdapter) adapter;
                OrderProduct product = (OrderProduct) item;
                ((CartAndCheckoutActivity) cartAdapter.listener).removeFromCart(product);
                return;
            }
            case 1: {
                SimpleListAdapter listAdapter = (SimpleListAdapter) adapter;
                ChatListItem message = (ChatListItem) item;
                MessagesFragment fragment = (MessagesFragment) listAdapter.listener;
                fragment.getClass();
                // Builds the Intent from the fragment's host activity; requireActivity throws if
                // the fragment is no longer attached.
                Intent intent = new Intent(fragment.requireActivity(), ActivityChatMsg.class);
                intent.putExtra("seller_id", message.userId);
                intent.putExtra("seller_name", message.userName);
                intent.putExtra("from", "frag");
                fragment.startActivity(intent);
                return;
            }
            case 2: {
                GroupMemberAdapter groupAdapter = (GroupMemberAdapter) adapter;
                GroupModel group = (GroupModel) item;
                groupAdapter.userSession.getClass();
                // A logged-out user is sent to the login screen, and the group listener never
                // hears of the tap.
                if (UserSession.isLoggedIn()) {
                    groupAdapter.listener.onGroupClick(group);
                } else {
                    AppUtils.openLoginScreen(groupAdapter.context);
                }
                return;
            }
            // Kinds 3 and 4 share SimpleListAdapter but need different listener types.
            case 3: {
                SimpleListAdapter listAdapter = (SimpleListAdapter) adapter;
                ProductItem product = (ProductItem) item;
                ((ResultCallback) listAdapter.listener).onSelected(product);
                return;
            }
            case 4: {
                SimpleListAdapter listAdapter = (SimpleListAdapter) adapter;
                ProductItem product = (ProductItem) item;
                ((OnSelectListener) listAdapter.listener).onSelected(product);
                return;
            }
            default: {
                ProductAdapter productAdapter = (ProductAdapter) adapter;
                ProductItem product = (ProductItem) item;
                productAdapter.listener.onProductClick(product);
                return;
            }
        }
    }
}
