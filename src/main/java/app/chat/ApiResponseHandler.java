/*
 * Turns server replies and several framework callbacks into screen updates, choosing the work by
 * the integer kind fixed at construction. onResult sends a JSON reply to one parser per kind, and
 * each parser casts target to the screen it serves. Each parser checks for status 1, builds model
 * objects from the reply's arrays, and then installs a fresh adapter, writes the session, shows a
 * message or moves to another screen. The other interface methods reuse the same two fields for
 * unrelated jobs: an activity result, a player-state event, a side-sheet state request, and
 * building a service controller. Because of this, target's runtime type must match whatever the
 * called method casts it to, or a ClassCastException is thrown.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.c4_2;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.obtenia.shopping.R;
import com.obtenia.shopping.container.ContainerActivity;
import com.obtenia.shopping.followed.FollowedShopActivity;
import com.obtenia.shopping.login.LoginActivity;
import com.obtenia.shopping.login.ResetPasswordActivity;
import com.obtenia.shopping.messages.ActivityChatMsg;
import com.obtenia.shopping.orderHistory.OrderHistoryActivity;
import com.obtenia.shopping.productDetails.GroupListActivity;
import com.obtenia.shopping.productList.SearchProductActivity;
import com.obtenia.shopping.registration.RegistrationActivity;
import com.obtenia.shopping.sellerRegistration.MimeNixStep2Activity;
import com.obtenia.shopping.sellerRegistration.MimeNixStep3Activity;
import com.obtenia.shopping.splash.CountrySelectActivity;
import com.obtenia.shopping.splash.SplashActivity;
import com.obtenia.shopping.utils.GlobalClass;
import com.obtenia.shopping.webcontent.TermsandContionsActivity;

import accessibility.ViewCommand;

import app.account.DialogActionListener;
import app.adapter.SimpleListAdapter;
import app.adapter.ProductInfo;
import app.adapter.GroupMemberAdapter;
import app.adapter.GroupModel;
import app.adapters.MultiTypeAdapter;
import app.base.AlertDialogBuilder;
import app.base.UserSession;
import app.model.ProductAdapter;
import app.model.ProductGridFragment;
import app.model.ProductItem;
import app.network.JsonCallback;
import app.network.JsonResultCallback;
import app.seller.ChildProductListFragment;
import app.mimenix.ui.AutoCompleteAdapter;

import components.InstanceFactory;
import components.QualifiedType;

import core.AppInstance;

import events.ListenerEvent;

import app.orders.OrderItem;

import platform.PlatformComponent;

import player.PlayerListener;
import player.PlayerState;

import results.ResultActivity;

import services.ServiceController;
import services.ServiceEntry;

import strings.StringConcat;

import store.SellerInfo;

import tasks.DeferredAction;

import app.toast.ToastHelper;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves exactly one role. The kind value picks the branch in onResult, perform,
 * create and invoke, so a handler built for one interface's kinds should not be passed to another
 * interface expecting its own numbering.
 */
public final class ApiResponseHandler
        implements JsonResultCallback, JsonCallback, ActivityResultCallback,
        InstanceFactory, ListenerEvent, ViewCommand {
    /**
     * Kind numbering is per interface. In onResult, 0 to 9 and 27 to 29 each have a parser. In
     * perform it is the requested sheet state. In create, 0 and 1 return target unchanged. In
     * invoke it is handed on as the second argument.
     */
    public final int kind;
    /**
     * The object the chosen branch works on, such as an activity, fragment, PlayerState,
     * SideSheetBehavior or QualifiedType. It is cast on every use and never checked first.
     */
    public final Object target;

    /**
     * Kind 0: the whole reply goes back to the chat screen, but only when status is exactly 1.
     */
    private final void chatMessages(JSONObject response) {
        ActivityChatMsg chatActivity = (ActivityChatMsg) this.target;
        if (response != null) {
            try {
                // getInt throws when "status" is missing or not numeric. The catch below then
                // swallows it, so the screen gets no call.
                if (response.getInt("status") == 1) {
                    chatActivity.handleChatResponse(response);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kind 9: parses the "datas" product array into the fragment's list, then shows it with a new
     * ProductAdapter whose clicks go back to the fragment.
     */
    private final void childProducts(JSONObject response) {
        ChildProductListFragment fragment = (ChildProductListFragment) this.target;
        fragment.getClass();
        if (response != null) {
            try {
                int status = response.optInt("status");
                response.optString("message");
                String imageBaseUrl = response.optString("product_image_url");
                if (status == 1) {
                    // getJSONArray throws if "datas" is absent. The catch then leaves the list and
                    // the adapter as they were.
                    JSONArray productsArray = response.getJSONArray("datas");

                    for (int i = 0; i < productsArray.length(); i++) {
                        JSONObject productJson = productsArray.getJSONObject(i);

                        ProductItem productItem = new ProductItem();
                        productItem.id = productJson.optString("id");
                        productItem.title = productJson.optString("title");
                        // optString gives "" for a missing key. A base of "imgs/" with
                        // image_default "a.jpg" yields "imgs/a.jpg", and a missing base yields
                        // just "a.jpg".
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
                        productItem.unit = productJson.optString("unit");
                        productItem.unitValue = productJson.optString("unit_value");
                        productItem.rating = productJson.optString("rating");
                        productItem.ratingUsers = productJson.optString("rating_users");
                        productItem.freeShipping = productJson.optString("free_shipping");

                        // Items are appended to the fragment's existing list and never cleared
                        // here, so a second reply adds to what an earlier reply left.
                        fragment.products.add(productItem);
                    }

                    // A new adapter is built over the whole accumulated list on each reply,
                    // replacing any adapter already set.
                    ProductAdapter adapter = new ProductAdapter(
                            fragment.requireContext(),
                            fragment.products
                    );

                    fragment.productList.setAdapter(adapter);
                    // The listener is set after setAdapter, on the same adapter object the list
                    // now holds.
                    adapter.listener = fragment;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Kind 1: builds OrderItem rows from the "list" array and shows them in the history recycler.
     */
    private final void orderHistory(JSONObject response) {
        OrderHistoryActivity orderHistory = (OrderHistoryActivity) this.target;
        orderHistory.getClass();
        if (response != null) {
            try {
                int status = response.optInt("status");
                response.optString("message");
                String imageBaseUrl = response.optString("product_image_url");
                if (status == 1) {
                    // A fresh list on each call, so a new reply replaces the rows shown instead of
                    // adding to them.
                    ArrayList<OrderItem> list = new ArrayList<OrderItem>();

                        JSONArray array = response.getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            OrderItem orderModel = new OrderItem();

                            object.optString("id");
                            object.optString("order_id");
                            object.optString("order_no");
                            orderModel.productId = object.optString("product_id");
                            orderModel.productName = object.optString("product_title");
                            object.optString("product_unit_price");
                            orderModel.quantity = object.optString("product_quantity");
                            object.optString("product_shipping_cost");
                            orderModel.price = object.optString("product_total_price");
                            orderModel.status = object.optString("delivery_status");
                            orderModel.orderDate = object.optString("created_at");
                            // The image URL is the reply-level product_image_url with the row's
                            // image_default appended.
                            orderModel.imageUrl = imageBaseUrl + object.optString("image_default");
                            // The review flag is kept in the type field of OrderItem.
                            orderModel.type = object.optString("is_review_given");
                            orderModel.taxPercent = object.optString("product_vat_rate");
                            orderModel.taxAmount = object.optString("product_vat");
                            list.add(orderModel);
                        }
                        // Constructed with selector 4, the history activity and the row list. The
                        // recycler's previous adapter is replaced.
                        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(4, orderHistory, list);
                        orderHistory.recyclerHistory.setAdapter(multiTypeAdapter);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Kind 2: reads one product and its purchase groups, records whether the current user is in
     * any group, and fills the screen's list with a GroupMemberAdapter.
     */
    private final void purchaseGroups(JSONObject response) {
        GroupListActivity target = (GroupListActivity) this.target;
        target.getClass();
        if (response != null) {
            try {
                int status = response.optInt("status");
                response.optString("message");
                response.optString("product_image_url");
                String userImageBaseUrl = response.optString("user_image_url");

                if (status == 1) {
                    JSONObject productJson = response.getJSONObject("product");

                    productJson.optString("title");
                    productJson.optString("description");
                    productJson.optString("unit_price");
                    productJson.optString("purchase_price");
                    String groupPurchasePrice = productJson.optString("group_purchase_price");
                    productJson.optString("discount_type");
                    productJson.optString("discount");
                    productJson.optString("is_favourite");
                    productJson.optString("seller_id");
                    productJson.optString("rating");
                    response.optString("review_count");
                    productJson.optString("est_shipping_days");
                    productJson.optString("single_purchase");
                    productJson.optString("group_purchase");
                    String groupLimit = productJson.optString("group_purchase_limit");
                    response.optString("group_purchase_disable_date");

                    // The product's group_purchase_price is written into target.product.discount,
                    // and that is the only product field this method stores.
                    target.product.discount = groupPurchasePrice;

                    // Both of these getJSONArray calls throw when their key is missing, which ends
                    // the method in the catch before any group is shown.
                    JSONArray imagesArray = productJson.getJSONArray("image_list");

                    JSONArray storeProductsArray = response.getJSONArray("store_products");

                    ArrayList<GroupModel> groups = new ArrayList<>();
                    JSONArray purchaseGroups = response.getJSONArray("purchase_groups");
                    // This stays true once any member of any group matches the current user id. It
                    // is never reset between groups.
                    boolean isMember = false;

                    for (int i = 0; i < purchaseGroups.length(); i++) {
                        JSONObject groupItem = purchaseGroups.getJSONObject(i);
                        GroupModel groupModel = new GroupModel();

                        groupModel.groupId = groupItem.optString("id");
                        groupItem.optString("product_id");
                        // The group owner's user id goes into code.
                        groupModel.code = groupItem.optString("user_id");
                        groupModel.userName = groupItem.optString("full_name");
                        groupModel.imageUrl = userImageBaseUrl + groupItem.optString("profile_image");
                        // Every group gets the same capacity, the product-level
                        // group_purchase_limit, not a per-group value.
                        groupModel.capacity = groupLimit;

                        JSONArray members = groupItem.getJSONArray("user_list");

                        // The joined count is a string of the member array's length, so three
                        // entries in user_list give "3".
                        groupModel.joinedCount = "" + members.length();

                        ArrayList<ProductInfo> memberList = new ArrayList<>();

                        for (int j = 0; j < members.length(); j++) {
                            JSONObject member = members.getJSONObject(j);
                            ProductInfo groupMember = new ProductInfo();

                            member.optString("id");
                            // In ProductInfo, name holds the member's user id, category the full
                            // name, and brand the full profile image URL.
                            groupMember.name = member.optString("user_id");
                            groupMember.category = member.optString("full_name");
                            groupMember.brand = userImageBaseUrl + member.optString("profile_image");

                            String ownerUserId = groupItem.optString("user_id");
                            target.prefs.getClass();

                            // The current user already belongs to one of the groups
                            if (UserSession.getUserId().equals(groupMember.name)) {
                                isMember = true;
                            }

                            memberList.add(groupMember);
                        }

                        groupModel.members = memberList;
                        groups.add(groupModel);
                    }

                    // A new LinearLayoutManager is set on every successful reply, before the
                    // adapter is attached.
                    target.recyclerList.setLayoutManager(
                            new LinearLayoutManager(target)
                    );

                    // isMember is passed in once for the whole list, after every group has been
                    // scanned.
                    GroupMemberAdapter adapter = new GroupMemberAdapter(
                            target,
                            groups,
                            isMember
                    );

                    target.recyclerList.setAdapter(adapter);
                    adapter.listener = target;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same parsing as childProducts(), but this path also shows the empty view. Products are appended to
     * fragment.products, not replaced.
     */
    private final void gridProducts(JSONObject response) {
        ProductGridFragment fragment = (ProductGridFragment) this.target;
        if (response != null) {
            try {
                int status = response.optInt("status");
                response.optString("message");
                String imageBaseUrl = response.optString("product_image_url");
                if (status == 1) {
                    // A missing "datas" key throws and lands in the catch, which also shows the
                    // empty view.
                    JSONArray productsArray = response.getJSONArray("datas");

                    for (int i = 0; i < productsArray.length(); i++) {
                        JSONObject productJson = productsArray.getJSONObject(i);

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
                        productItem.unit = productJson.optString("unit");
                        productItem.unitValue = productJson.optString("unit_value");
                        productItem.rating = productJson.optString("rating");
                        productItem.ratingUsers = productJson.optString("rating_users");
                        productItem.freeShipping = productJson.optString("free_shipping");

                        fragment.products.add(productItem);
                    }

                    // The adapter wraps the fragment's accumulated list, so items from earlier
                    // replies stay visible.
                    ProductAdapter adapter = new ProductAdapter(
                            fragment.requireContext(),
                            fragment.products
                    );

                    fragment.productList.setAdapter(adapter);
                    adapter.listener = fragment;

                    // Show the empty state when nothing came back
                    if (productsArray.length() == 0) {
                        fragment.noMessageText.setVisibility(View.VISIBLE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any parse failure, including a missing array, shows the empty-state text even
                // when products are already listed.
                fragment.noMessageText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Kind 4: each reply replaces the activity's product list and shows it with a new
     * ProductAdapter.
     */
    private final void searchProducts(JSONObject response) {
        SearchProductActivity searchProductActivity = (SearchProductActivity) this.target;
        searchProductActivity.getClass();
        if (response != null) {
            try {
                int status = response.optInt("status");
                response.optString("message");
                String imageBaseUrl = response.optString("product_image_url");

                if (status == 1) {
                    // A new list per reply means a later search replaces earlier results instead
                    // of appending to them.
                    searchProductActivity.products = new ArrayList<>();

                    JSONArray productsArray = response.getJSONArray("datas");
                    for (int i = 0; i < productsArray.length(); i++) {
                        JSONObject productJson = productsArray.getJSONObject(i);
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
                        productItem.unit = productJson.optString("unit");
                        productItem.unitValue = productJson.optString("unit_value");
                        productItem.rating = productJson.optString("rating");
                        productItem.ratingUsers = productJson.optString("rating_users");
                        productItem.freeShipping = productJson.optString("free_shipping");

                        searchProductActivity.products.add(productItem);
                    }

                    // The activity itself is both the adapter's context and, below, its click
                    // listener.
                    ProductAdapter adapter = new ProductAdapter(
                            searchProductActivity,
                            searchProductActivity.products
                    );

                    searchProductActivity.productRecycler.setAdapter(adapter);
                    adapter.listener = searchProductActivity;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Default branch of onResult: any kind without its own case lands here. It shows a content
     * page's title and HTML body.
     */
    private final void terms(JSONObject response) {
        TermsandContionsActivity activity = (TermsandContionsActivity) this.target;
        activity.getClass();
        if (response != null) {
            try {
                int status = response.optInt("status");
                if (status == 1) {
                    JSONObject page = response.getJSONObject("data");
                    String title = page.optString("title");
                    String titleTr = page.optString("title_tr");
                    String description = page.optString("description");

                    // Only the exact code "en" shows the English title. Every other language code,
                    // including an empty one, shows title_tr.
                    if (GlobalClass.getInstance().languageCode.equals("en")) {
                        activity.titleText.setText(title);
                    } else {
                        activity.titleText.setText(titleTr);
                    }


                    // The description is rendered as an HTML string with a null base URL and no
                    // history URL.
                    activity.contentWebView.loadDataWithBaseURL(
                            null,
                            description,
                            "text/html",
                            "utf-8",
                            null
                    );

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Kind 6: turns the "data" array into id/name maps for the company-type auto-complete field.
     */
    private final void companyTypes(JSONObject response) {
        int defaultInt = MimeNixStep2Activity.DEFAULT_INT;
        MimeNixStep2Activity target = (MimeNixStep2Activity) this.target;
        target.getClass();
        if (response != null) {
            try {
                int status = response.optInt("status");
                String message = response.optString("message");
                if (status == 1) {
                    // Each entry becomes a map with exactly two keys, "id" (from "id") and "name"
                    // (from "title").
                    ArrayList<HashMap<String, String>> list = new ArrayList<>();
                    JSONArray array = response.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String id = object.optString("id");
                        String name = object.optString("title");
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("id", id);
                        hashMap.put("name", name);
                        list.add(hashMap);
                    }
                    // A new adapter replaces any earlier one on each successful reply.
                    AutoCompleteAdapter companyTypeAdapter = new AutoCompleteAdapter(target, list);
                    target.companyTypeInput.setAdapter(companyTypeAdapter);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Kind 7: when status is not 1 the server message appears as a toast; on status 1 a
     * confirmation dialog opens.
     */
    private final void sellerSignUp(JSONObject response) {
        int defaultInt = MimeNixStep3Activity.DEFAULT_INT;
        MimeNixStep3Activity target = (MimeNixStep3Activity) this.target;
        target.getClass();
        if (response != null) {
            try {
                int status = response.optInt("status");
                String message = response.optString("message");
                if (status != 1) {
                    // The message shown is the English "message" field whatever the language
                    // setting, and the last argument is 2.
                    ToastHelper.make(target.getApplicationContext(), message, Toast.LENGTH_SHORT, 2).show();
                } else {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(target);
                    // The dialog cannot be dismissed by back or by touching outside, so only the
                    // OK button, handled by DialogActionListener with action 1, closes it.
                    alertDialogBuilder.params.cancelable = false;
                    alertDialogBuilder.params.message = alertDialogBuilder.params.context.getText(R.string.seller_confirmation_msg);
                    alertDialogBuilder.setPositiveButton(R.string.ok, new DialogActionListener(target, 1));
                    alertDialogBuilder.create().show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kind 5: on status 1 stores the new user's details in the session, and in every status case
     * shows the server's message in a dialog.
     */
    private final void registration(JSONObject response) {
        RegistrationActivity target = (RegistrationActivity) this.target;
        target.getClass();
        if (response != null) {
            try {
                int status = response.optInt("status");
                String message = response.optString("message");
                String messageTr = response.optString("message_tr");
                if (status == 1) {
                    JSONObject user = response.getJSONObject("user_details");
                    String userId = user.optString("user_id");
                    String fullName = user.optString("full_name");
                    String email = user.optString("email");
                    String phone = user.optString("phone_no");

                    // These session keys are the same ones the log-in parser writes, so both flows
                    // leave the session in the same shape.
                    target.session.putString("id", userId);
                    target.session.putString("Fname", fullName);
                    target.session.putString("user_email", email);
                    target.session.putString("phone_number", phone);

                    // Success and failure both show the message through showMessageDialog. Only
                    // the chosen language field differs, English for "en" and message_tr for
                    // anything else.
                    if (GlobalClass.getInstance().languageCode.equals("en")) {
                        target.showMessageDialog(message);
                    } else {
                        target.showMessageDialog(messageTr);
                    }

                } else if (GlobalClass.getInstance().languageCode.equals("en")) {
                    target.showMessageDialog(message);

                } else {
                    target.showMessageDialog(messageTr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null response (no reply) keeps the session, and the splash still moves on.
     */
    private final void deviceLoginCheck(JSONObject response) {
        // Kind 8: decides whether to clear the saved session, then always leaves the splash for
        // the next screen unless an exception is thrown.
        SplashActivity splashActivity = (SplashActivity) this.target;
        splashActivity.getClass();
        try {
            if (response == null) {
                // The substitute reply carries same_device_login_check 1, so it skips the clearing
                // step below.
                response = new JSONObject().put("same_device_login_check", 1);
            }
            if (response != null) {
                int status = response.optInt("status");
                // optInt returns 0 for a missing key, so a real reply that lacks this field also
                // clears the session.
                int sameDeviceCheck = response.optInt("same_device_login_check");

                // A zero same_device_login_check clears the saved session
                if (sameDeviceCheck == 0) {
                    UserSession prefs = splashActivity.session;
                    // The clear is committed synchronously, so the language check below already
                    // sees the emptied preferences.
                    prefs.editor.clear();
                    prefs.editor.commit();
                }

                splashActivity.session.getClass();
                Intent intent;
                // No saved language leads to country selection. Otherwise the container opens. The
                // splash finishes either way.
                if (UserSession.getSavedLanguage().isEmpty()) {
                    // Clearing the session above can empty the saved language and so send the user
                    // to country selection.
                    intent = new Intent(splashActivity, CountrySelectActivity.class);
                } else {
                    intent = new Intent(splashActivity, ContainerActivity.class);
                }

                splashActivity.startActivity(intent);
                splashActivity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The kind and target pair is fixed here. Nothing checks them against each other until a
     * callback casts target.
     */
    public ApiResponseHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object value) {
        // Here target must be a ResultActivity and value an ActivityResult, or the casts throw.
        ResultActivity activity = (ResultActivity) this.target;

        ActivityResult result = (ActivityResult) value;

        // Only RESULT_OK has its data handled, but the activity finishes in
        // every case.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.handleResultData(result.getData());
        }
        activity.finish();
    }

    @Override
    public void invoke(Object listener) {
        // target must be the PlayerState. The listener receives it together with this handler's
        // kind.
        PlayerState state = (PlayerState) this.target;
        ((PlayerListener) listener).onStateChanged(state, kind);
    }

    /**
     * Followed shops (kind 27): the shops in "list" fill the screen's grid; a tap opens the shop.
     */
    private final void followedShops(JSONObject response) {
        FollowedShopActivity activity = (FollowedShopActivity) this.target;
        if (response == null || response.optInt("status") != 1) {
            return;
        }
        // The image base comes from user_image_url and each shop's company_logo is appended to it.
        String imageUrl = response.optString("user_image_url");
        JSONArray list = response.optJSONArray("list");
        ArrayList<SellerInfo> shops = new ArrayList<>();
        // A missing "list" ends the loop at once, so an empty adapter is still installed.
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject shop = list.optJSONObject(i);
            SellerInfo seller = new SellerInfo();
            seller.sellerId = shop.optString("user_id");
            seller.shopName = shop.optString("shop_name");
            seller.imageUrl = imageUrl + shop.optString("company_logo");
            shops.add(seller);
        }
        // The adapter is set up with its listener before it is attached to the grid.
        SimpleListAdapter adapter = new SimpleListAdapter(SimpleListAdapter.FOLLOWED_SHOPS, activity, shops);
        adapter.listener = activity;
        activity.followedShopList.setAdapter(adapter);
    }

    /**
     * Log-in reply (kind 28): on status 1 the user's details go into the session and the main
     * screen opens in place of the log-in screens; otherwise the server's message is shown.
     */
    private final void login(JSONObject response) {
        LoginActivity activity = (LoginActivity) this.target;
        if (response == null) {
            return;
        }
        // The message is chosen before the status is checked, so the same language rule applies to
        // every failure toast.
        String message = GlobalClass.getInstance().languageCode.equals("en")
                ? response.optString("message") : response.optString("message_tr");
        JSONObject user = response.optJSONObject("user_details");
        // status 1 without a user_details object is treated as a failure and shows the message.
        if (response.optInt("status") != 1 || user == null) {
            ToastHelper.make(activity.getApplicationContext(), message, Toast.LENGTH_SHORT, 2).show();
            return;
        }
        activity.session.putString("id", user.optString("user_id"));
        activity.session.putString("Fname", user.optString("full_name"));
        activity.session.putString("user_email", user.optString("email"));
        activity.session.putString("phone_number", user.optString("phone_no"));
        // user_image holds the full URL, the base followed by the profile image name, unlike the
        // other session keys.
        activity.session.putString("user_image", response.optString("user_image_url") + user.optString("profile_image"));
        Intent intent = new Intent(activity, ContainerActivity.class);
        // NEW_TASK with CLEAR_TASK starts the container as the root of a fresh task, so back
        // cannot return to the log-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Reset-password reply (kind 29): the server's message is shown, and on status 1 the screen
     * closes, back to log-in.
     */
    private final void passwordReset(JSONObject response) {
        ResetPasswordActivity activity = (ResetPasswordActivity) this.target;
        if (response == null) {
            return;
        }
        // Only status exactly 1 counts as success. A missing status reads as 0 and so counts as
        // failure.
        boolean updated = response.optInt("status") == 1;
        String message = GlobalClass.getInstance().languageCode.equals("en")
                ? response.optString("message") : response.optString("message_tr");
        // The toast's last argument is 1 on success and 2 otherwise. The 2 matches the failure
        // toasts in the other parsers.
        ToastHelper.make(activity.getApplicationContext(), message, Toast.LENGTH_SHORT, updated ? 1 : 2).show();
        if (updated) {
            activity.finish();
        }
    }

    @Override
    public void onResult(JSONObject response) {
        // Kinds 0 to 9 and 27 to 29 each have a branch. Any other value, negative included, falls
        // through to terms().
        int i = kind;
        // Only this dispatch reads the response. The parsers never call one another, so each kind
        // runs exactly one of them.
        switch (i) {
            case 0:
                chatMessages(response);
                break;
            case 1:
                orderHistory(response);
                break;
            case 2:
                purchaseGroups(response);
                break;
            case 3:
                gridProducts(response);
                break;
            case 4:
                searchProducts(response);
                break;
            case 5:
                registration(response);
                break;
            case 6:
                companyTypes(response);
                break;
            case 7:
                sellerSignUp(response);
                break;
            case 8:
                deviceLoginCheck(response);
                break;
            case 9:
                childProducts(response);
                break;
            case 27:
                followedShops(response);
                break;
            case 28:
                login(response);
                break;
            case 29:
                passwordReset(response);
                break;
            default:
                terms(response);
                break;
        }
    }

    /**
     * kind is the state requested for the side sheet. Values 1 and 2 are refused with an
     * exception, and every other value is accepted and returns true.
     */
    @Override
    public boolean perform(View view) {
        SideSheetBehavior behavior = (SideSheetBehavior) this.target;

        int i = kind;
        // Dragging and settling may not be requested from outside
        if (i == 1 || i == 2) {
            // For example, kind 2 throws with the message "STATE_SETTLING should not be set
            // externally."
            throw new IllegalArgumentException(
                    StringConcat.concat(
                            new StringBuilder("STATE_"),
                            (i == 1) ? "DRAGGING" : "SETTLING",
                            " should not be set externally."
                    )
            );
        }

        // The settle step needs the view behind reference o. When it is unset or cleared, the
        // state goes straight to r instead.
        Reference viewRef = behavior.o;
        if (viewRef != null && viewRef.get() != null) {
            View sheetView = (View) behavior.o.get();
            // The same DeferredAction, built from the state, 2 and the behavior, runs either now
            // or on the view's queue.
            DeferredAction settle = new DeferredAction(i, 2, behavior);
            ViewParent parent = sheetView.getParent();

            // Wait for a pending layout of an attached view before settling
            boolean postToView;
            // Posting happens only when the parent has a layout pending and the view is attached.
            // A detached view runs the action immediately, because its posted work might never
            // run.
            if (parent != null && parent.isLayoutRequested()) {
                postToView = ViewCompat.isAttachedToWindow(sheetView);
            } else {
                postToView = false;
            }

            if (postToView) {
                sheetView.post(settle);
            } else {
                settle.run();
            }
        } else {
            behavior.r(i);
        }
        return true;
    }

    /**
     * kinds 0 and 1 hand back target unchanged. Any other kind needs target to be a QualifiedType,
     * which serves as the key for the Executor that the new ServiceController gets.
     */
    @Override
    public Object create(c4_2 container) {
        int kindId = kind;
        Object target = this.target;

        switch (kindId) {
            case 0:
            case 1:
                return target;
            default:
                QualifiedType executorKey = (QualifiedType) target;
                return new ServiceController(
                        (Context) container.a(Context.class),
                        ((AppInstance) container.a(AppInstance.class)).getKey(),
                        container.g(ServiceEntry.class),
                        container.b(PlatformComponent.class),
                        (Executor) container.d(executorKey)
                );
        }
    }
}
