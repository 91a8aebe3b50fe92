/*
 * Collects a rating, review text and photos for the product whose id arrives as the "p_id" extra.
 * onCreate applies the user's language and layout direction, then wires the back, add-photo and
 * submit views to AddReviewClickListener with the indexes 0, 1 and 2. It shows imagePaths in a
 * two-column grid through PhotoCategoryAdapter, whose host is this activity. Photos arrive by two
 * routes. A gallery result (request 105) is resolved to a file path and appended to imagePaths. A
 * camera result (request 104) and onImageSelected send the image through ImageCompressor, with the
 * result going to CompressHandler index 9.
 */
package com.obtenia.shopping.addReview;

import picker.PickedImage;
import picker.ImagePickedEvent;
import picker.PickerEvent;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b2;

import app.adapters.AddReviewClickListener;
import app.adapters.PhotoCategoryAdapter;
import app.adapters.PhotoPickListener;
import app.base.BaseActivity;
import app.base.UserSession;


import com.obtenia.shopping.R;

import compress.ImageCompressor;

import handlers.CompressHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import listeners.HostListener;

import app.decoration.GridSpacingDecoration;

import app.helpers.ActivityHelper;

import app.utils.AppUtils;

public class AddReviewActivity extends BaseActivity implements PhotoPickListener, HostListener {
    public final String cameraFilePath = "";
    public File pickedFile = null;

    public UserSession session;
    public static final int DEFAULT_VALUE = 0;
    public ImageView backButton;
    public RecyclerView photoList;
    public String productId;
    public PhotoCategoryAdapter reviewAdapter;
    public AppCompatRatingBar ratingBar;
    public TextView addPhotoText;
    public AppCompatButton submitButton;
    public EditText reviewInput;
    public ArrayList imagePaths;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new UserSession(this);
        // Locale and direction are applied before setContentView inflates the layout.
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, UserSession.getLanguage());
        setContentView(R.layout.activity_add_review);

        backButton = findViewById(R.id.iv_back);
        ratingBar = findViewById(R.id.rating_product);
        reviewInput = findViewById(R.id.review_write);
        addPhotoText = findViewById(R.id.tv_add_photo);
        photoList = findViewById(R.id.recycler_list);
        submitButton = findViewById(R.id.btn_submit);
        session = new UserSession(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            productId = extras.getString("p_id");
        }

        backButton.setOnClickListener(new AddReviewClickListener(this, 0));
        addPhotoText.setOnClickListener(new AddReviewClickListener(this, 1));

        photoList.setLayoutManager(new GridLayoutManager(this, 2));
        // The first argument matches the grid's span count of 2.
        photoList.addItemDecoration(new GridSpacingDecoration(2, 20, true));
        imagePaths = new ArrayList();
        this.reviewAdapter = new PhotoCategoryAdapter((Context) this, imagePaths);
        this.photoList.setAdapter(this.reviewAdapter);
        // The host is set after construction; this class implements HostListener for it.
        this.reviewAdapter.host = this;

        submitButton.setOnClickListener(new AddReviewClickListener(this, 2));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 104 with RESULT_OK takes the else branch. 105 with RESULT_OK takes the gallery
        // path, and every other combination does nothing.
        if (requestCode != 104 || resultCode != RESULT_OK) {
            if (requestCode == 105 && resultCode == RESULT_OK) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {"_data"};

                // The picked Uri is queried for its "_data" column to get a file path.
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // If the provider has no path column, or no path in it, nothing is added to the list.
                if (columnIndex < 0) {
                    cursor.close();
                    return;
                }
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                if (picturePath == null) {
                    return;
                }
                Log.i("TAG", "picturePath = " + picturePath);
                try {
                    MediaStore.Images.Media.getBitmap(
                        getApplicationContext().getContentResolver(),
                        selectedImage
                    );
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The path is stored as a string, and the whole grid is redrawn after each
                // addition.
                pickedFile = new File(picturePath);
                imagePaths.add(pickedFile.toString());
                reviewAdapter.notifyDataSetChanged();
            }
        } else {
            try {
                // pickedFile is cleared first, so it no longer holds the last gallery file.
                this.pickedFile = null;
                String cameraFileName = this.cameraFilePath;
                Log.d("TAG", "mCameraFileName - " + cameraFileName);
                ImageCompressor compressor = ImageCompressor.fromFile(this, new File(cameraFileName));
                compressor.options.a = 100;
                b2 options = compressor.options;
                options.b = 600;
                options.c = 800;
                options.d = 4;
                options.f = Bitmap.CompressFormat.JPEG;
                // Any exception from building or running the compressor is printed and not
                // rethrown.
                compressor.compress(new CompressHandler(this, 9));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onImageSelected(PickerEvent event) {
        // The cast expects an ImagePickedEvent; any other PickerEvent subtype throws
        // ClassCastException.
        PickedImage pickedImage = ((ImagePickedEvent) event).image;
        String photoPath = pickedImage.path;
        Log.d("TAG", "file = " + photoPath);
        ImageCompressor compressor = ImageCompressor.fromPath(this, photoPath);
        compressor.options.a = 100;
        b2 options = compressor.options;
        options.b = 600;
        options.c = 800;
        options.d = 4;
        // These settings repeat the camera branch of onActivityResult, so both routes compress
        // alike.
        options.f = Bitmap.CompressFormat.JPEG;
        compressor.compress(new CompressHandler(this, 9));
    }
}
