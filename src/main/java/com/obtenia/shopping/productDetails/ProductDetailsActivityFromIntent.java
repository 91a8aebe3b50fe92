/*
 * Shows a product page opened from a shared link: the last path segment of the link is Base64 text
 * holding a product id and optionally a group id, which onCreate splits out before onResume asks
 * the server for the product. The product_details reply reaches bindDetails, which fills prices,
 * texts, the media gallery, related and store product lists, purchase groups and variant choices.
 * It then starts the seller profile load, the group countdown and the first reviews page. Many
 * fields are public and shared with the listener and callback classes from app.adapter, which get
 * this activity along with an integer code. Purchases go through addToCart for a single buy or
 * addGroupToCart for a group, both sending quantity 1 with the chosen variation option ids.
 * shareImage builds a link in the same encoded form that onCreate reads.
 */
package com.obtenia.shopping.productDetails;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.network.PostRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;
import com.obtenia.shopping.container.ContainerActivity;
import com.obtenia.shopping.utils.GlobalClass;

import app.base.AppAlertDialog;
import app.base.AlertDialogBuilder;
import app.base.AppInitializer;
import app.base.BaseActivity;
import app.base.UserSession;

import app.adapter.BuyOptionClickListener;
import app.adapter.CartResponseCallback;
import app.adapter.GalleryPageChangeListener;
import app.adapter.GalleryPagerAdapter;
import app.adapter.GroupMemberAdapter;
import app.adapter.GroupModel;
import app.adapter.OnGroupClickListener;
import app.adapter.OnSelectListener;
import app.adapter.OnVariantSelectedListener;
import app.adapter.ProductClickListener;
import app.adapter.ProductCountDownTimer;
import app.adapter.ProductInfo;
import app.adapter.ProductResponseCallback;
import app.adapter.ProductScrollListener;
import app.adapter.ResultCallback;
import app.adapter.VariantOption;
import app.adapter.VariantType;

import app.model.ProductItem;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import app.decoration.GridSpacingDecoration;
import app.locale.LocaleWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

import app.adapter.SimpleListAdapter;

import app.utils.AppUtils;

/**
 * Acts as OnSelectListener for the related and store product lists, OnGroupClickListener for the
 * group list and OnVariantSelectedListener for the variant rows; the setup methods register this
 * activity as each adapter's listener.
 */
public class ProductDetailsActivityFromIntent extends BaseActivity implements OnSelectListener, ResultCallback, OnGroupClickListener, OnVariantSelectedListener {
    /**
     * Rebuilt by bindDetails on each successful load; the cart, review and share calls read its
     * id, prices and title, so they need a finished load first.
     */
    public ProductItem product;
    public TextView gotoStoreText;
    public CountDownTimer countDownTimer;
    /**
     * Taken from the decoded link in onCreate and sent by every product reload, both the one in
     * onResume and the one in onTimeOver, as well as by the variant price lookup.
     */
    public String productId = "";
    public RecyclerView groupRecycler, commentRecycler, recommendedRecycler, storeRecycler, variantRecycler;
    public TextView viewAllGroup, viewAllFeedback, storeName, taxRateText, freeShippingText;
    public ImageView backButton, shareButton, favIcon, arrowUp, groupPriceIcon;
    public LinearLayoutCompat storeLayout, favLayout, originalPriceLayout, messageLayout, groupListLayout, mainLayout,
            outOfCountLayout, searchLayout, groupPriceLayout;
    public NestedScrollView scrollView;

    public RoundedImageView storeLogo;
    /**
     * groupId starts at "0", may be replaced by the second part of the link, and is overwritten in
     * bindDetails by the id of a group the current user created; shareImage puts it in the link.
     * soldOut, productBuy and groupLimit keep the server's strings and are parsed as integers in
     * bindDetails.
     */
    public String groupId = "0", productBuy, imageUrl = "", soldOut, sellerId = "",
            selectedVariationText = "", groupLimit;

    /**
     * Both are parsed in setupGroupTimer with the pattern yyyy-MM-dd HH:mm:ss and are also checked
     * by AppUtils.isWithinDates in bindDetails.
     */
    public String groupEnableDate, groupDisableDate;
    public UserSession userSession;
    public ViewPager imagePager;
    public TextView imageCounter, buyByMePrice, groupOfferPrice, timerText,
            feedbackTitle, productName, productPrice, groupPriceText, ratedUsersText,
            groupPurchaseTitle, unitText, soldQtyText, groupCurrentText, groupLimitText;
    public AppCompatRatingBar ratingBar;
    public WebView descriptionWeb;
    public RelativeLayout groupCreateLayout;
    /**
     * userInGroup is set when the user created one of the listed groups, alreadyJoined when the
     * user's id is in any group's member list, and groupFull once the number of groups reaches a
     * positive group_limit.
     */
    public boolean userInGroup, alreadyJoined, groupFull;
    /**
     * Reset to 0 at the start of each setupGroupTimer and set to the current time when a countdown
     * starts.
     */
    public long clockMillis;
    /**
     * Sent with both cart requests as variation_option_ids.
     */
    public String variationOptionIds = "";
    public AppCompatImageView soldOutImage;

    public ImageBadgeView cartIcon;


    public String selectedOption = "";
    /**
     * Static, so one value is shared by every instance of this activity; shareImage parses it into
     * the EXTRA_STREAM Uri.
     */
    public static String shareImageUri;
    // Insertion order: each variant type's first option is selected as its row binds, so the title follows the types' order
    public final HashMap selectedVariations = new LinkedHashMap<>();
    public KProgressHUD progressHud;

    public ImageBadgeView cartButton;
    public AppCompatImageView unavailableLabel;
    public LinearLayoutCompat buyLayout, timerLayout, groupInfoLayout, groupOfferLayout;
    public RelativeLayout joinGroupButton;
    /** The seller's display name, passed to the chat screen, and the image the chosen variation shows. */
    public String sellerName = "", variationImage = "";

    /** The group offer has started: the product is reloaded, which turns the group buttons on. */
    public final void onTimeOver() {
        loadProduct(productId);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userSession = new UserSession(ProductDetailsActivityFromIntent.this);
        AppUtils.setLayoutDirection(this, userSession.getLanguage());
        AppInitializer.initialize();
        setContentView(R.layout.activity_product_details);

        // Views are looked up once here; bindDetails and the app.adapter classes that receive this
        // activity read them through these fields afterwards.
        backButton = findViewById(R.id.iv_back);
        shareButton = findViewById(R.id.iv_share);
        imagePager = findViewById(R.id.image_viewpager);
        imageCounter = findViewById(R.id.tv_image_counter);
        groupRecycler = findViewById(R.id.recycler_group_list);
        commentRecycler = findViewById(R.id.recycler_comment_list);
        storeRecycler = findViewById(R.id.recycler_store_product);
        RecyclerView productGallery = findViewById(R.id.recycler_product_gallery);
        recommendedRecycler = findViewById(R.id.recycler_recommended_product);
        viewAllGroup = findViewById(R.id.view_all_group);
        gotoStoreText = findViewById(R.id.tv_goto_store);
        storeLayout = findViewById(R.id.ll_store);
        favLayout = findViewById(R.id.ll_fav);
        favIcon = findViewById(R.id.iv_fav);
        buyByMePrice = findViewById(R.id.buy_by_me_price);
        groupOfferPrice = findViewById(R.id.group_offer_price);
        timerText = findViewById(R.id.txt_timer_of_group);
        feedbackTitle = findViewById(R.id.tv_feedback_title);
        viewAllFeedback = findViewById(R.id.tv_view_all_feedback);
        storeName = findViewById(R.id.store_name);
        storeLogo = findViewById(R.id.store_logo);
        scrollView = findViewById(R.id.scroll_view);
        arrowUp = findViewById(R.id.arrow_up_scroll);
        originalPriceLayout = findViewById(R.id.ll_buy_origin_price);
        messageLayout = findViewById(R.id.ll_message);
        ratingBar = findViewById(R.id.rating_product);
        productName = findViewById(R.id.product_name);
        productPrice = findViewById(R.id.product_price);
        groupPriceText = findViewById(R.id.product_mube_price);
        groupPriceIcon = findViewById(R.id.iv_mube_icon);
        descriptionWeb = findViewById(R.id.webview_description);
        groupCreateLayout = findViewById(R.id.rel_group_create);
        groupPurchaseTitle = findViewById(R.id.group_pur_title);
        groupListLayout = findViewById(R.id.linear_group_list);
        mainLayout = findViewById(R.id.linear_main);
        outOfCountLayout = findViewById(R.id.linear_out_of_count);
        groupCurrentText = findViewById(R.id.group_outof_1);
        groupLimitText = findViewById(R.id.group_outof_2);
        soldQtyText = findViewById(R.id.product_sold_qty);
        unitText = findViewById(R.id.product_unit);
        ratedUsersText = findViewById(R.id.total_rated_user);
        cartIcon = findViewById(R.id.icon_cart2);
        searchLayout = findViewById(R.id.linear_search);
        taxRateText = findViewById(R.id.tv_tax_rate);
        groupPriceLayout = findViewById(R.id.linear_mube_p);
        freeShippingText = findViewById(R.id.tv_is_free_ship);
        variantRecycler = findViewById(R.id.recycler_item_variant);
        LinearLayoutCompat llVariant = findViewById(R.id.llVariant);
        soldOutImage = findViewById(R.id.iv_sold_out_pc);
        // The same views under the names that the app.adapter dispatchers and the timer use
        cartButton = cartIcon;
        unavailableLabel = soldOutImage;
        buyLayout = originalPriceLayout;
        joinGroupButton = groupCreateLayout;
        timerLayout = groupPriceLayout;
        groupInfoLayout = groupListLayout;
        groupOfferLayout = outOfCountLayout;

        // Starts empty; bindDetails replaces it once the product has loaded.
        product = new ProductItem();
        // Each product page saves and shares its own image
        shareImageUri = null;

        // GET INTENT FROM DEEP LINK
        Intent intent = getIntent();
        intent.getAction();
        // The data Uri of the opening intent; String.valueOf turns a missing Uri into the text
        // "null" instead of throwing.
        Uri linkUri = intent.getData();
        Log.e("Intent filter dataaa", String.valueOf(linkUri));
        // The link's query or fragment (e.g. "?utm_source=..." added by a messenger) is not part of the code
        String link = String.valueOf(linkUri).split("[?#]")[0];
        // Keeps everything after the last slash, the segment that carries the encoded ids.
        String encodedIds = link.substring(link.lastIndexOf("/") + 1);
        Log.e("receive_data", encodedIds);

        // If the segment is not valid Base64, decode throws IllegalArgumentException, the catch
        // logs it and the byte array stays empty.
        byte[] valueDecoded = new byte[0];
        try {
            valueDecoded = Base64.decode(encodedIds, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        String linkIds = new String(valueDecoded, StandardCharsets.UTF_8);

        // Decoded text "123-45" gives productId "123" and groupId "45"; "123" sets only productId
        // and leaves groupId at "0"; text with more than one dash sets neither, so both keep their
        // initial values.
        String[] idParts = linkIds.split("-");

        Log.e("array", String.valueOf(idParts));
        if (idParts.length == 1) {
            productId = idParts[0];
        } else if (idParts.length == 2) {
            productId = idParts[0];
            groupId = idParts[1];
        }

        // mainLayout stays hidden until bindDetails gets a reply with status 1 and shows it.
        mainLayout.setVisibility(View.INVISIBLE);
        outOfCountLayout.setVisibility(View.INVISIBLE);

        // Each clickable view gets its own ProductClickListener with a distinct code, which tells
        // the listener which action to run on this activity.
        backButton.setOnClickListener(new ProductClickListener(this, 0));

        // bindDetails loads the description HTML into this WebView; caching is off and JavaScript
        // is on.
        WebSettings webSettings = descriptionWeb.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);

        // It is used to set the type of layout for recyclerview
        groupRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        variantRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Store products show in a three-column grid spaced by GridSpacingDecoration, while
        // recommended products scroll horizontally in one row.
        storeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        storeRecycler.addItemDecoration(new GridSpacingDecoration(3, 20, true));
        recommendedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // share button
        shareButton.setOnClickListener(new ProductClickListener(this, 4));
        viewAllFeedback.setOnClickListener(new ProductClickListener(this, 5));
        viewAllGroup.setOnClickListener(new ProductClickListener(this, 6));
        gotoStoreText.setOnClickListener(new ProductClickListener(this, 7));

        storeLayout.setOnClickListener(new ProductClickListener(this, 8));

        searchLayout.setOnClickListener(new ProductClickListener(this, 9));

        favLayout.setOnClickListener(new ProductClickListener(this, 10));

        messageLayout.setOnClickListener(new ProductClickListener(this, 11));

        originalPriceLayout.setOnClickListener(new ProductClickListener(this, 12));

        cartIcon.setOnClickListener(new ProductClickListener(this, 1));

        // Code 2 here; bindDetails switches it to code 13 for group-purchase products, and
        // setupGroupTimer removes the listener while the offer has not started.
        groupCreateLayout.setOnClickListener(new ProductClickListener(this, 2));

        arrowUp.setVisibility(View.GONE);

        arrowUp.setOnClickListener(new ProductClickListener(this, 3));

        scrollView.setOnScrollChangeListener(new ProductScrollListener(this, 1));
    }


    @Override
    public final void onSelected(ProductItem item) {
        // Opens the tapped related or store product in ProductDetailsActivity with its id as the
        // product_id extra, not in this link-based screen.
        Intent intent = new Intent(getApplicationContext(), ProductDetailsActivity.class);
        intent.putExtra("product_id", item.id);
        startActivity(intent);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context in the app-wide language code from GlobalClass before any
        // resource is read, so the strings follow that language.
        super.attachBaseContext(LocaleWrapper.wrap(newBase, new Locale(GlobalClass.getInstance().languageCode)));
    }

    /**
     * Shows the add-to-cart option sheet; "buy now" gets code 0 and "add to cart" code 1 on a
     * BuyOptionClickListener that also receives the dialog.
     */
    public final void showPurchaseDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(ProductDetailsActivityFromIntent.this);
        View bottomSheet = getLayoutInflater().inflate(R.layout.dialog_addtocart_option, null);
        builder.setView(bottomSheet);
        final TextView addCartText = bottomSheet.findViewById(R.id.add_to_cart);
        final TextView buyNowText = bottomSheet.findViewById(R.id.buy_now);

        final AppAlertDialog dialog = builder.create();
        dialog.show();
        buyNowText.setOnClickListener(new BuyOptionClickListener(this, dialog, 0));
        addCartText.setOnClickListener(new BuyOptionClickListener(this, dialog,1));
    }

    /**
     * Posts the user and product ids; ProductResponseCallback with code 0 takes the reply, and
     * showDetails is the way a reply body reaches bindDetails.
     */
    public final void loadProduct(String productIdString) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userSession.getUserId());
        params.put("product_id", productIdString);
        new PostRequest(ProductDetailsActivityFromIntent.this, "https://store.example/Api/product_details", params, true, new ProductResponseCallback(ProductDetailsActivityFromIntent.this, 0));

    }

    /**
     * Sends sellerId, which bindDetails sets from the product's seller_id just before calling
     * this, so it has to run after a bind.
     */
    public final void loadSellerProfile() {

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", sellerId);
        new PostRequest(ProductDetailsActivityFromIntent.this, "https://store.example/Api/user_profile_details", params, false, new ProductResponseCallback(ProductDetailsActivityFromIntent.this, 2));
    }

    /**
     * Returns at once on null. Only status 1 fills the page, but any status still goes on to the
     * seller, timer and review loads at the end. An exception anywhere inside, such as a missing
     * JSON array or a number string that does not parse, is caught at the bottom and skips every
     * later step, those three loads included.
     */
    private void bindDetails(JSONObject body) {
        if (body == null) {
            return;
        }
        try {
            int status = body.optInt("status");
            body.optString("message");
            // Base URLs that the relative file names in the reply are appended to: product images
            // and videos in the first, user avatars in the second.
            String productImageBase = body.optString("product_image_url");
            String userImageBase = body.optString("user_image_url");
            if (status == 1) {
                mainLayout.setVisibility(View.VISIBLE);
                String reviewCount = body.optString("review_count");
                // getJSONObject throws when product is missing, while the opt calls below fall
                // back to an empty string for absent keys.
                JSONObject productObj = body.getJSONObject("product");
                String hasVariation = productObj.optString("has_variation");
                String pid = productObj.optString("id");
                String title = productObj.optString("title");
                String titleTr = productObj.optString("title_tr");
                String description = productObj.optString("description");
                String descriptionTr = productObj.optString("description_tr");
                String unitPrice = productObj.optString("unit_price");
                productObj.optString("purchase_price");
                String groupPrice = productObj.optString("group_purchase_price");
                productObj.optString("discount_type");
                productObj.optString("discount");
                String isFavourite = productObj.optString("is_favourite");
                sellerId = productObj.optString("seller_id");
                String rateStar = productObj.optString("rating");
                String ratedUsers = productObj.optString("rating_users");
                productObj.optString("est_shipping_days");
                productObj.optString("single_purchase");
                String groupPurchase = productObj.optString("group_purchase");
                String groupPurchaseLimit = productObj.optString("group_purchase_limit");
                String unit = productObj.optString("unit");
                String unitValue = productObj.optString("unit_value");
                String soldNum = productObj.optString("num_of_sale");
                String taxRate = productObj.optString("tax_rate");
                String freeShipping = productObj.optString("free_shipping");
                String currentStock = productObj.optString("current_stock");
                soldOut = productObj.optString("is_sold_out");
                productBuy = productObj.optString("is_product_buy");

                // group purchase enable and disable date
                groupEnableDate = productObj.optString("group_purchase_enable_date");
                groupDisableDate = productObj.optString("group_purchase_disable_date");

                groupLimit = productObj.optString("group_limit");
                // The default image URL is the base plus image_default; it is also stored in
                // product below.
                imageUrl = productImageBase + productObj.optString("image_default");


                // With tax_rate "18" the text is the tax_rate string, then "18% ", then the
                // excluded string.
                taxRateText.setText(getString(R.string.tax_rate) + " " + taxRate + "% " + getString(R.string.excluded));

                // Language "en" shows title and description, and every other language shows the
                // _tr fields; the HTML apostrophe entity is turned back into an apostrophe before
                // the description loads.
                String currentLang = Locale.getDefault().getLanguage();
                if (currentLang.equals("en")) {
                    productName.setText(title);
                    descriptionWeb.loadDataWithBaseURL(null, description.replaceAll("&#39;", "'"), "text/html", "utf-8", null);

                } else {
                    productName.setText(titleTr);
                    descriptionWeb.loadDataWithBaseURL(null, descriptionTr.replaceAll("&#39;", "'"), "text/html", "utf-8", null);

                }

                if (freeShipping.equals("1")) {
                    freeShippingText.setVisibility(View.VISIBLE);
                } else {
                    freeShippingText.setVisibility(View.GONE);
                }

                // Turkish gets the Turkish sold-out artwork, and any other language gets the other
                // drawable.
                if (currentLang.equals("tr"))
                    soldOutImage.setImageResource(R.drawable.sold_out_transparent_tr);
                else
                    soldOutImage.setImageResource(R.drawable.sold_out_transparent_gr);

                // The header price and the single-buy button both show unit_price; the group
                // header and the group offer both show group_purchase_price.
                productPrice.setText(AppUtils.formatPrice(this, unitPrice));
                buyByMePrice.setText(AppUtils.formatPrice(this, unitPrice));

                groupPriceText.setText(AppUtils.formatPrice(this, groupPrice));
                groupOfferPrice.setText(AppUtils.formatPrice(this, groupPrice));


                // A fresh item replaces the old one on every reload and holds the fields that the
                // cart, review and share calls read.
                product = new ProductItem();
                product.setId(pid);
                product.setTitle(title);
                product.setUnitPrice(unitPrice);

                product.setImageUrl(imageUrl);

                product.setGroupPurchase(groupPurchase);
                product.setGroupPurchasePrice(groupPrice);

                // With unit "kg" an empty unit_value shows "1 kg", and unit_value "2" shows "2
                // kg".
                if (unitValue.isEmpty()) {
                    unitText.setText("1 " + unit);
                } else {
                    unitText.setText(unitValue + " " + unit);
                }
                soldQtyText.setText("(" + soldNum + " " + getString(R.string.item_sold));
                ratedUsersText.setText("(" + ratedUsers + ")");
                try {
                    // Average stars per review: rating "18" over review_count "4" gives 4.5. Text
                    // that is not a number throws NumberFormatException, which is caught here, so
                    // the bar keeps its previous value while the rest of the page still binds.
                    float rateVal = Float.parseFloat(rateStar) / Float.parseFloat(reviewCount);
                    ratingBar.setRating(rateVal);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // group_purchase "1" shows the group price, icon and create button, and the group
                // list only between the enable and disable dates; AppUtils.bindGroupPurchase then
                // gets the same views and dates.
                if (groupPurchase.equals("1")) {

                    if (AppUtils.isWithinDates(groupEnableDate, groupDisableDate))
                        groupListLayout.setVisibility(View.VISIBLE);
                    else
                        groupListLayout.setVisibility(View.GONE);

                    groupPriceText.setVisibility(View.VISIBLE);
                    groupPriceIcon.setVisibility(View.VISIBLE);
                    groupCreateLayout.setVisibility(View.VISIBLE);

                    AppUtils.bindGroupPurchase(this, groupEnableDate, groupDisableDate, groupPriceText, groupPriceIcon, groupPriceLayout,
                            groupCreateLayout, groupPurchaseTitle);

                    // Set on every group-purchase bind; setupGroupTimer, which runs after the
                    // bind, can still clear it when the offer has not started.
                    groupCreateLayout.setOnClickListener(new ProductClickListener(this, 13));

                } else {
                    groupCreateLayout.setVisibility(View.GONE);
                    groupListLayout.setVisibility(View.GONE);
                    groupPriceText.setVisibility(View.GONE);
                    groupPriceIcon.setVisibility(View.GONE);
                }

                // A favourite gets the filled heart tinted red; otherwise the outline heart is
                // shown.
                if (isFavourite.equals("1")) {
                    favIcon.setImageResource(R.drawable.favourite_heart_fill);
                    favIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.red), PorterDuff.Mode.MULTIPLY);
                }
                else {
                    favIcon.setImageResource(R.drawable.favourite_heart);
                }

                // Gallery total media
                ArrayList<HashMap<String, String>> allMediaInfo = new ArrayList<>();
                JSONArray imageList = productObj.getJSONArray("image_list");
                for (int i = 0; i < imageList.length(); i++) {
                    JSONObject imageObject = imageList.getJSONObject(i);
                    String imagePath = productImageBase + imageObject.optString("file_name");
                    HashMap<String, String> mediaMap = new HashMap<>();
                    mediaMap.put("image", imagePath);
                    mediaMap.put("video", "");
                    allMediaInfo.add(mediaMap);
                }
                String video_link = productObj.optString("video_link");
                if (!video_link.isEmpty()) {
                    String vid = productImageBase + productObj.optString("video_link");
                    String imgStr = productImageBase + productObj.optString("image_default");
                    HashMap<String, String> mediaMap = new HashMap<>();
                    mediaMap.put("image", imgStr);
                    mediaMap.put("video", vid);
                    allMediaInfo.add(mediaMap);
                }
                setupGallery(allMediaInfo);

                // Related products keep group_purchase_price through setDiscount and order_count
                // through setNumOfSale, along with both titles and the group dates.
                ArrayList<ProductItem> moreLikeThis = new ArrayList<>();
                JSONArray relatedProduct = body.getJSONArray("related_products");
                for (int j = 0; j < relatedProduct.length(); j++) {
                    JSONObject itemObject = relatedProduct.getJSONObject(j);
                    ProductItem item = new ProductItem();
                    item.setId(itemObject.optString("id"));
                    item.setTitle(itemObject.optString("title"));
                    item.setImageUrl(productImageBase + itemObject.optString("image_default"));

                    item.setUnitPrice(itemObject.optString("unit_price"));
                    item.setDiscount(itemObject.optString("group_purchase_price"));
                    itemObject.optString("discount");
                    itemObject.optString("discount_type");
                    itemObject.optString("current_stock");
                    itemObject.optString("is_favourite");
                    item.setNumOfSale(itemObject.optString("order_count"));
                    item.setTitleTr(itemObject.optString("title_tr"));

                    // group purchase enable and disable date
                    item.setGroupPurchaseEnableDate(itemObject.optString("group_purchase_enable_date"));
                    item.setGroupPurchaseDisableDate(itemObject.optString("group_purchase_disable_date"));

                    moreLikeThis.add(item);
                }
                setupRecommended(moreLikeThis);

                // Store products are parsed the same way as related products and fill the
                // three-column grid.
                ArrayList<ProductItem> productList = new ArrayList<>();
                JSONArray storeProducts = body.getJSONArray("store_products");
                for (int k = 0; k < storeProducts.length(); k++) {
                    JSONObject itemObject = storeProducts.getJSONObject(k);
                    ProductItem item = new ProductItem();
                    item.setId(itemObject.optString("id"));
                    item.setTitle(itemObject.optString("title"));
                    item.setImageUrl(productImageBase + itemObject.optString("image_default"));
                    item.setUnitPrice(itemObject.optString("unit_price"));
                    item.setDiscount(itemObject.optString("group_purchase_price"));
                    itemObject.optString("discount");
                    itemObject.optString("discount_type");
                    itemObject.optString("current_stock");
                    itemObject.optString("is_favourite");
                    item.setNumOfSale(itemObject.optString("order_count"));
                    item.setTitleTr(itemObject.optString("title_tr"));

                    // group purchase enable and disable date
                    item.setGroupPurchaseEnableDate(itemObject.optString("group_purchase_enable_date"));
                    item.setGroupPurchaseDisableDate(itemObject.optString("group_purchase_disable_date"));

                    productList.add(item);
                }
                setupStoreProducts(productList);

                // Reset on each bind, because the member loop below only ever sets it to true.
                alreadyJoined = false;
                ArrayList<GroupModel> groupList = new ArrayList<>();
                JSONArray groupArray = body.getJSONArray("purchase_groups");

                // With group_limit "3" and three groups returned, groupFull becomes true; a limit
                // of 0 or below leaves it as it is, and a non-numeric limit throws and ends the
                // bind.
                if (Integer.parseInt(groupLimit) > 0) {
                    if (groupArray.length() >= Integer.parseInt(groupLimit)) {
                        groupFull = true;
                    }
                }

                for (int i = 0; i < groupArray.length(); i++) {
                    JSONObject groupObject = groupArray.getJSONObject(i);
                    GroupModel groupModel = new GroupModel();
                    groupModel.setGroupId(groupObject.optString("id"));
                    groupObject.optString("product_id");
                    // The group creator's user_id goes into code and is compared with the session
                    // user after the member loop.
                    groupModel.setCode(groupObject.optString("user_id"));
                    groupModel.setUserName(groupObject.optString("full_name"));
                    groupModel.setImageUrl(userImageBase + groupObject.optString("profile_image"));
                    // Each group's capacity is the product's group_purchase_limit, while groupFull
                    // above uses group_limit.
                    groupModel.setCapacity(groupPurchaseLimit);
                    JSONArray userList = groupObject.getJSONArray("user_list");
                    // The joined count is the member list size, so two entries in user_list give
                    // "2".
                    groupModel.setJoinedCount(userList.length() + "");

                    ArrayList<ProductInfo> memberList = new ArrayList<>();
                    for (int j = 0; j < userList.length(); j++) {
                        JSONObject userObject = userList.getJSONObject(j);
                        ProductInfo info = new ProductInfo();
                        userObject.optString("id");
                        // Each member's user_id is kept through setName, the full name through
                        // setCategory and the avatar URL through setBrand; the user_id is what
                        // marks the current user as already joined.
                        info.setName(userObject.optString("user_id"));
                        info.setCategory(userObject.optString("full_name"));
                        info.setBrand(userImageBase + userObject.optString("profile_image"));

                        groupObject.optString("user_id");
                        if (userSession.getUserId().equals(info.getName())) {
                            alreadyJoined = true;
                        }
                        memberList.add(info);
                    }
                    groupModel.setMembers(memberList);

                    // When the session user created this group, its id becomes groupId, which
                    // shareImage later uses, and its joined count and capacity fill the
                    // out-of-count texts.
                    if (userSession.getUserId().equals(groupModel.getCode())) {
                        userInGroup = true;
                        groupId = groupModel.groupId;
                        groupCurrentText.setText(groupModel.getJoinedCount());
                        groupLimitText.setText(groupPurchaseLimit);
                    }
                    groupList.add(groupModel);
                }
                // The group adapter gets alreadyJoined, and this activity becomes its
                // OnGroupClickListener.
                setupGroupList(groupList, alreadyJoined);

                ArrayList<VariantType> variantList = new ArrayList<>();
                // Variant types are read only when has_variation is "1". A type's title_tr goes
                // into typeId, each option's variation_name into optionId and option_name into
                // label; onVariantSelected keys choices by that optionId. Types with no options
                // are dropped.
                if (hasVariation.equals("1")) {

                    JSONArray productVariation = body.getJSONArray("product_variations");
                    for (int j = 0; j < productVariation.length(); j++) {
                        JSONObject variationObject = productVariation.getJSONObject(j);
                        VariantType type = new VariantType();
                        variationObject.optString("id");
                        type.setTypeName(variationObject.optString("title"));
                        type.setTypeId(variationObject.optString("title_tr"));

                        ArrayList<VariantOption> options = new ArrayList<>();
                        JSONArray variationOptions = variationObject.getJSONArray("variation_options");
                        for (int u = 0; u < variationOptions.length(); u++) {
                            JSONObject optionObject = variationOptions.getJSONObject(u);
                            VariantOption option = new VariantOption();
                            optionObject.optString("id");
                            option.setOptionId(optionObject.optString("variation_name"));
                            option.setLabel(optionObject.optString("option_name"));
                            if (!optionObject.optString("option_image").isEmpty()) {
                                optionObject.optString("option_image");
                            }

                            options.add(option);

                        }
                        type.setOptions(options);
                        if (options.size() > 0)
                            variantList.add(type);
                    }

                    setupVariants(variantList);
                }

                // With no usable variant types, the buy area shows only when is_product_buy is 0,
                // is_sold_out is 0 and current_stock is above 0, as with 0, 0 and 5; any other mix
                // shows the sold-out image, hides the buy layout and removes the cart click.
                // Products with variants hide the sold-out image here.
                if (variantList.size() == 0) {
                    if (Integer.parseInt(productBuy) == 0) {
                        if (Integer.parseInt(soldOut) == 0) {
                            if (Integer.parseInt(currentStock) > 0) {
                                soldOutImage.setVisibility(View.GONE);
                                originalPriceLayout.setVisibility(View.VISIBLE);
                                cartIcon.setOnClickListener(new ProductClickListener(this, 1));
                            } else {
                                soldOutImage.setVisibility(View.VISIBLE);
                                originalPriceLayout.setVisibility(View.GONE);
                                cartIcon.setOnClickListener(null);
                            }
                        } else {
                            soldOutImage.setVisibility(View.VISIBLE);
                            originalPriceLayout.setVisibility(View.GONE);
                            cartIcon.setOnClickListener(null);
                        }
                    } else {
                        soldOutImage.setVisibility(View.VISIBLE);
                        originalPriceLayout.setVisibility(View.GONE);
                        cartIcon.setOnClickListener(null);
                    }
                } else {
                    soldOutImage.setVisibility(View.GONE);
                }
            }
            // These run after any status unless an exception skipped them, and they read sellerId,
            // the group dates and product.id from the bind above.
            loadSellerProfile();
            setupGroupTimer();
            loadReviews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets code outside this class, which cannot call the private bindDetails, pass it a reply
     * body.
     */
    public static void showDetails(ProductDetailsActivityFromIntent activity, JSONObject body) {
        activity.bindDetails(body);
    }

    public final void setupGallery(ArrayList<HashMap<String, String>> allMediaInfo) {
        // The counter starts on page 1 of the total, for example "1/4"; GalleryPageChangeListener
        // gets the same list to follow page changes.
        imageCounter.setText("1" + "/" + allMediaInfo.size());
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(1, ProductDetailsActivityFromIntent.this, allMediaInfo);
        imagePager.setAdapter(adapter);
        imagePager.setOnPageChangeListener(new GalleryPageChangeListener(this, allMediaInfo,1));
    }

    /**
     * Each setup method makes a new adapter, so a reload replaces the list rather than adding to
     * it, and registers this activity as the adapter's listener.
     */
    public final void setupGroupList(ArrayList<GroupModel> data, boolean alreadyJoined) {
        GroupMemberAdapter adapter = new GroupMemberAdapter(ProductDetailsActivityFromIntent.this, data, alreadyJoined);
        groupRecycler.setAdapter(adapter);
        adapter.listener = this;
    }

    public final void setupRecommended(ArrayList<ProductItem> data) {
        SimpleListAdapter adapter = new SimpleListAdapter(4, ProductDetailsActivityFromIntent.this, data);
        recommendedRecycler.setAdapter(adapter);
        adapter.listener = this;
    }

    public final void setupStoreProducts(ArrayList<ProductItem> data) {
        SimpleListAdapter adapter = new SimpleListAdapter(5, ProductDetailsActivityFromIntent.this, data);
        storeRecycler.setAdapter(adapter);
        adapter.listener = this;
    }

    public final void setupVariants(ArrayList<VariantType> data) {
        SimpleListAdapter adapter = new SimpleListAdapter(6, ProductDetailsActivityFromIntent.this, data);
        variantRecycler.setAdapter(adapter);
        adapter.listener = this;
    }

    /**
     * Single purchase: sends product.unitPrice, quantity 1, the current variationOptionIds,
     * is_group_purchase "0" and group_id "0"; the groupId argument only goes to
     * CartResponseCallback, with code 1.
     */
    public final void addToCart(String groupId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userSession.getUserId());
        params.put("product_id", product.id);
        params.put("product_unit_price", product.unitPrice);
        params.put("product_quantity", "1");
        params.put("variation_option_ids", variationOptionIds);
        params.put("is_group_purchase", "0");
        params.put("group_id", "0");
        new PostRequest(ProductDetailsActivityFromIntent.this, "https://store.example/Api/add_to_cart", params, true, new CartResponseCallback(ProductDetailsActivityFromIntent.this, groupId, 1));
    }

    /**
     * Group purchase: the same request with the group price, is_group_purchase "1" and the given
     * group id; the callback gets code 0.
     */
    public final void addGroupToCart(String groupId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userSession.getUserId());
        params.put("product_id", product.id);
        params.put("product_unit_price", product.groupPurchasePrice);
        params.put("product_quantity", "1");
        params.put("variation_option_ids", variationOptionIds);
        params.put("is_group_purchase", "1");
        params.put("group_id", groupId);

        new PostRequest(ProductDetailsActivityFromIntent.this, "https://store.example/Api/add_to_cart", params, true, new CartResponseCallback(ProductDetailsActivityFromIntent.this, groupId, 0));
    }

    /**
     * Joins productId and groupId with a dash and encodes them as Base64 without line wraps, the
     * form onCreate decodes, so productId "12" with groupId "0" encodes "12-0". The message
     * carries that link and the app's store listing, built from the package name.
     */
    public final void shareImage() {
        String applicationId = getApplicationContext().getPackageName();

        String linkIds = productId + "-" + groupId;
        String encodedData = Base64.encodeToString(linkIds.getBytes(), Base64.NO_WRAP);
        String msg = "kendi grup bağlantım, sende güzel fiyatlar için katılmalısın." +
                "\n" + "https://www.store.example/" + encodedData + "\n\n" + "Uygulamayı buradan indirebilirsin: https://play.google.com/store/apps/details?id="
                + applicationId;

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, product.title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(shareImageUri));
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // When no app can take the share, the exception is caught and logged.
        try {
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void setupGroupTimer() {
        // Strict parsing: a date that does not match this pattern exactly throws ParseException.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setLenient(false);

        System.out.println("group_purchase_disable_date :: " + groupDisableDate);
        // Get start and End time from Api
        String apiStartTime = groupEnableDate;
        String apiEndTime = groupDisableDate;

        // Every reload comes here: the running countdown stops, or the old and new ones would both write the text
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // If either date fails to parse, endInMillis stays 0, which is before now, so the method
        // returns without starting a countdown.
        long endInMillis = 0;
        clockMillis = 0;
        long startInMillis = 0;
        try {
            Date startTime = formatter.parse(apiStartTime);
            Date endTime = formatter.parse(apiEndTime);
            startInMillis = startTime.getTime();
            endInMillis = endTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long currentTimeMillis = System.currentTimeMillis();

        // GONE COUNT DOWN TIMER IF PRODUCT IS EXPIRED
        if (endInMillis < currentTimeMillis) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            return;
        }

        clockMillis = currentTimeMillis;
        // The offer is running: ProductCountDownTimer counts toward the end time with code 0.
        if (currentTimeMillis >= startInMillis) {
            System.out.println("++++ current time boro");
            clockMillis = currentTimeMillis;
            countDownTimer = new ProductCountDownTimer(this, endInMillis,0).start();
        }

        // The offer has not started: the group list is hidden, the create button loses its click
        // and the countdown runs toward the start time with code 1. The two checks exclude each
        // other, so at most one timer starts per call.
        if (currentTimeMillis < startInMillis) {
            System.out.println("++++ current time choto");
            groupListLayout.setVisibility(View.GONE);
            groupCreateLayout.setOnClickListener(null);

            clockMillis = currentTimeMillis;
            countDownTimer = new ProductCountDownTimer(this, startInMillis,1).start();
        }
    }

    /**
     * Asks for the first five reviews of product.id, starting at offset 0; ProductResponseCallback
     * with code 3 takes the reply.
     */
    public final void loadReviews() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userSession.getUserId());
        params.put("product_id", product.id);
        params.put("offset", "0");
        params.put("per_page", "5");

        new PostRequest(ProductDetailsActivityFromIntent.this, "https://store.example/Api/product_reviewes", params, false, new ProductResponseCallback(ProductDetailsActivityFromIntent.this, 3));

    }

    @Override
    public final void onVariantSelected(VariantOption option) {
        // Every choice hides the sold-out image first.
        soldOutImage.setVisibility(View.GONE);
        // Keys are the option's optionId, so choosing another option with the same key replaces
        // its label, and LinkedHashMap keeps the key at its first position.
        selectedVariations.put(option.optionId, option.label);

        ArrayList<String> list = new ArrayList<>();
        Iterator iterator = selectedVariations.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            String value = (String) selectedVariations.get(key);
            System.out.println(key + ": " + (String) selectedVariations.get(key));
            list.add(value);
        }
        System.out.println(list);
        // Labels joined by dashes in map order, so Red then M give "Red-M", which is sent as
        // variation_title to the price lookup handled with code 4.
        String variationTitle = TextUtils.join("-", list);

        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("variation_title", variationTitle);

        new PostRequest(ProductDetailsActivityFromIntent.this, "https://store.example/Api/product_variation_price", params, false, new ProductResponseCallback(ProductDetailsActivityFromIntent.this, 4));

    }

    @Override
    public final void onGroupClick(GroupModel model) {
        // Joining a listed group adds a group purchase with that group's id.
        addGroupToCart(model.groupId);
    }

    @Override
    public final void onBackPressed() {
        // After the default back handling, ContainerActivity is opened and this activity finished,
        // so leaving a product opened from a link lands on the container screen.
        super.onBackPressed();
        Log.d("CDA", "onBackPressed Called");
        Intent intent = new Intent(this, ContainerActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onResume() {
        // Runs on every resume, the first launch included, so the page reloads each time the user
        // comes back; onCreate makes no request of its own.
        loadProduct(productId);
        super.onResume();
    }
}
