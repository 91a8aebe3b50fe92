/*
 * Routes callbacks from several subsystems through one class: the constructor stores a target
 * object, an int kind and a payload, and each interface method casts target and payload to the
 * types its kind expects. GuardedWork work either deletes stored events by id or records
 * dropped-event counts per log source. The JSON callback handles server replies for the cart,
 * category, login, order, group-purchase and store screens. Each reply is parsed into model
 * objects, and those are bound to a RecyclerView adapter on the target screen. The other callbacks
 * forward a playback event to a listener, forward an intent after a pending result completes, or
 * clear a tracked request key.
 */
package app.dispatch;

import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SimpleListAdapter;
import app.base.AppAlertDialog;
import app.cart.CartAdapter;
import app.cart.CartStockInfo;
import app.cart.OrderProduct;
import app.category.ChildCategoryFragment;
import app.category.SubCategory;
import app.decoration.GridSpacingDecoration;
import app.model.ProductAdapter;
import app.model.ProductItem;
import app.network.JsonResultCallback;
import app.orders.PendingPaymentFragment;
import app.toast.ToastHelper;

import collect.EventCollector;
import collect.EventRecord;

import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;
import com.obtenia.shopping.login.LoginActivity;
import com.obtenia.shopping.login.ResetPasswordActivity;
import com.obtenia.shopping.productDetails.GroupListActivity;
import com.obtenia.shopping.storeDetails.StoreDetailsActivity;
import com.obtenia.shopping.utils.GlobalClass;

import event.BatchFinishedListener;
import event.EventFlags;
import event.ListenerAction;

import health.DropReason;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import media.MediaData;

import messaging.IntentProcessor;
import messaging.RequestTracker;

import org.json.JSONArray;
import org.json.JSONObject;

import player.PlaybackEvent;
import player.PlaybackListener;

import storage.EventStore;

import sync.GuardedWork;

import task.CompletionListener;
import task.PendingResult;
import task.ResultContinuation;

import kotlin.jvm.internal.Intrinsics;

// One callback object whose behaviour is chosen by {@code kind}.
public final class CallbackDispatcher implements GuardedWork, ListenerAction, BatchFinishedListener, CompletionListener, ResultContinuation, JsonResultCallback {
    /**
     * Selects the branch inside execute, accept and onResult; the cast of target and payload is
     * only valid for the types that branch expects.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * A mismatch between kind and the runtime types of target or payload surfaces as a
     * ClassCastException only when the callback fires, not here.
     */
    public CallbackDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 0 deletes events; every other kind is treated as a map of dropped counts, so a wrong
     * kind is caught only by the casts.
     */
    @Override // GuardedWork
    public Object execute() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                EventManager eventManager = (EventManager) target;
                Iterable iterable = (Iterable) payload;
                EventStore eventStore = (EventStore) eventManager.eventStore;
                // getClass() is called only to throw NullPointerException early when the manager
                // has no store.
                eventStore.getClass();
                // An empty id collection issues no statement at all, so nothing reaches the
                // database.
                if (iterable.iterator().hasNext()) {
                    // The id list is turned into an IN clause by the store helper and concatenated
                    // into the SQL text, so the ids must come from the store itself.
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(iterable);
                    eventStore.getDatabase().compileStatement(sql).execute();
                    return null;
                }
                return null;
            default:
                // Payload maps log source name to the number of events dropped for it; every entry
                // is recorded under the same drop reason.
                EventManager dropManager = (EventManager) target;
                Map map = (Map) payload;
                dropManager.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    DropReason dropReason = DropReason.INVALID_PAYLOD;
                    // The Integer count is widened to long because DroppedEventLogger takes a long
                    // count, e.g. 7 becomes 7L.
                    long count = ((Integer) entry.getValue()).intValue();
                    String logSource = (String) entry.getKey();
                    EventStore metricsStore = (EventStore) dropManager.metricsStore;
                    metricsStore.getClass();
                    // Each entry gets its own transaction, so a failure part way through leaves
                    // earlier sources already counted.
                    metricsStore.runInTransaction(new DroppedEventLogger(count, logSource, dropReason));
                }
                return null;
        }
    }

    @Override // ListenerAction
    public void accept(Object obj) {
        switch (this.kind) {
            case 2:
                // Target carries the source of the playback event and payload the media data; the
                // listener arrives as the argument.
                PlaybackEvent playbackEvent = (PlaybackEvent) this.target;
                MediaData mediaData = (MediaData) this.payload;
                PlaybackListener playbackListener = (PlaybackListener) obj;
                playbackListener.onMediaEvent(playbackEvent.source, mediaData);
                return;
            default:
                Intrinsics.checkNotNull(obj);
                throw null;
        }
    }

    /**
     * Uses only target, so kind and payload play no part in this callback.
     */
    @Override // BatchFinishedListener
    public void onBatchFinished(Object obj, EventFlags flags) {
        EventCollector collector = (EventCollector) this.target;
        Intrinsics.checkNotNull(obj);
        SparseArray records = collector.records;
        // Sized to the flag count so each flagged key is copied once from the collector's records
        // into this array.
        SparseArray finished = new SparseArray(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int key = flags.get(i);
            EventRecord record = (EventRecord) records.get(key);
            // A flag with no matching record throws NullPointerException here rather than storing
            // null.
            record.getClass();
            finished.append(key, record);
        }
        throw null;
    }

    /**
     * The completed result is not inspected; completion alone triggers processing of the stored
     * intent.
     */
    @Override // CompletionListener
    public void onComplete(PendingResult result) {
        IntentProcessor processor = (IntentProcessor) this.target;
        Intent intent = (Intent) this.payload;
        int i = IntentProcessor.DEFAULT_MODE;
        processor.process(intent);
    }

    /**
     * Every branch returns quietly on a null response or a status other than 1; optInt yields 0
     * when status is missing, so that counts as failure too.
     */
    @Override // app.network.JsonResultCallback
    public void onResult(JSONObject response) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 13:
                // Checks stock for cart lines; entry i of the reply is matched with
                // orderProducts.get(i), so the server must answer in cart order.
                CartAndCheckoutActivity cartAndCheckoutActivity = (CartAndCheckoutActivity) target;
                ArrayList<OrderProduct> orderProducts = (ArrayList<OrderProduct>) payload;
                cartAndCheckoutActivity.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        if (status == 1) {
                            ArrayList<CartStockInfo> stockInfos = new ArrayList<>();
                            // getJSONArray throws when data is missing, which the catch below
                            // turns into a logged no-op.
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                item.optString("variation_option_id");
                                item.optString("product_id");
                                String stock = item.optString("stock");
                                String isSoldOut = item.optString("is_sold_out");
                                String isProductBuy = item.optString("is_product_buy");
                                String itemStatus = item.optString("status");
                                String deleted = item.optString("deleted");
                                // One CartStockInfo is added for every reply entry before the
                                // removal check, including entries whose product is then removed.
                                CartStockInfo cartStockInfo = new CartStockInfo();
                                cartStockInfo.stockCount = stock;
                                cartStockInfo.stockStatus = isSoldOut;
                                cartStockInfo.minQuantity = isProductBuy;
                                stockInfos.add(cartStockInfo);
                                // A status of "0" or deleted of "1" removes the line; otherwise
                                // the flag is cleared if is_product_buy or is_sold_out is non-zero
                                // or stock is 0 or less, e.g. stock "0" with both others "0"
                                // clears it; a non-numeric value throws NumberFormatException and
                                // ends the loop through the catch.
                                if (itemStatus.equals("0") || deleted.equals("1")) {
                                    cartAndCheckoutActivity.removeFromCart(orderProducts.get(i));
                                } else if (Integer.parseInt(cartStockInfo.minQuantity) != 0 || Integer.parseInt(cartStockInfo.stockStatus) != 0 || Integer.parseInt(cartStockInfo.stockCount) <= 0) {
                                    cartAndCheckoutActivity.isCheckingAvailability = false;
                                }
                            }
                            // The adapter is rebuilt over the activity's current cart list after
                            // removals, and the activity is wired in as its listener.
                            ArrayList<OrderProduct> cartItems = cartAndCheckoutActivity.cartItems;
                            CartAdapter cartAdapter = new CartAdapter(cartAndCheckoutActivity, cartItems, stockInfos);
                            cartAndCheckoutActivity.cartRecycler.setAdapter(cartAdapter);
                            cartAdapter.listener = cartAndCheckoutActivity;
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 14:
                // Loads child categories of categoryId; when there are none, the fragment falls
                // back to listing that category's products.
                ChildCategoryFragment childCategoryFragment = (ChildCategoryFragment) target;
                String categoryId = (String) payload;
                childCategoryFragment.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        String imageUrl = response.optString("image_url");
                        if (status == 1) {
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                SubCategory subCategory = new SubCategory();
                                subCategory.id = item.optString("id");
                                subCategory.title = item.optString("title");
                                subCategory.titleTr = item.optString("title_tr");
                                // The reply's image_url prefix is joined directly to each banner
                                // file name, e.g. "img/" and "a.png" give "img/a.png".
                                subCategory.imageUrl = imageUrl + item.optString("banner_file_name");
                                // Entries are appended to the fragment's list without clearing it
                                // first, so the empty check below counts everything added so far.
                                childCategoryFragment.subCategories.add(subCategory);
                            }
                            Log.d("Kestrel Shop", "childCategoryArrayList = " + childCategoryFragment.subCategories.size());
                            // Shows the product list and hides the sub-category grid, then asks
                            // for products of the same category.
                            if (childCategoryFragment.subCategories.size() == 0) {
                                childCategoryFragment.productRecycler.setVisibility(View.VISIBLE);
                                childCategoryFragment.subCategoryRecycler.setVisibility(View.GONE);
                                childCategoryFragment.loadProducts(categoryId);
                                return;
                            }
                            int size = childCategoryFragment.subCategories.size();
                            childCategoryFragment.productRecycler.setVisibility(View.GONE);
                            childCategoryFragment.subCategoryRecycler.setVisibility(View.VISIBLE);
                            RecyclerView recyclerView = childCategoryFragment.subCategoryRecycler;
                            childCategoryFragment.requireActivity();
                            // Sub-categories are shown four per row.
                            recyclerView.setLayoutManager(new GridLayoutManager(childCategoryFragment.requireActivity(), 4));
                            childCategoryFragment.subCategoryRecycler.addItemDecoration(new GridSpacingDecoration(4, 20, false));
                            FragmentActivity activity = childCategoryFragment.requireActivity();
                            ArrayList<SubCategory> subCategories = childCategoryFragment.subCategories;
                            SimpleListAdapter addressAdapter = new SimpleListAdapter(1, activity, subCategories);
                            childCategoryFragment.subCategoryRecycler.setAdapter(addressAdapter);
                            addressAdapter.listener = childCategoryFragment;
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 15:
                // Handles the reply to a password reset request, whose dialog is the payload.
                LoginActivity loginActivity = (LoginActivity) target;
                AppAlertDialog dialog = (AppAlertDialog) payload;
                loginActivity.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        String message = response.optString("message");
                        String messageTr = response.optString("message_tr");
                        // The toast text is message when the app language code is "en" and
                        // message_tr otherwise; failure uses the same choice but passes 3 instead
                        // of 1 as the last argument.
                        if (status == 1) {
                            String userId = response.optString("user_id");
                            // Closing the dialog before leaving keeps it from lingering over the
                            // login screen once the reset screen opens.
                            dialog.dismiss();
                            (GlobalClass.getInstance().languageCode.equals("en") ? ToastHelper.make(loginActivity.getApplicationContext(), message, Toast.LENGTH_SHORT, 1) : ToastHelper.make(loginActivity.getApplicationContext(), messageTr, Toast.LENGTH_SHORT, 1)).show();
                            // The reset screen receives the user_id from the reply as a string
                            // extra.
                            Intent intent = new Intent(loginActivity, ResetPasswordActivity.class);
                            intent.putExtra("user_id", userId);
                            loginActivity.startActivity(intent);
                            return;
                        }
                        (GlobalClass.getInstance().languageCode.equals("en") ? ToastHelper.make(loginActivity.getApplicationContext(), message, Toast.LENGTH_SHORT, 3) : ToastHelper.make(loginActivity.getApplicationContext(), messageTr, Toast.LENGTH_SHORT, 3)).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 16:
                // Fills the payload list with recommended products and binds it to the fragment's
                // recommended list.
                PendingPaymentFragment pendingPaymentFragment = (PendingPaymentFragment) target;
                ArrayList<ProductItem> recommendedProducts = (ArrayList<ProductItem>) payload;
                pendingPaymentFragment.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        String imageBaseUrl = response.optString("product_image_url");
                        if (status == 1) {
                            // This reply puts its items under "datas", not "data", and prefixes
                            // each default image with product_image_url.
                            JSONArray data = response.getJSONArray("datas");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject productJson = data.getJSONObject(i);
                                ProductItem productItem = new ProductItem();
                                productItem.id = productJson.optString("id");
                                productItem.title = productJson.optString("title");
                                productItem.imageUrl = imageBaseUrl + productJson.optString("image_default");
                                productItem.unitPrice = productJson.optString("unit_price");
                                productItem.groupPurchasePrice = productJson.optString("group_purchase_price");
                                // These fields are read but not stored on the item.
                                productJson.optString("discount");
                                productJson.optString("discount_type");
                                productJson.optString("current_stock");
                                productJson.optString("is_favourite");
                                productJson.optString("single_purchase");
                                productItem.groupPurchase = productJson.optString("group_purchase");
                                productItem.numOfSale = productJson.optString("num_of_sale");
                                productItem.titleTr = productJson.optString("title_tr");
                                productItem.groupPurchaseEnableDate = productJson.optString("group_purchase_enable_date");
                                productItem.groupPurchaseDisableDate = productJson.optString("group_purchase_disable_date");
                                productItem.unit = productJson.optString("unit");
                                productItem.unitValue = productJson.optString("unit_value");
                                productItem.rating = productJson.optString("rating");
                                productItem.ratingUsers = productJson.optString("rating_users");
                                productItem.freeShipping = productJson.optString("free_shipping");
                                recommendedProducts.add(productItem);
                            }
                            // The adapter holds the payload list itself, so items added here are
                            // what it shows.
                            FragmentActivity activity = pendingPaymentFragment.requireActivity();
                            ProductAdapter productAdapter = new ProductAdapter(activity, recommendedProducts);
                            pendingPaymentFragment.recommendedList.setAdapter(productAdapter);
                            productAdapter.listener = pendingPaymentFragment;
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 17:
                // Confirms joining a purchase group, then opens checkout for it.
                GroupListActivity groupListActivity = (GroupListActivity) target;
                String groupId = (String) payload;
                groupListActivity.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        if (status == 1) {
                            // Checkout gets the group purchase flag "1", the group id from the
                            // payload and the product id held by the group list screen.
                            Intent intent = new Intent(groupListActivity, CartAndCheckoutActivity.class);
                            intent.putExtra("is_group_purchase", "1");
                            intent.putExtra("group_id", groupId);
                            intent.putExtra("product_id", groupListActivity.product.id);
                            groupListActivity.startActivity(intent);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                // Any kind not matched above is handled as the store details reply, so an unlisted
                // kind casts its target as a store screen.
                StoreDetailsActivity storeDetailsActivity = (StoreDetailsActivity) target;
                ArrayList<ProductItem> storeProducts = (ArrayList<ProductItem>) payload;
                storeDetailsActivity.getClass();
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        String imageBaseUrl = response.optString("product_image_url");
                        if (status == 1) {
                            // Parses like kind 16 but stores fewer fields: unit, unit value,
                            // rating, rating users and free shipping are not set.
                            JSONArray data = response.getJSONArray("datas");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject productJson = data.getJSONObject(i);
                                ProductItem productItem = new ProductItem();
                                productItem.id = productJson.optString("id");
                                productItem.title = productJson.optString("title");
                                productItem.imageUrl = imageBaseUrl + productJson.optString("image_default");
                                productItem.unitPrice = productJson.optString("unit_price");
                                productItem.groupPurchasePrice = productJson.optString("group_purchase_price");
                                productJson.optString("discount");
                                productJson.optString("discount_type");
                                productJson.optString("current_stock");
                                productJson.optString("is_favourite");
                                productJson.optString("single_purchase");
                                productItem.groupPurchase = productJson.optString("group_purchase");
                                productItem.numOfSale = productJson.optString("num_of_sale");
                                productItem.titleTr = productJson.optString("title_tr");
                                productItem.groupPurchaseEnableDate = productJson.optString("group_purchase_enable_date");
                                productItem.groupPurchaseDisableDate = productJson.optString("group_purchase_disable_date");
                                storeProducts.add(productItem);
                            }
                            // Bound with a SimpleListAdapter created with 4 instead of a
                            // ProductAdapter, with the store screen as listener.
                            SimpleListAdapter addressAdapter = new SimpleListAdapter(4, storeDetailsActivity, storeProducts);
                            storeDetailsActivity.recommendedRecycler.setAdapter(addressAdapter);
                            addressAdapter.listener = storeDetailsActivity;
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Runs after a pending request ends, whatever its outcome, and passes the same result on
     * unchanged.
     */
    @Override // ResultContinuation
    public Object then(PendingResult result) {
        RequestTracker tracker = (RequestTracker) this.target;
        String key = (String) this.payload;
        // Locks the tracker so the removal does not race other code synchronizing on it while it
        // changes its pending set.
        synchronized (tracker) {
            tracker.pending.remove(key);
        }
        return result;
    }
}
