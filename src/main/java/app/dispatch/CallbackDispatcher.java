package app.dispatch;

import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AddressAdapter;
import app.base.AlertDialog2;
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

import util.EnumChecks;

// One callback object whose behaviour is chosen by {@code kind}.
public final class CallbackDispatcher implements GuardedWork, ListenerAction, BatchFinishedListener, CompletionListener, ResultContinuation, JsonResultCallback {
    public final int kind;
    public final Object payload;
    public final Object target;

    public CallbackDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // GuardedWork
    public Object execute() {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                EventManager eventManager = (EventManager) obj2;
                Iterable iterable = (Iterable) obj;
                EventStore eventStore = (EventStore) eventManager.eventStore;
                eventStore.getClass();
                if (iterable.iterator().hasNext()) {
                    String str = "DELETE FROM events WHERE _id in " + EventStore.toInClause(iterable);
                    eventStore.getDatabase().compileStatement(str).execute();
                    return null;
                }
                return null;
            default:
                EventManager eventManager2 = (EventManager) obj2;
                Map map = (Map) obj;
                eventManager2.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    DropReason dropReason = DropReason.INVALID_PAYLOD;
                    long intValue = ((Integer) entry.getValue()).intValue();
                    String str2 = (String) entry.getKey();
                    EventStore metricsStore = (EventStore) eventManager2.metricsStore;
                    metricsStore.getClass();
                    metricsStore.runInTransaction(new DroppedEventLogger(intValue, str2, dropReason));
                }
                return null;
        }
    }

    @Override // ListenerAction
    public void accept(Object obj) {
        switch (this.kind) {
            case 2:
                PlaybackEvent playbackEvent = (PlaybackEvent) this.target;
                MediaData mediaData = (MediaData) this.payload;
                PlaybackListener playbackListener = (PlaybackListener) obj;
                playbackListener.onMediaEvent(playbackEvent.source, mediaData);
                return;
            default:
                EnumChecks.check(obj);
                throw null;
        }
    }

    @Override // BatchFinishedListener
    public void onBatchFinished(Object obj, EventFlags flags) {
        EventCollector collector = (EventCollector) this.target;
        EnumChecks.check(obj);
        SparseArray sparseArray = collector.records;
        SparseArray sparseArray2 = new SparseArray(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int key = flags.get(i);
            EventRecord record = (EventRecord) sparseArray.get(key);
            record.getClass();
            sparseArray2.append(key, record);
        }
        throw null;
    }

    @Override // CompletionListener
    public void onComplete(PendingResult result) {
        IntentProcessor processor = (IntentProcessor) this.target;
        Intent intent = (Intent) this.payload;
        int i = IntentProcessor.DEFAULT_MODE;
        processor.process(intent);
    }

    @Override // app.network.JsonResultCallback
    public void onResult(JSONObject jSONObject) {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 13:
                CartAndCheckoutActivity cartAndCheckoutActivity = (CartAndCheckoutActivity) obj2;
                ArrayList<OrderProduct> arrayList = (ArrayList<OrderProduct>) obj;
                int i2 = CartAndCheckoutActivity.DEFAULT_VALUE;
                cartAndCheckoutActivity.getClass();
                if (jSONObject != null) {
                    try {
                        int optInt = jSONObject.optInt("status");
                        jSONObject.optString("message");
                        if (optInt == 1) {
                            ArrayList<CartStockInfo> arrayList2 = new ArrayList<>();
                            JSONArray jSONArray = jSONObject.getJSONArray("data");
                            for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i3);
                                jSONObject2.optString("variation_option_id");
                                jSONObject2.optString("product_id");
                                String optString = jSONObject2.optString("stock");
                                String optString2 = jSONObject2.optString("is_sold_out");
                                String optString3 = jSONObject2.optString("is_product_buy");
                                String optString4 = jSONObject2.optString("status");
                                String optString5 = jSONObject2.optString("deleted");
                                CartStockInfo cartStockInfo = new CartStockInfo();
                                cartStockInfo.stockCount = optString;
                                cartStockInfo.stockStatus = optString2;
                                cartStockInfo.minQuantity = optString3;
                                arrayList2.add(cartStockInfo);
                                if (optString4.equals("0") || optString5.equals("1")) {
                                    cartAndCheckoutActivity.removeFromCart(arrayList.get(i3));
                                } else if (Integer.parseInt(cartStockInfo.minQuantity) != 0 || Integer.parseInt(cartStockInfo.stockStatus) != 0 || Integer.parseInt(cartStockInfo.stockCount) <= 0) {
                                    cartAndCheckoutActivity.isCheckingAvailability = false;
                                }
                            }
                            ArrayList<OrderProduct> arrayList3 = cartAndCheckoutActivity.cartItems;
                            CartAdapter cartAdapter = new CartAdapter(cartAndCheckoutActivity, arrayList3, arrayList2);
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
                ChildCategoryFragment childCategoryFragment = (ChildCategoryFragment) obj2;
                String str = (String) obj;
                int i4 = ChildCategoryFragment.DEFAULT_POSITION;
                childCategoryFragment.getClass();
                if (jSONObject != null) {
                    try {
                        int optInt2 = jSONObject.optInt("status");
                        jSONObject.optString("message");
                        String optString6 = jSONObject.optString("image_url");
                        if (optInt2 == 1) {
                            JSONArray jSONArray2 = jSONObject.getJSONArray("data");
                            for (int i5 = 0; i5 < jSONArray2.length(); i5++) {
                                JSONObject jSONObject3 = jSONArray2.getJSONObject(i5);
                                SubCategory subCategory = new SubCategory();
                                subCategory.id = jSONObject3.optString("id");
                                subCategory.title = jSONObject3.optString("title");
                                subCategory.titleTr = jSONObject3.optString("title_tr");
                                subCategory.imageUrl = optString6 + jSONObject3.optString("banner_file_name");
                                childCategoryFragment.subCategories.add(subCategory);
                            }
                            Log.d("Kestrel Shop", "childCategoryArrayList = " + childCategoryFragment.subCategories.size());
                            if (childCategoryFragment.subCategories.size() == 0) {
                                childCategoryFragment.productRecycler.setVisibility(0);
                                childCategoryFragment.subCategoryRecycler.setVisibility(8);
                                childCategoryFragment.loadProducts(str);
                                return;
                            }
                            int size = childCategoryFragment.subCategories.size();
                            childCategoryFragment.productRecycler.setVisibility(8);
                            childCategoryFragment.subCategoryRecycler.setVisibility(0);
                            RecyclerView recyclerView = childCategoryFragment.subCategoryRecycler;
                            childCategoryFragment.K();
                            recyclerView.setLayoutManager(new GridLayoutManager(childCategoryFragment.K(), 4));
                            childCategoryFragment.subCategoryRecycler.addItemDecoration(new GridSpacingDecoration(4, 20, false));
                            FragmentActivity activity = childCategoryFragment.K();
                            ArrayList<SubCategory> arrayList4 = childCategoryFragment.subCategories;
                            AddressAdapter addressAdapter = new AddressAdapter(1, activity, arrayList4);
                            childCategoryFragment.subCategoryRecycler.setAdapter(addressAdapter);
                            addressAdapter.listener = childCategoryFragment;
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            case 15:
                LoginActivity loginActivity = (LoginActivity) obj2;
                AlertDialog2 alertDialog2 = (AlertDialog2) obj;
                int i6 = LoginActivity.NO_RESULT_CODE;
                loginActivity.getClass();
                if (jSONObject != null) {
                    try {
                        int optInt3 = jSONObject.optInt("status");
                        String optString7 = jSONObject.optString("message");
                        String optString8 = jSONObject.optString("message_tr");
                        if (optInt3 == 1) {
                            String optString10 = jSONObject.optString("user_id");
                            alertDialog2.dismiss();
                            (GlobalClass.getInstance().languageCode.equals("en") ? ToastHelper.make(loginActivity.getApplicationContext(), optString7, 0, 1) : ToastHelper.make(loginActivity.getApplicationContext(), optString8, 0, 1)).show();
                            Intent intent = new Intent(loginActivity, ResetPasswordActivity.class);
                            intent.putExtra("user_id", optString10);
                            loginActivity.startActivity(intent);
                            return;
                        }
                        (GlobalClass.getInstance().languageCode.equals("en") ? ToastHelper.make(loginActivity.getApplicationContext(), optString7, 0, 3) : ToastHelper.make(loginActivity.getApplicationContext(), optString8, 0, 3)).show();
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                return;
            case 16:
                PendingPaymentFragment pendingPaymentFragment = (PendingPaymentFragment) obj2;
                ArrayList<ProductItem> arrayList5 = (ArrayList<ProductItem>) obj;
                int i7 = PendingPaymentFragment.DEFAULT_INDEX;
                pendingPaymentFragment.getClass();
                if (jSONObject != null) {
                    try {
                        int optInt4 = jSONObject.optInt("status");
                        jSONObject.optString("message");
                        String optString11 = jSONObject.optString("product_image_url");
                        if (optInt4 == 1) {
                            JSONArray jSONArray3 = jSONObject.getJSONArray("datas");
                            for (int i8 = 0; i8 < jSONArray3.length(); i8++) {
                                JSONObject jSONObject4 = jSONArray3.getJSONObject(i8);
                                ProductItem productItem = new ProductItem();
                                productItem.id = jSONObject4.optString("id");
                                productItem.title = jSONObject4.optString("title");
                                productItem.imageUrl = optString11 + jSONObject4.optString("image_default");
                                productItem.unitPrice = jSONObject4.optString("unit_price");
                                productItem.groupPurchasePrice = jSONObject4.optString("group_purchase_price");
                                jSONObject4.optString("discount");
                                jSONObject4.optString("discount_type");
                                jSONObject4.optString("current_stock");
                                jSONObject4.optString("is_favourite");
                                jSONObject4.optString("single_purchase");
                                productItem.groupPurchase = jSONObject4.optString("group_purchase");
                                productItem.numOfSale = jSONObject4.optString("num_of_sale");
                                productItem.titleTr = jSONObject4.optString("title_tr");
                                productItem.groupPurchaseEnableDate = jSONObject4.optString("group_purchase_enable_date");
                                productItem.groupPurchaseDisableDate = jSONObject4.optString("group_purchase_disable_date");
                                productItem.unit = jSONObject4.optString("unit");
                                productItem.unitValue = jSONObject4.optString("unit_value");
                                productItem.rating = jSONObject4.optString("rating");
                                productItem.ratingUsers = jSONObject4.optString("rating_users");
                                productItem.freeShipping = jSONObject4.optString("free_shipping");
                                arrayList5.add(productItem);
                            }
                            FragmentActivity activity2 = pendingPaymentFragment.K();
                            ProductAdapter productAdapter = new ProductAdapter(activity2, arrayList5);
                            pendingPaymentFragment.recommendedList.setAdapter(productAdapter);
                            productAdapter.listener = pendingPaymentFragment;
                            return;
                        }
                        return;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                }
                return;
            case 17:
                GroupListActivity groupListActivity = (GroupListActivity) obj2;
                String str2 = (String) obj;
                int i9 = GroupListActivity.DEFAULT_INT;
                groupListActivity.getClass();
                if (jSONObject != null) {
                    try {
                        int optInt5 = jSONObject.optInt("status");
                        jSONObject.optString("message");
                        if (optInt5 == 1) {
                            Intent intent2 = new Intent(groupListActivity, CartAndCheckoutActivity.class);
                            intent2.putExtra("is_group_purchase", "1");
                            intent2.putExtra("group_id", str2);
                            intent2.putExtra("product_id", groupListActivity.product.id);
                            groupListActivity.startActivity(intent2);
                            return;
                        }
                        return;
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                StoreDetailsActivity storeDetailsActivity = (StoreDetailsActivity) obj2;
                ArrayList<ProductItem> arrayList6 = (ArrayList<ProductItem>) obj;
                storeDetailsActivity.getClass();
                if (jSONObject != null) {
                    try {
                        int optInt6 = jSONObject.optInt("status");
                        jSONObject.optString("message");
                        String optString12 = jSONObject.optString("product_image_url");
                        if (optInt6 == 1) {
                            JSONArray jSONArray4 = jSONObject.getJSONArray("datas");
                            for (int i11 = 0; i11 < jSONArray4.length(); i11++) {
                                JSONObject jSONObject5 = jSONArray4.getJSONObject(i11);
                                ProductItem productItem2 = new ProductItem();
                                productItem2.id = jSONObject5.optString("id");
                                productItem2.title = jSONObject5.optString("title");
                                productItem2.imageUrl = optString12 + jSONObject5.optString("image_default");
                                productItem2.unitPrice = jSONObject5.optString("unit_price");
                                productItem2.groupPurchasePrice = jSONObject5.optString("group_purchase_price");
                                jSONObject5.optString("discount");
                                jSONObject5.optString("discount_type");
                                jSONObject5.optString("current_stock");
                                jSONObject5.optString("is_favourite");
                                jSONObject5.optString("single_purchase");
                                productItem2.groupPurchase = jSONObject5.optString("group_purchase");
                                productItem2.numOfSale = jSONObject5.optString("num_of_sale");
                                productItem2.titleTr = jSONObject5.optString("title_tr");
                                productItem2.groupPurchaseEnableDate = jSONObject5.optString("group_purchase_enable_date");
                                productItem2.groupPurchaseDisableDate = jSONObject5.optString("group_purchase_disable_date");
                                arrayList6.add(productItem2);
                            }
                            AddressAdapter addressAdapter2 = new AddressAdapter(4, storeDetailsActivity, arrayList6);
                            storeDetailsActivity.recommendedRecycler.setAdapter(addressAdapter2);
                            addressAdapter2.listener = storeDetailsActivity;
                            return;
                        }
                        return;
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    @Override // ResultContinuation
    public Object then(PendingResult result) {
        RequestTracker tracker = (RequestTracker) this.target;
        String str = (String) this.payload;
        synchronized (tracker) {
            tracker.pending.remove(str);
        }
        return result;
    }
}
