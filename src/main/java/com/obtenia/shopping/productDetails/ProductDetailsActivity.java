/*
 * Shows one product's page. Each resume requests the cart list and the product details.
 * bindProductDetails then fills prices, description, images, related and store lists, purchase
 * groups and variants from the reply, asks for the seller profile and restarts the group
 * countdown. Each request passes a ProductDetailsResponseHandler or BuyNowResponseHandler built
 * with a mode number. Taps arrive through ProductDetailsClickListener codes and through adapter
 * listeners that point back at this activity. Choosing a variant option builds a title from the
 * chosen labels and asks for that variation's price. The steps share public fields: the parsed
 * ProductItem, the group flags and groupId, the variant selections and the single countDownTimer.
 */
package com.obtenia.shopping.productDetails;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import app.network.PostRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;
import com.obtenia.shopping.utils.GlobalClass;

import app.base.AppAlertDialog;
import app.base.AlertDialogBuilder;
import app.base.AppInitializer;
import app.base.BaseActivity;
import app.base.UserSession;

import app.adapter.GalleryPageChangeListener;
import app.adapter.GalleryPagerAdapter;
import app.adapter.GroupMemberAdapter;
import app.adapter.GroupModel;
import app.adapter.OnGroupClickListener;
import app.adapter.OnSelectListener;
import app.adapter.OnVariantSelectedListener;
import app.adapter.ProductDetailsClickListener;
import app.adapter.ProductDetailsResponseHandler;
import app.adapter.ProductDetailsCountdownTimer;
import app.adapter.ProductInfo;
import app.adapter.ProductScrollListener;
import app.adapter.AddToCartDialogListener;
import app.adapter.BuyNowResponseHandler;
import app.adapter.ResultCallback;
import app.adapter.VariantOption;
import app.adapter.VariantType;

import app.model.ProductItem;

import core.AppInstance;
import dynamiclinks.DynamicLinks;
import app.helpers.ActivityHelper;
import linkservice.DynamicLinksClient;
import app.adapter.SimpleListAdapter;
import app.toast.ToastHelper;
import app.decoration.GridSpacingDecoration;
import app.locale.LocaleWrapper;
import app.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

/**
 * Serves as the listener for its own adapters. Product tiles call onSelected, group rows call
 * onGroupClick and variant options call onVariantSelected. The setup methods below set this
 * activity as each adapter's listener.
 */
public class ProductDetailsActivity extends BaseActivity implements OnSelectListener, ResultCallback, OnGroupClickListener, OnVariantSelectedListener {

    /**
     * Built per activity and read for the current user id on every request. The language comes
     * from UserSession's static getLanguage instead.
     */
    public UserSession session;
    public KProgressHUD progressHud;
    public ImageView backButton, shareButton;
    public NestedScrollView scrollView;
    public ViewPager imagePager;
    public TextView imageCounter, viewAllGroup, feedbackTitle, viewAllFeedback, groupLimitText, groupCurrentText,
            groupOfferPrice, gotoStoreText, storeName, productName, unitText, soldQtyText;
    public ImageView arrowUp, favIcon, mubeIcon;
    public LinearLayoutCompat originalPriceLayout, messageLayout, mubePLayout, storeLayout, mainLayout;
    public RelativeLayout groupCreateLayout;

    public RecyclerView groupRecycler, storeRecycler, recommendedRecycler, commentRecycler, variantRecycler;
    public RoundedImageView storeLogo, productImage;
    public WebView descriptionWeb;
    public AppCompatRatingBar ratingBar;
    public TextView productPrice, mubePriceText, ratedUsersText, groupPurchaseTitle, buyByMePrice, timerText,
            freeShippingText, taxRateText;

    public LinearLayoutCompat groupListLayout, outOfCountLayout;
    /**
     * The one running countdown. startGroupCountdown replaces it, and it is cancelled for
     * non-group products, before each restart and in onDestroy.
     */
    public CountDownTimer countDownTimer = null;

    /**
     * Comes from the "product_id" intent extra and is sent with the reviews, details and
     * variation-price requests. If the activity starts without extras it stays null.
     */
    public String productId;
    public String variationResult = "";
    public String extraText = "";
    /**
     * Set to the current time when startGroupCountdown starts a countdown. It is left at 0 when
     * the disable time has passed or the dates could not be parsed.
     */
    public long clockMillis;
    /**
     * bindProductDetails fills this object in place. addToCart, addToGroupCart and shareImage read
     * its id, prices and title, so until a details reply has been bound they read the empty values
     * of a new ProductItem.
     */
    public ProductItem product;
    /**
     * bindProductDetails resets alreadyJoined on each bind and sets it when the user appears in
     * any group's member list. The same method sets userInGroup and groupFull to true and never
     * back to false, so once true they stay true across reloads.
     */
    public boolean userInGroup = false, groupFull = false, alreadyJoined = false;
    /** The group this user created for the product, which the share link carries; "0" for none. */
    public String groupId = "0";

    /**
     * The seller id from the last bound reply; loadUserProfile sends it, so it is "" until a reply
     * has been bound.
     */
    public String sellerId = "";
    public AppCompatImageView soldOutImage;
    public TextView categoryName;

    /**
     * The product image base URL followed by the default image file name, rebuilt on each bind.
     */
    public String imageUrl = "";
    public ImageBadgeView cartIcon;


    public LinearLayoutCompat searchLayout;
    /**
     * Both flags are kept as the server's text. When no variation is kept they are parsed with
     * Integer.parseInt, and a value that is not an integer throws, which ends the bind in its
     * outer catch.
     */
    public String soldOut;
    /**
     * The dates are read by startGroupCountdown in the yyyy-MM-dd HH:mm:ss form. groupLimit is the
     * number of groups at which groupFull is set.
     */
    public String groupEnableDate, productBuy, groupDisableDate, groupLimit;

    // Insertion order: each variant type's first option is selected as its row binds, so the title follows the types' order
    public final HashMap<String, String> variantSelections = new LinkedHashMap<>();

    /**
     * Binds the views, wires the listeners and requests the first page of reviews. The product
     * details themselves load in onResume, which runs after this on every start.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new UserSession(ProductDetailsActivity.this);
        // Locale and layout direction are applied before setContentView, so the layout inflates
        // under them. onResume applies them again.
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, UserSession.getLanguage());
        AppInitializer.initialize();
        setContentView(R.layout.activity_product_details);

        backButton = findViewById(R.id.iv_back);
        shareButton = findViewById(R.id.iv_share);
        scrollView = findViewById(R.id.scroll_view);
        imagePager = findViewById(R.id.image_viewpager);
        imageCounter = findViewById(R.id.tv_image_counter);
        groupRecycler = findViewById(R.id.recycler_group_list);
        commentRecycler = findViewById(R.id.recycler_comment_list);
        storeRecycler = findViewById(R.id.recycler_store_product);
        RecyclerView galleryRecycler = findViewById(R.id.recycler_product_gallery);
        recommendedRecycler = findViewById(R.id.recycler_recommended_product);
        viewAllGroup = findViewById(R.id.view_all_group);
        feedbackTitle = findViewById(R.id.tv_feedback_title);
        viewAllFeedback = findViewById(R.id.tv_view_all_feedback);
        gotoStoreText = findViewById(R.id.tv_goto_store);
        storeName = findViewById(R.id.store_name);
        storeLayout = findViewById(R.id.ll_store);
        storeLogo = findViewById(R.id.store_logo);
        arrowUp = findViewById(R.id.arrow_up_scroll);
        ratingBar = findViewById(R.id.rating_product);
        productName = findViewById(R.id.product_name);
        unitText = findViewById(R.id.product_unit);
        soldQtyText = findViewById(R.id.product_sold_qty);

        productPrice = findViewById(R.id.product_price);
        mubePriceText = findViewById(R.id.product_mube_price);
        mubeIcon = findViewById(R.id.iv_mube_icon);
        mubePLayout = findViewById(R.id.linear_mube_p);
        buyByMePrice = findViewById(R.id.buy_by_me_price);
        originalPriceLayout = findViewById(R.id.ll_buy_origin_price);
        descriptionWeb = findViewById(R.id.webview_description);
        ratedUsersText = findViewById(R.id.total_rated_user);
        groupCreateLayout = findViewById(R.id.rel_group_create);
        groupPurchaseTitle = findViewById(R.id.group_pur_title);
        groupOfferPrice = findViewById(R.id.group_offer_price);
        groupListLayout = findViewById(R.id.linear_group_list);
        timerText = findViewById(R.id.txt_timer_of_group);
        mainLayout = findViewById(R.id.linear_main);
        outOfCountLayout = findViewById(R.id.linear_out_of_count);
        groupCurrentText = findViewById(R.id.group_outof_1);
        groupLimitText = findViewById(R.id.group_outof_2);
        categoryLayout = findViewById(R.id.rel_cat);
        productImage = findViewById(R.id.product_image);
        categoryName = findViewById(R.id.tv_cat_name);
        favIcon = findViewById(R.id.iv_fav);
        messageLayout = findViewById(R.id.ll_message);
        searchLayout = findViewById(R.id.linear_search);

        cartIcon = findViewById(R.id.icon_cart2);
        taxRateText = findViewById(R.id.tv_tax_rate);

        freeShippingText = findViewById(R.id.tv_is_free_ship);
        LinearLayoutCompat llVariant = findViewById(R.id.llVariant);
        variantRecycler = findViewById(R.id.recycler_item_variant);
        soldOutImage = findViewById(R.id.iv_sold_out_pc);
        // The same views under the names that the app.adapter dispatchers and the timer use
        cartButton = cartIcon;
        unavailableLabel = soldOutImage;
        buyLayout = originalPriceLayout;
        joinGroupButton = groupCreateLayout;
        timerLayout = mubePLayout;
        groupInfoLayout = groupListLayout;
        groupOfferLayout = outOfCountLayout;
        // Starts as an empty ProductItem that bindProductDetails fills when the details reply
        // arrives.
        product = new ProductItem();
        // Each product page saves and shares its own image
        shareImageUrl = null;
        // Extras are optional. Without them productId stays null and the category row keeps its
        // layout state. An empty or missing cat_name hides the category row, which is what happens
        // when onSelected opens a page, since it passes only product_id.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            productId = extras.getString("product_id");
            String cat_name = extras.getString("cat_name", "");
            String cat_img = extras.getString("cat_img", "");
            if (cat_name.isEmpty()) {
                categoryLayout.setVisibility(View.GONE);
            }
            Glide.with(getApplicationContext()).load(cat_img).into(productImage);
            categoryName.setText(cat_name);
        }
        // The main content stays invisible until a reply with status 1 makes it visible in
        // bindProductDetails.
        mainLayout.setVisibility(View.INVISIBLE);
        outOfCountLayout.setVisibility(View.INVISIBLE);
        // Every clickable view gets the shared ProductDetailsClickListener with its own code, and
        // that code is the only thing that tells the listeners apart here.
        backButton.setOnClickListener(new ProductDetailsClickListener(this, 0));

        WebSettings webSettings = descriptionWeb.getSettings();
        // The description is loaded as HTML data on every bind, with caching off and JavaScript
        // on.
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);

        groupRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Store products show as a three-column grid whose spacing decoration uses the same column
        // count. Related products scroll horizontally.
        storeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        storeRecycler.addItemDecoration(new GridSpacingDecoration(3, 20, true));
        recommendedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        variantRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        shareButton.setOnClickListener(new ProductDetailsClickListener(this, 3));
        viewAllFeedback.setOnClickListener(new ProductDetailsClickListener(this, 4));
        viewAllGroup.setOnClickListener(new ProductDetailsClickListener(this, 5));
        gotoStoreText.setOnClickListener(new ProductDetailsClickListener(this, 6));
        storeLayout.setOnClickListener(new ProductDetailsClickListener(this, 7));
        favIcon.setOnClickListener(new ProductDetailsClickListener(this, 8));
        messageLayout.setOnClickListener(new ProductDetailsClickListener(this, 9));
        cartIcon.setOnClickListener(new ProductDetailsClickListener(this, 10));
        searchLayout.setOnClickListener(new ProductDetailsClickListener(this, 11));
        originalPriceLayout.setOnClickListener(new ProductDetailsClickListener(this, 1));

        // The scroll-to-top arrow starts hidden, and the ProductScrollListener on the scroll view
        // receives every scroll change.
        arrowUp.setVisibility(View.GONE);
        arrowUp.setOnClickListener(new ProductDetailsClickListener(this, 2));
        scrollView.setOnScrollChangeListener(new ProductScrollListener(this, 0));
        // Requests the first page of reviews, offset 0 with 5 per page, and sends the reply to
        // handler mode 3.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", session.getUserId());
        params.put("product_id", productId);
        params.put("offset", "0");
        params.put("per_page", "5");
        new PostRequest(ProductDetailsActivity.this, "https://store.example/Api/product_reviewes", params, false, new ProductDetailsResponseHandler(ProductDetailsActivity.this, 3));
    }

    /**
     * A public static way in for code outside the class: it forwards a reply to the private
     * bindProductDetails of the given activity.
     */
    public static void onProductDetailsLoaded(ProductDetailsActivity activity, JSONObject response) {
        activity.bindProductDetails(response);
    }

    /**
     * Does nothing on a null reply. With status 1 it fills the page, and for any status it then
     * asks for the seller profile and restarts the countdown. An exception inside, such as a
     * missing required array or a limit or flag that is not an integer, is caught and printed.
     * That skips every remaining step, including those two calls.
     */
    private void bindProductDetails(JSONObject response) {
        if (response != null) {
            try {
                int status = response.optInt("status");
                String message = response.optString("message");
                // The base URLs that file names in the reply are appended to: one for product
                // images and one for user profile images.
                String product_img_url = response.optString("product_image_url");
                String user_img_url = response.optString("user_image_url");
                if (status == 1) {
                    mainLayout.setVisibility(View.VISIBLE);
                    String review_count = response.optString("review_count");
                    JSONObject productObject = response.getJSONObject("product");

                    String has_variation = productObject.optString("has_variation");
                    String title = productObject.optString("title");
                    String title_tr = productObject.optString("title_tr");
                    String description = productObject.optString("description");
                    String description_tr = productObject.optString("description_tr");
                    String unit_price = productObject.optString("unit_price");
                    String purchase_price = productObject.optString("purchase_price");
                    String group_purchase_price = productObject.optString("group_purchase_price");
                    String discount_type = productObject.optString("discount_type");
                    String discount = productObject.optString("discount");

                    String is_favourite = productObject.optString("is_favourite");
                    sellerId = productObject.optString("seller_id");

                    String rating = productObject.optString("rating");
                    String rating_users = productObject.optString("rating_users");
                    String est_shipping_days = productObject.optString("est_shipping_days");
                    String single_purchase = productObject.optString("single_purchase");
                    String group_purchase = productObject.optString("group_purchase");
                    String group_purchase_limit = productObject.optString("group_purchase_limit");
                    String unit = productObject.optString("unit");
                    String unit_value = productObject.optString("unit_value");
                    String num_of_sale = productObject.optString("num_of_sale");
                    String tax_rate = productObject.optString("tax_rate");
                    String free_shipping = productObject.optString("free_shipping");
                    String current_stock = productObject.optString("current_stock");
                    String low_stock_quantity = productObject.optString("low_stock_quantity");
                    soldOut = productObject.optString("is_sold_out");
                    productBuy = productObject.optString("is_product_buy");
                    groupEnableDate = productObject.optString("group_purchase_enable_date");
                    groupDisableDate = productObject.optString("group_purchase_disable_date");
                    groupLimit = productObject.optString("group_limit");

                    imageUrl = product_img_url + productObject.optString("image_default");

                    product.setId(productObject.optString("id"));
                    product.setTitle(productObject.optString("title"));
                    product.setImageUrl(product_img_url + productObject.optString("image_default"));
                    product.setUnitPrice(productObject.optString("unit_price"));
                    product.setGroupPurchasePrice(productObject.optString("group_purchase_price"));
                    productObject.optString("discount");
                    productObject.optString("discount_type");
                    productObject.optString("current_stock");
                    productObject.optString("is_favourite");
                    productObject.optString("single_purchase");
                    product.setGroupPurchase(productObject.optString("group_purchase"));
                    product.setNumOfSale(productObject.optString("num_of_sale"));
                    product.setTitleTr(productObject.optString("title_tr"));
                    product.setGroupPurchaseEnableDate(productObject.optString("group_purchase_enable_date"));
                    product.setGroupPurchaseDisableDate(productObject.optString("group_purchase_disable_date"));

                    //<<< Add unit and unit value data to product object >>>//
                    product.setUnit(productObject.optString("unit"));
                    product.setUnitValue(productObject.optString("unit_value"));
                    product.setRating(productObject.optString("rating"));
                    product.setRatingUsers(productObject.optString("rating_users"));
                    product.setFreeShipping(productObject.optString("free_shipping"));

                    // Example: tax_rate "18" gives the tax-rate string, a space, "18% " and then
                    // the excluded string.
                    taxRateText.setText(getString(R.string.tax_rate) + " " + tax_rate + "% " + getString(R.string.excluded));


                    // Only a default language of "en" shows title and description; every other
                    // language shows title_tr and description_tr. In both cases the &#39; entity
                    // becomes an apostrophe before the HTML is loaded with no base URL.
                    String language = Locale.getDefault().getLanguage();
                    if (language.equals("en")) {
                        productName.setText(title);
                        String htmlString = description.replaceAll("&#39;", "'");
                        descriptionWeb.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
                    } else {
                        productName.setText(title_tr);
                        String htmlString = description_tr;

                        htmlString = htmlString.replaceAll("&#39;", "'");
                        descriptionWeb.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
                    }

                    // Only the value "1" shows the free-shipping label; anything else, including
                    // "", hides it.
                    if (free_shipping.equals("1"))
                        freeShippingText.setVisibility(View.VISIBLE);
                    else freeShippingText.setVisibility(View.GONE);

                    // The sold-out overlay follows the device language: one drawable for "tr" and
                    // the other for every other language.
                    if (language.equals("tr")) {
                        soldOutImage.setImageResource(R.drawable.sold_out_transparent_tr);
                    } else
                        soldOutImage.setImageResource(R.drawable.sold_out_transparent_gr);

                    // Both single-purchase price views show unit_price and both group price views
                    // show group_purchase_price, all formatted by AppUtils.formatPrice.
                    productPrice.setText(AppUtils.formatPrice(this, unit_price));
                    buyByMePrice.setText(AppUtils.formatPrice(this, unit_price));
                    mubePriceText.setText(AppUtils.formatPrice(this, group_purchase_price));
                    groupOfferPrice.setText(AppUtils.formatPrice(this, group_purchase_price));
                    product.setGroupPurchase(group_purchase);
                    product.setDiscount(group_purchase_price);

                    // here we will add unit and unit value data
                    if (unit_value.isEmpty()) {
                        // An empty unit_value counts as 1. With unit "kg", an empty value shows "1
                        // kg" and unit_value "5" shows "5 kg".
                        unitText.setText("1 " + unit);
                    } else {
                        unitText.setText(unit_value + " " + unit);
                    }

                    soldQtyText.setText("(" + num_of_sale + " " + getString(R.string.item_sold));
                    ratedUsersText.setText("(" + rating_users + ")");
                    // The star value is rating divided by review_count, so 18 and 4 give 4.5. A
                    // value that does not parse is caught right here, so the rest of the bind goes
                    // on and the bar keeps its previous rating.
                    try {
                        ratingBar.setRating(Float.parseFloat(rating) / Float.parseFloat(review_count));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // For group_purchase "1": the group list shows only while now is between the
                    // enable and disable dates. The joined counter starts at "0" against
                    // group_purchase_limit, and AppUtils.bindGroupPurchase sets up the group price
                    // row and create button for those dates. Any other value hides all group views
                    // and stops a running countdown.
                    if (group_purchase.equals("1")) {
                        if (AppUtils.isWithinDates(groupEnableDate, groupDisableDate))
                            groupListLayout.setVisibility(View.VISIBLE);
                        else
                            groupListLayout.setVisibility(View.GONE);
                        groupCurrentText.setText("0");
                        groupLimitText.setText(group_purchase_limit);
                        groupCreateLayout.setVisibility(View.VISIBLE);
                        mubePriceText.setVisibility(View.VISIBLE);
                        mubeIcon.setVisibility(View.VISIBLE);
                        AppUtils.bindGroupPurchase(this, groupEnableDate, groupDisableDate, mubePriceText, mubeIcon, mubePLayout, groupCreateLayout, groupPurchaseTitle);
                        groupCreateLayout.setOnClickListener(new ProductDetailsClickListener(this, 12));
                    } else {
                        groupCreateLayout.setVisibility(View.GONE);
                        groupListLayout.setVisibility(View.GONE);
                        mubePriceText.setVisibility(View.GONE);
                        mubeIcon.setVisibility(View.GONE);
                        if (countDownTimer != null)
                            countDownTimer.cancel();
                    }

                    // Only "1" counts as a favourite and shows a filled red heart; anything else
                    // shows the outline heart tinted white.
                    if (is_favourite.equals("1")) {
                        favIcon.setImageResource(R.drawable.favourite_heart_fill);
                        favIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.red), PorterDuff.Mode.SRC_IN);
                    } else {
                        favIcon.setImageResource(R.drawable.favourite_heart);
                        favIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                    }

                    // Each image_list entry becomes a page with an empty video. A non-empty
                    // video_link adds one last page that pairs the default image with the video
                    // URL, so two images and a video give three pages.
                    ArrayList<HashMap<String, String>> imageArray = new ArrayList<>();
                    JSONArray images = productObject.optJSONArray("image_list");
                    for (int i = 0; i < images.length(); i++) {
                        String imageUrl = product_img_url + images.getJSONObject(i).optString("file_name");
                        HashMap<String, String> imageMap = new HashMap<>();
                        imageMap.put("image", imageUrl);
                        imageMap.put("video", "");
                        imageArray.add(imageMap);
                    }
                    if (!productObject.optString("video_link").isEmpty()) {
                        String video = product_img_url + productObject.optString("video_link");
                        String imageUrl = product_img_url + productObject.optString("image_default");
                        HashMap<String, String> imageObject = new HashMap<>();
                        imageObject.put("image", imageUrl);
                        imageObject.put("video", video);
                        imageArray.add(imageObject);
                    }
                    setupImagePager(imageArray);

                    // Related products take their sale count from order_count, not num_of_sale,
                    // and get the same product image base URL.
                    ArrayList<ProductItem> relatedItemList = new ArrayList<>();
                    JSONArray relatedItems = response.getJSONArray("related_products");
                    for (int i = 0; i < relatedItems.length(); i++) {
                        JSONObject itemObject = relatedItems.getJSONObject(i);
                        ProductItem item = new ProductItem();
                        item.setId(itemObject.optString("id"));
                        item.setTitle(itemObject.optString("title"));
                        item.setImageUrl(product_img_url + itemObject.optString("image_default"));
                        item.setUnitPrice(itemObject.optString("unit_price"));
                        item.setGroupPurchasePrice(itemObject.optString("group_purchase_price"));
                        itemObject.optString("discount");
                        itemObject.optString("discount_type");
                        itemObject.optString("current_stock");
                        itemObject.optString("is_favourite");
                        item.setNumOfSale(itemObject.optString("order_count"));
                        item.setTitleTr(itemObject.optString("title_tr"));
                        item.setGroupPurchaseEnableDate(itemObject.optString("group_purchase_enable_date"));
                        item.setGroupPurchaseDisableDate(itemObject.optString("group_purchase_disable_date"));
                        relatedItemList.add(item);
                    }
                    setupRecommended(relatedItemList);


                    // Store products are read in the same shape as related products and shown in
                    // the grid.
                    ArrayList<ProductItem> otherItemsList = new ArrayList<>();
                    JSONArray otherItems = response.getJSONArray("store_products");
                    for (int i = 0; i < otherItems.length(); i++) {
                        JSONObject itemObject = otherItems.getJSONObject(i);
                        ProductItem item = new ProductItem();
                        item.setId(itemObject.optString("id"));
                        item.setTitle(itemObject.optString("title"));
                        item.setImageUrl(product_img_url + itemObject.optString("image_default"));
                        item.setUnitPrice(itemObject.optString("unit_price"));
                        item.setGroupPurchasePrice(itemObject.optString("group_purchase_price"));
                        itemObject.optString("discount");
                        itemObject.optString("discount_type");
                        itemObject.optString("current_stock");
                        itemObject.optString("is_favourite");
                        item.setNumOfSale(itemObject.optString("order_count"));
                        item.setTitleTr(itemObject.optString("title_tr"));
                        item.setGroupPurchaseEnableDate(itemObject.optString("group_purchase_enable_date"));
                        item.setGroupPurchaseDisableDate(itemObject.optString("group_purchase_disable_date"));
                        otherItemsList.add(item);
                    }
                    setupStoreProducts(otherItemsList);

                    // alreadyJoined is cleared before each scan of the groups. With groupLimit "3"
                    // and three groups in the reply, groupFull becomes true. A groupLimit of "0"
                    // or less leaves groupFull unchanged.
                    alreadyJoined = false;
                    ArrayList<GroupModel> groupList = new ArrayList<>();
                    JSONArray groups = response.getJSONArray("purchase_groups");
                    if (Integer.parseInt(groupLimit) > 0) {
                        if (groups.length() >= Integer.parseInt(groupLimit))
                            groupFull = true;
                    }
                    // In each group, the creator's user_id goes into the code field and each
                    // member's user_id into that member's name. A member matching the session user
                    // sets alreadyJoined. A creator matching it sets userInGroup, keeps the
                    // group's id for sharing and shows that group's joined count against the
                    // limit.
                    for (int i = 0; i < groups.length(); i++) {
                        JSONObject groupObject = groups.getJSONObject(i);
                        GroupModel group = new GroupModel();
                        group.setGroupId(groupObject.optString("id"));
                        groupObject.optString("product_id");
                        group.setCode(groupObject.optString("user_id"));
                        group.setUserName(groupObject.optString("full_name"));
                        group.setImageUrl(user_img_url + groupObject.optString("profile_image"));
                        group.setCapacity(group_purchase_limit);

                        JSONArray users = groupObject.getJSONArray("user_list");
                        group.setJoinedCount("" + users.length());
                        ArrayList<ProductInfo> userList = new ArrayList<>();
                        for (int j = 0; j < users.length(); j++) {
                            JSONObject userObject = users.getJSONObject(j);
                            ProductInfo purchaseUser = new ProductInfo();
                            String id = userObject.optString("id");
                            purchaseUser.setName(userObject.optString("user_id"));
                            purchaseUser.setCategory(userObject.optString("full_name"));
                            purchaseUser.setBrand(user_img_url + userObject.optString("profile_image"));
                            String uid = groupObject.optString("user_id");
                            if (session.getUserId().equals(purchaseUser.getName())) {
                                alreadyJoined = true;
                            }
                            userList.add(purchaseUser);
                        }
                        group.setMembers(userList);
                        if (session.getUserId().equals(group.getCode())) {
                            userInGroup = true;
                            groupId = group.groupId;
                            groupCurrentText.setText(group.getJoinedCount());
                            groupLimitText.setText(group_purchase_limit);
                        }

                        groupList.add(group);
                    }
                    // The adapter gets alreadyJoined along with the list, and each bind replaces
                    // the previous adapter.
                    setupGroupList(groupList, alreadyJoined);

                    // Runs only when has_variation is "1". Option ids come from variation_name and
                    // labels from option_name, and a variation with no options is dropped.
                    // setupVariants runs even when every variation was dropped.
                    ArrayList<VariantType> variations = new ArrayList<>();
                    if (has_variation.equals("1")) {
                        JSONArray variantArray = response.getJSONArray("product_variations");
                        for (int i = 0; i < variantArray.length(); i++) {
                            JSONObject variantObject = variantArray.getJSONObject(i);
                            VariantType variantType = new VariantType();
                            variantObject.optString("id");
                            variantType.setTypeName(variantObject.optString("title"));
                            variantType.setTypeId(variantObject.optString("title_tr"));

                            ArrayList<VariantOption> optionList = new ArrayList<>();
                            JSONArray optionArray = variantObject.getJSONArray("variation_options");
                            for (int j = 0; j < optionArray.length(); j++) {
                                JSONObject optionObject = optionArray.getJSONObject(j);
                                VariantOption option = new VariantOption();
                                optionObject.optString("id");
                                option.setOptionId(optionObject.optString("variation_name"));
                                option.setLabel(optionObject.optString("option_name"));
                                if (!optionObject.optString("option_image").isEmpty()) {
                                    String img = optionObject.optString("option_image");
                                }
                                optionList.add(option);
                            }
                            variantType.setOptions(optionList);
                            if (optionList.size() > 0)
                                variations.add(variantType);
                        }
                        setupVariants(variations);
                    }
                    // Stock state is applied only when no variation was kept. The buy row and the
                    // cart tap work only if is_product_buy is 0, is_sold_out is 0 and
                    // current_stock is above 0. Every other case shows the sold-out image, hides
                    // the buy row and removes the cart listener. With variations, the sold-out
                    // image is hidden here and again on each variant choice.
                    if (variations.size() == 0) {

                        if(Integer.parseInt(productBuy) == 0) {

                            if(Integer.parseInt(soldOut) == 0){

                                if (Integer.parseInt(current_stock) > 0) {

                                    soldOutImage.setVisibility(View.GONE);
                                    originalPriceLayout.setVisibility(View.VISIBLE);
                                    cartIcon.setOnClickListener(new ProductDetailsClickListener(this, 10));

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

                    } else
                        soldOutImage.setVisibility(View.GONE);
                }
                // Reached for any status once the reply is not null: first the seller profile
                // request, then the countdown restart.
                loadUserProfile();
                startGroupCountdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the full details for the given id and sends the reply to handler mode 1. onResume
     * and onTimeOver call it, so each of them reloads the whole page.
     */
    public final void loadProductDetails(String productId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", session.getUserId());
        params.put("product_id", productId);
        new PostRequest(ProductDetailsActivity.this, "https://store.example/Api/product_details", params, true, new ProductDetailsResponseHandler(ProductDetailsActivity.this, 1));
    }

    /**
     * Asks for the seller's profile with the sellerId from the last bind; the reply goes to
     * handler mode 4.
     */
    public final void loadUserProfile() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", sellerId);
        new PostRequest(ProductDetailsActivity.this, "https://store.example/Api/user_profile_details", params, false, new ProductDetailsResponseHandler(ProductDetailsActivity.this, 4));
    }



    /**
     * The counter starts on the first page of the list's size, for example "1/3".
     * GalleryPageChangeListener gets the same list for the pages that follow.
     */
    public final void setupImagePager(ArrayList<HashMap<String, String>> imageArray) {
        imageCounter.setText("1" + "/" + imageArray.size());
        GalleryPagerAdapter galleryPagerAdapter = new GalleryPagerAdapter(1, this, imageArray);
        imagePager.setAdapter(galleryPagerAdapter);
        imagePager.setOnPageChangeListener(new GalleryPageChangeListener(this, imageArray, 0));
    }

    /**
     * Each bind creates a new adapter, which replaces the previous one, and sets this activity as
     * its group click listener.
     */
    public final void setupGroupList(ArrayList<GroupModel> groupList, boolean alreadyJoined) {
        GroupMemberAdapter groupListAdapter = new GroupMemberAdapter(this, groupList, alreadyJoined);
        groupRecycler.setAdapter(groupListAdapter);
        groupListAdapter.listener = this;
    }


    /**
     * SimpleListAdapter is built in mode 4 for related products, 5 for store products and 6 for
     * variants, and this activity is set as each adapter's listener.
     */
    public final void setupRecommended(ArrayList<ProductItem> recommendedList) {
        SimpleListAdapter adapter = new SimpleListAdapter(4, this, recommendedList);
        recommendedRecycler.setAdapter(adapter);
        adapter.listener = this;
    }

    public final void setupStoreProducts(ArrayList<ProductItem> storeProductList) {
        SimpleListAdapter storeAdapter = new SimpleListAdapter(5, this, storeProductList);
        storeRecycler.setAdapter(storeAdapter);
        storeAdapter.listener = this;
    }

    public final void setupVariants(ArrayList<VariantType> variationList) {
        SimpleListAdapter storeAdapter = new SimpleListAdapter(6, this, variationList);
        variantRecycler.setAdapter(storeAdapter);
        storeAdapter.listener = this;
    }

    /**
     * Runs on every start and from onConfigurationChanged. It reapplies locale and direction,
     * refreshes the cart list with is_group_purchase "0" through handler mode 0, and then reloads
     * the product details.
     */
    @Override
    public final void onResume() {
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, UserSession.getLanguage());
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", session.getUserId());
        params.put("is_group_purchase", "0");
        new PostRequest(ProductDetailsActivity.this, "https://store.example/Api/cart_list", params, false, new ProductDetailsResponseHandler(ProductDetailsActivity.this, 0));

        loadProductDetails(productId);
        super.onResume();
    }

    /**
     * Offers buy now and add to cart in one dialog. Each button's AddToCartDialogListener receives
     * the dialog, with code 0 for buy now and 1 for add to cart.
     */
    public final void showAddToCartDialog() {
        AlertDialogBuilder addToCartDialog = new AlertDialogBuilder(this);
        View addToCartView = getLayoutInflater().inflate(R.layout.dialog_addtocart_option, null);
        addToCartDialog.setView(addToCartView);

        TextView addToCart = addToCartView.findViewById(R.id.add_to_cart);
        TextView buyNow = addToCartView.findViewById(R.id.buy_now);
        AppAlertDialog dialog = addToCartDialog.create();
        dialog.show();
        buyNow.setOnClickListener(new AddToCartDialogListener(this, dialog, 0));
        addToCart.setOnClickListener(new AddToCartDialogListener(this, dialog, 1));
    }

    /**
     * Adds one unit as a single purchase with group_id "0". While variationOptionIds is empty the
     * base unit price is sent; otherwise selectedPrice is sent. addPrice is not part of the
     * request and is handed to BuyNowResponseHandler mode 0 instead.
     */
    public final void addToCart(String addPrice) {
        HashMap<String, String> paramsAdd = new HashMap<>();
        paramsAdd.put("user_id", session.getUserId());
        paramsAdd.put("product_id", product.id);
        paramsAdd.put("product_quantity", "1");
        paramsAdd.put("variation_option_ids", variationOptionIds);
        paramsAdd.put("product_unit_price", variationOptionIds.isEmpty() ? product.unitPrice : selectedPrice);
        paramsAdd.put("is_group_purchase", "0");
        paramsAdd.put("group_id", "0");
        new PostRequest(this, "https://store.example/Api/add_to_cart", paramsAdd, true, new BuyNowResponseHandler(this, addPrice, 0));
    }

    /**
     * Adds one unit at the group price to the given group, with the same variation option ids. The
     * group id also goes to BuyNowResponseHandler mode 1.
     */
    public final void addToGroupCart(String groupId) {
        HashMap<String, String> paramGroupAdd = new HashMap<>();
        paramGroupAdd.put("user_id", session.getUserId());
        paramGroupAdd.put("product_id", product.id);
        paramGroupAdd.put("product_unit_price", product.groupPurchasePrice);
        paramGroupAdd.put("product_quantity", "1");
        paramGroupAdd.put("variation_option_ids", variationOptionIds);
        paramGroupAdd.put("is_group_purchase", "1");
        paramGroupAdd.put("group_id", groupId);
        new PostRequest(this, "https://store.example/Api/add_to_cart", paramGroupAdd, true, new BuyNowResponseHandler(this, groupId, 1));
    }

    /**
     * Parses both dates strictly in yyyy-MM-dd HH:mm:ss. Any parse failure leaves futureTime at 0,
     * which counts as already past, so no countdown starts.
     */
    public final void startGroupCountdown() {
        long futureTime = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        formatter.setLenient(false);
        System.out.println("group_purchase_enable_date :: " + groupEnableDate);
        System.out.println("group_purchase_disable_date :: " + groupDisableDate);
        String groupEnableDates = groupEnableDate;
        String groupDisableDates = groupDisableDate;

        Date oldDate = null;
        Date newDate = null;

        try {
            oldDate = formatter.parse(groupEnableDates);
            newDate = formatter.parse(groupDisableDates);
            futureTime = newDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Every reload comes here: the running countdown stops, or the old and new ones would both write the text
        if (countDownTimer != null)
            countDownTimer.cancel();
        clockMillis = 0;
        long current = System.currentTimeMillis();

        // There are three cases. If the disable time has passed, no timer runs. If now is between
        // the enable and disable times, mode 0 counts down to the disable time. If now is before
        // the enable time, the group list is hidden, the create button loses its listener and mode
        // 1 counts down to the enable time. The two inner checks exclude each other, so at most
        // one timer starts.
        if (futureTime < current) {
            if (countDownTimer != null)
                countDownTimer.cancel();
        } else {
            clockMillis = current;
            if (current >= oldDate.getTime()) {
                System.out.println("++++ current time boro");
                clockMillis = current;
                countDownTimer = new ProductDetailsCountdownTimer(this, futureTime, 0).start();
            }
            if (current < oldDate.getTime()) {
                System.out.println("++++ current time choto");
                groupListLayout.setVisibility(View.GONE);
                groupCreateLayout.setOnClickListener(null);
                clockMillis = current;
                countDownTimer = new ProductDetailsCountdownTimer(this, oldDate.getTime(), 1).start();
            }
        }
    }


    /**
     * Opens another copy of this screen for the tapped product. Only product_id is passed, so that
     * copy hides its category row.
     */
    @Override
    public final void onSelected(ProductItem productItem) {
        Intent intent = new Intent(this.getApplicationContext(), ProductDetailsActivity.class);
        intent.putExtra("product_id", productItem.id);
        startActivity(intent);
    }

    /**
     * Keyed by optionId, which holds the variation_name, so a new choice in the same variation
     * replaces its old label. The labels are joined with "-" in insertion order to form
     * variation_title, so choosing Red and then M sends "Red-M". The price reply goes to handler
     * mode 5.
     */
    @Override
    public final void onVariantSelected(VariantOption variant) {

        soldOutImage.setVisibility(View.GONE);

        variantSelections.put(variant.optionId, variant.label);
        ArrayList<String> ids = new ArrayList<>();
        for (String key : variantSelections.keySet()) {
            System.out.println(key + ": " + variantSelections.get(key));
            ids.add(variantSelections.get(key));
        }
        System.out.println(ids);
        String variant_title = TextUtils.join("-", ids);
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("variation_title", variant_title);
        new PostRequest(ProductDetailsActivity.this, "https://store.example/Api/product_variation_price", params, false, new ProductDetailsResponseHandler(ProductDetailsActivity.this, 5));
    }

    /**
     * Scans the group's members for the session user id; the local flag shadows the field and
     * leaves it unchanged. If the user is found, a long toast in style 2 says the offer is taken
     * and no request is sent. Otherwise one unit is added to that group's cart.
     */
    @Override
    public final void onGroupClick(GroupModel groupInfo) {
        boolean userInGroup = false;
        for (int i = 0; i < groupInfo.members.size(); i++) {
            String userId = ((ProductInfo) groupInfo.members.get(i)).name;
            if (userId.equals(session.getUserId())) {
                userInGroup = true;
                break;
            }
        }

        if (userInGroup) {
            ToastHelper.create(getApplicationContext(), getString(R.string.you_are_taken_offer), Toast.LENGTH_LONG, 2).show();
        } else {
            addToGroupCart(groupInfo.groupId);
        }
    }

    /**
     * Static, so every instance of this screen shares it. onCreate clears it, and shareImage
     * attaches it as the shared stream.
     */
    public static String shareImageUrl;

    /**
     * Builds a link bundle from the app instance, with api key, base link, package name as apn and
     * domain prefix, and derives dynamicLinkUri from it. That URI is only logged; the shared text
     * carries its own link built from the product and group.
     */
    public final void shareImage() {

        DynamicLinks dynamicLinks;
        synchronized (DynamicLinks.class) {
            dynamicLinks = DynamicLinks.getInstance(AppInstance.getInstance());
        }
        DynamicLinksClient linksClient = (DynamicLinksClient) dynamicLinks;
        Bundle linkBundle = new Bundle();
        AppInstance linkApp = linksClient.app;
        linkApp.checkNotDeleted();
        linkBundle.putString("apiKey", linkApp.options.apiKey);
        Bundle linkParameters = new Bundle();
        linkBundle.putBundle("parameters", linkParameters);
        linkParameters.putParcelable("link", Uri.parse("https://www.store.example/"));
        // The domain entry is added only when the prefix string matches the app.goo.gl or
        // page.link host pattern.
        if ("PACKAGE_NAME".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                || "PACKAGE_NAME".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            linkBundle.putString("domain", "PACKAGE_NAME".replace("https://", ""));
        }
        linkBundle.putString("domainUriPrefix", "PACKAGE_NAME");
        AppInstance.getInstance();
        Bundle androidParameters = new Bundle();
        AppInstance appInstance = AppInstance.getInstance();
        appInstance.checkNotDeleted();
        androidParameters.putString("apn", appInstance.context.getPackageName());
        linkParameters.putAll(androidParameters);
        DynamicLinksClient.verifyDomainUriPrefix(linkBundle);
        DynamicLinksClient.verifyDomainUriPrefix(linkBundle);
        Uri dynamicLinkUri = linkBundle.getParcelable("dynamicLink");
        // Without a prebuilt link, compose it from the domain prefix and the query parameters
        if (dynamicLinkUri == null) {
            Uri.Builder builder = new Uri.Builder();
            String domainUriPrefix = linkBundle.getString("domainUriPrefix");
            AppUtils.checkNotEmpty(domainUriPrefix);
            Uri prefixUri = Uri.parse(domainUriPrefix);
            // The prefix supplies scheme, authority and path. Every non-null value in the
            // parameters bundle becomes a query parameter, including link and apn.
            builder.scheme(prefixUri.getScheme());
            builder.authority(prefixUri.getAuthority());
            builder.path(prefixUri.getPath());
            Bundle queryParameters = linkBundle.getBundle("parameters");
            if (queryParameters != null) {
                for (String key : queryParameters.keySet()) {
                    Object value = queryParameters.get(key);
                    if (value != null) {
                        builder.appendQueryParameter(key, value.toString());
                    }
                }
            }
            dynamicLinkUri = builder.build();
        }
        Log.d("TAgg", "dynamicLinkUri = " + dynamicLinkUri);

        Context context = getApplicationContext();
        String packageName = context.getPackageName();

        // The link ends with Base64 of the product id and groupId joined by "-", without line
        // wrapping. For product "12" and groupId "0" (the user created no group) that is
        // "MTItMA==". The text then ends with the app's store page for this package.
        String share = "kendi grup ba\u011flant\u0131m, sende g\u00fczel fiyatlar i\u00e7in kat\u0131lmal\u0131s\u0131n.\nhttps://www.store.example/"
                + Base64.encodeToString((product.id + "-" + groupId).getBytes(), Base64.NO_WRAP)
                + "\n\nUygulamay\u0131 buradan indirebilirsin: https://play.google.com/store/apps/details?id="
                + packageName;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, product.title);
        intent.putExtra(Intent.EXTRA_TEXT, share);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(shareImageUrl));
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // If no app can take the share, the exception is printed and nothing else happens.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Wraps the base context in the locale of GlobalClass's language code before any resource is
     * read, so getString returns text in that language.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base, new Locale(GlobalClass.getInstance().languageCode)));
    }

    /**
     * Calls onResume directly, so a handled configuration change re-requests the cart list and the
     * product details.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onResume();


    }

    /**
     * Sent with both cart requests. While it is empty, addToCart sends the base unit price instead
     * of selectedPrice.
     */
    public String variationOptionIds = "";
    public String selectedPrice = "";
    public RelativeLayout categoryLayout;

    /**
     * Aliases that onCreate points at the same views already held under the other field names.
     */
    public ImageBadgeView cartButton;
    public AppCompatImageView unavailableLabel;
    public LinearLayoutCompat buyLayout, timerLayout, groupInfoLayout, groupOfferLayout;
    public RelativeLayout joinGroupButton;
    /** The seller's display name, passed to the chat screen, and the image the chosen variation shows. */
    public String sellerName = "", variationImage = "";

    /** The group offer has started: the product is reloaded, which turns the group buttons on. */
    public final void onTimeOver() {
        loadProductDetails(productId);
    }

    /**
     * Cancels the countdown so it stops ticking once the screen is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
