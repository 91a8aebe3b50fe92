/*
 * Shows a set of images in two views: a full-size ViewPager and a horizontal thumbnail strip. Both
 * adapters get the same list of image maps from the "images" extra. The pager opens at the index
 * passed as "pos", and this activity registers as the thumbnail adapter's listener. If the intent
 * has no extras, neither view gets an adapter and only the back button is wired.
 */
package com.obtenia.shopping.productDetails;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.viewpager.widget.ViewPager;

import app.shop.ui.BackClickListener;

import com.obtenia.shopping.R;

import app.base.BaseActivity;
import app.base.AppInitializer;

import app.adapter.FeedbackImageAdapter;
import app.adapter.GalleryPagerAdapter;
import product.ImageClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity to display all image and view all image in gallery
 */
public class ImageGalleryActivity extends BaseActivity implements ImageClickListener {
    public static final int DEFAULT_INT = 0;
    public ViewPager viewPager;
    public RecyclerView recyclerImages;
    public ImageView ivBack;
    /**
     * This is the index of the image to open. It stays 0 when the intent carries no "pos" key,
     * because getInt returns 0 for a missing key.
     */
    public int position = DEFAULT_INT;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.initialize();
        setContentView(R.layout.activity_img_gallery);

        ivBack = findViewById(R.id.iv_back);
        viewPager = findViewById(R.id.viewPager_images);
        recyclerImages = findViewById(R.id.recycler_images);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerImages.setLayoutManager(lm);
        recyclerImages.setItemAnimator(new DefaultItemAnimator());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // This is an unchecked cast: the "images" extra must be a serializable list with one
            // string-to-string map per image. The same list object is then given to both adapters.
            ArrayList<HashMap<String, String>> images = (ArrayList<HashMap<String, String>>) bundle.getSerializable("images");
            position = bundle.getInt("pos");
            FeedbackImageAdapter adapter = new FeedbackImageAdapter(ImageGalleryActivity.this, images);
            recyclerImages.setAdapter(adapter);
            adapter.listener = ImageGalleryActivity.this;

            GalleryPagerAdapter pagerAdapter = new GalleryPagerAdapter(DEFAULT_INT, ImageGalleryActivity.this, images);
            viewPager.setAdapter(pagerAdapter);
            // open the pager on the image that was picked
            viewPager.setCurrentItem(position, false);
        }
        ivBack.setOnClickListener(new BackClickListener(this, 11));
    }

    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
