package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtenia.shopping.R;
import com.obtenia.shopping.utils.GlobalClass;

import java.util.ArrayList;

import app.adapters.ItemClickListener;
import app.cart.OpenItemClickListener;
import app.category.CategoryGridViewHolder;
import app.category.SubCategory;
import app.chat.ChatListHolder;
import app.chat.ChatMessage;
import app.chat.ChatListItem;
import app.chat.MessageHolder;
import app.model.ProductItem;
import app.shipping.Address;
import app.shipping.AddressItemClickListener;
import app.shipping.AddressViewHolder;
import app.utils.AppUtils;
import store.SellerInfo;

/**
 * The app's list adapter for several small lists; mode picks the row kind: sub-categories (1),
 * followed shops (2), chat partners (3), related products (4), store products (5), variant
 * types with their options (6), shipping addresses (7) and the messages of one chat
 * ({@link #MESSAGES}, made with the three-argument constructor). Row taps go to the app's click
 * listeners, which read {@link #listener} (or {@link #activity} for addresses).
 */
public class SimpleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int SUBCATEGORIES = 1;
    public static final int FOLLOWED_SHOPS = 2;
    public static final int CHAT_USERS = 3;
    public static final int RELATED_PRODUCTS = 4;
    public static final int STORE_PRODUCTS = 5;
    public static final int VARIANT_TYPES = 6;
    public static final int ADDRESSES = 7;
    public static final int MESSAGES = 8;

    public final int mode;
    public final Context context;
    public final ArrayList items;
    /** Hears the row taps: the fragment or screen showing the list. */
    public Object listener;
    /** The address screen, for the address rows. */
    public Object activity;
    /** Told the selected option of each variant type (mode 6): the product screen. */
    public Object variantListener;

    public SimpleListAdapter(int mode, Context context, ArrayList items) {
        this.mode = mode;
        this.context = context;
        this.items = items;
    }

    /** The messages of one chat; listener is the chat screen. */
    public SimpleListAdapter(Context context, ArrayList items, Object listener) {
        this(MESSAGES, context, items);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case CHAT_USERS:
                return new ChatListHolder(inflater.inflate(R.layout.item_chat_user, parent, false));
            case RELATED_PRODUCTS:
            case STORE_PRODUCTS:
                return new RelatedProductViewHolder(inflater.inflate(R.layout.item_related_product, parent, false));
            case VARIANT_TYPES:
                return new VariantGroupHolder(inflater.inflate(R.layout.item_variant, parent, false));
            case ADDRESSES:
                return new AddressViewHolder(inflater.inflate(R.layout.item_address, parent, false));
            case MESSAGES:
                return new MessageHolder(inflater.inflate(R.layout.item_chat_message, parent, false));
            default:
                return new CategoryGridViewHolder(inflater.inflate(R.layout.item_main_cat, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        switch (mode) {
            case SUBCATEGORIES: {
                // Same language rule as the other lists: "en" shows title, any other titleTr.
                SubCategory subCategory = (SubCategory) item;
                CategoryGridViewHolder row = (CategoryGridViewHolder) holder;
                row.categoryName.setText(GlobalClass.getInstance().languageCode.equals("en") ? subCategory.title : subCategory.titleTr);
                Glide.with(context).load(subCategory.imageUrl).into(row.productImage);
                row.itemView.setOnClickListener(new ItemClickListener(position, 3, this));
                break;
            }
            case FOLLOWED_SHOPS: {
                SellerInfo seller = (SellerInfo) item;
                CategoryGridViewHolder row = (CategoryGridViewHolder) holder;
                row.categoryName.setText(seller.shopName);
                Glide.with(context).load(seller.imageUrl).into(row.productImage);
                row.itemView.setOnClickListener(new OpenItemClickListener(this, 1, seller));
                break;
            }
            case CHAT_USERS: {
                ChatListItem chat = (ChatListItem) item;
                ChatListHolder row = (ChatListHolder) holder;
                row.senderName.setText(chat.userName);
                row.lastMessage.setText(chat.message);
                row.lastMessageTime.setText(chat.date);
                Glide.with(context).load(chat.imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(row.userImage);
                row.itemView.setOnClickListener(new app.cart.ItemClickListener(this, chat, position, 1));
                break;
            }
            case RELATED_PRODUCTS:
            case STORE_PRODUCTS: {
                // Related products report the tap as ResultCallback (kind 3), store products as
                // OnSelectListener (kind 4).
                ProductItem product = (ProductItem) item;
                RelatedProductViewHolder row = (RelatedProductViewHolder) holder;
                Glide.with(context).load(product.imageUrl).into(row.productImage);
                row.productPrice.setText(AppUtils.formatPrice(context, product.unitPrice));
                row.soldQuantity.setText("(" + product.numOfSale + " " + context.getString(R.string.item_sold));
                row.itemView.setOnClickListener(new app.cart.ItemClickListener(this, product, position, mode == RELATED_PRODUCTS ? 3 : 4));
                break;
            }
            case VARIANT_TYPES: {
                // Each type lists its options in a nested row; the selected option of each is
                // reported to variantListener, the screen that set listener.
                VariantType type = (VariantType) item;
                VariantGroupHolder row = (VariantGroupHolder) holder;
                variantListener = listener;
                row.variantName.setText(type.typeName);
                VariantAdapter options = new VariantAdapter(context, type.options);
                options.listener = this;
                row.variantList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                row.variantList.setAdapter(options);
                break;
            }
            case ADDRESSES: {
                Address address = (Address) item;
                AddressViewHolder row = (AddressViewHolder) holder;
                row.nameView.setText(address.fullName);
                row.phoneView.setText(address.phoneNo);
                row.addressView.setText(address.pincode.isEmpty()
                        ? address.address + ", " + address.city + ", " + address.state + ", " + address.country
                        : address.address + ", " + address.city + ", " + address.state + ", " + address.country + ", " + address.pincode);
                // The favourite (primary) address is marked as such and offers no "set as default".
                boolean primary = address.isFavourite.equals("1");
                row.setDefaultView.setText(primary ? R.string.shipping_primary : R.string.shipping_set_as_default);
                row.setDefaultView.setEnabled(!primary);
                row.setDefaultView.setOnClickListener(new AddressItemClickListener(this, address, position, 0));
                row.deleteView.setOnClickListener(new AddressItemClickListener(this, address, position, 1));
                row.editView.setOnClickListener(new AddressItemClickListener(this, address, position, 2));
                row.itemView.setOnClickListener(new AddressItemClickListener(this, address, position, 3));
                break;
            }
            default: {
                // Mine on the right (second row), the other party's on the left (first row).
                ChatMessage message = (ChatMessage) item;
                MessageHolder row = (MessageHolder) holder;
                row.firstLayout.setVisibility(message.mine ? View.GONE : View.VISIBLE);
                row.secondLayout.setVisibility(message.mine ? View.VISIBLE : View.GONE);
                (message.mine ? row.secondText : row.firstText).setText(message.text);
                (message.mine ? row.secondDate : row.firstDate).setText(message.createdAt);
                break;
            }
        }
    }
}
