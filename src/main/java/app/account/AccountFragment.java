/*
 * Shows the signed-in user's account screen and handles changing the profile picture. onCreateView
 * fills the name, phone, email and avatar from UserSession values and gives each tappable view its
 * own ProfileClickListener. onActivityResult takes an image either from a content URI (request 22)
 * or from a bitmap extra (request 11) and passes it to saveScaledBitmap. That method resizes it,
 * shows it in previewImage, writes it as a JPEG and keeps the file in avatarFile. uploadProfile
 * attaches that file to the profile update only if an image was saved before it is called.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.adapters.ReviewResponseHandler;
import app.base.UserSession;
import app.network.ServerUrl;
import app.helpers.ActivityHelper;
import app.utils.AppUtils;

/**
 * Fragment state lives in public fields, so other classes such as the listeners and the response
 * handler can reach the views and the session through the fragment reference.
 */
public class AccountFragment extends Fragment {

    /**
     * View references below are bound in onCreateView and are null before it runs.
     */
    public RelativeLayout pendingPaymentLayout;
    public LinearLayoutCompat wishlistLayout, followedLayout, historyLayout, refundLayout, manageAddressLayout, settingsLayout, logoutLayout;
    public RoundedImageView userImage;
    public TextView userName, userEmail, userPhone, viewAllText;
    public ImageView editButton;
    public UserSession session;

    public static final int NO_REQUEST_CODE = 0;

    /**
     * Null until saveScaledBitmap runs; uploadProfile sends an avatar only when this is set.
     */
    public File avatarFile;
    /**
     * Not assigned in this class; it must be set before an image result arrives, or
     * saveScaledBitmap throws at setImageBitmap, the exception is caught and avatarFile is left
     * unchanged.
     */
    public RoundedImageView previewImage;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2112) {
            if (permissions.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else if (permissions.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                }
            }
        }
    }

    public void uploadProfile(String fullName, String phone) {
        FragmentActivity activity = requireActivity();
        // The progress HUD is passed to the response handler below.
        KProgressHUD hud = new KProgressHUD(activity);
        hud.setUp();
        hud.show();

        // Calling Api
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("user_id", session.getUserId());
        params.put("full_name", fullName);
        params.put("phone_no", AppUtils.encodeUnchecked(phone));
        params.put("phone_code", "+0");
        params.put("profile_image", "");

        // RequestParams throws FileNotFoundException for a file that does not exist; the error is
        // only printed and the request is sent without the avatar.
        try {
            if(avatarFile != null){
                params.put("profile_avatar", avatarFile);
            }
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }

        Log.d("Shop App", "URL = https://shop.example/Api/user_profile_update");
        Log.d("Shop App", "PARAM = " + params.toString());

        // Up to 3 retries, with a timeout of 120000 ms (120 s).
        client.setMaxRetriesAndTimeout(3, 120000);
        client.post(ServerUrl.rewrite("https://shop.example/Api/user_profile_update"), params, new ReviewResponseHandler(this, hud, 1));

    }


    public void saveScaledBitmap(Bitmap bitmap){

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Width and height are scaled separately, so the output is always about 640x750 and the
        // aspect ratio is not kept. For example, a 1280x750 input gives factors 0.5 and 1.0.
        float scaleWidth = ((float) 640) / width;
        float scaleHeight = ((float) 750) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);

        String path;
        // On API 30 and above the folder goes under the public Pictures directory. The break skips
        // the fallback assignment, which puts the folder at the root of external storage.
        loop_break :{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                //Return path as external scoped storage
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Shop";
                break loop_break;
            }
            //Return Path as External/internal Grants access storage
            path = Environment.getExternalStorageDirectory() + "/Shop";
        }

        File dir = new File(path);
        // mkdir creates only the last level. If it fails, opening the stream below throws
        // FileNotFoundException, and that exception is caught.
        if (!dir.exists()) {
            dir.mkdir();
        }

        // The millisecond timestamp gives each save a new name, such as P_<millis>.jpg.
        path = path + "/P_" + System.currentTimeMillis() + ".jpg";

        File photo = new File(path);
        try {
            // Removes any file already at that name before writing.
            photo.delete();

            try{
                previewImage.setImageBitmap(resizedBitmap);

                // Main Image
                FragmentActivity activity = requireActivity();
                Glide.with(activity).load(resizedBitmap).into(previewImage);
                // Set before the JPEG is written. If writing fails, avatarFile still names a file
                // that may not exist, and uploadProfile then skips it through its catch.
                avatarFile = photo;

                Log.d("Shop App", "file = " + avatarFile);
                FileOutputStream fos = new FileOutputStream(photo);
                // JPEG at quality 90. The preview shows the in-memory bitmap, not the file.
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();

            }catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 22 expects a content URI in the result. A cancelled pick or a missing URI does
        // nothing.
        if ((requestCode == 22) && (resultCode == Activity.RESULT_OK) && (data!= null) && (data.getData()!=null)) {

            Uri selectedImage = data.getData();
            Bitmap storeImage = null;
            try {
                // Loads the full bitmap from the content resolver before scaling; an IOException
                // leaves the avatar unchanged.
                storeImage = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), selectedImage);
                saveScaledBitmap(storeImage);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if(requestCode == 11 && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            try {
                // Request 11 reads a bitmap from the "data" extra. If data or the extra is null,
                // the exception is caught and nothing is saved.
                Bundle extras = data.getExtras();
                bitmap = (Bitmap) extras.get("data");
                saveScaledBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden while this screen is shown.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        session = new UserSession(requireActivity());

        // Locale and layout direction are applied before inflating, so the inflated views use the
        // session language.
        ActivityHelper.setLocale(requireActivity(), UserSession.getLanguage());
        AppUtils.setLayoutDirection(requireActivity(), UserSession.getLanguage());

        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_account, container, false);

        userImage = view.findViewById(R.id.user_image);
        userName = view.findViewById(R.id.user_name);
        userPhone = view.findViewById(R.id.user_phone);
        userEmail = view.findViewById(R.id.user_email);
        settingsLayout = view.findViewById(R.id.ll_settings);
        pendingPaymentLayout = view.findViewById(R.id.rl_pending_payment);
        editButton = view.findViewById(R.id.iv_edit);
        wishlistLayout = view.findViewById(R.id.ll_wishlist);
        followedLayout = view.findViewById(R.id.ll_followed);
        historyLayout = view.findViewById(R.id.ll_history);
        refundLayout = view.findViewById(R.id.ll_refund);
        manageAddressLayout = view.findViewById(R.id.ll_manage_address);
        logoutLayout = view.findViewById(R.id.linear_logout);
        viewAllText = view.findViewById(R.id.tv_view_all);

        session = new UserSession(requireActivity());
        // The text fields come from session keys; a key missing from the session gives whatever
        // UserSession.getString returns for it.
        userName.setText(session.getString("Fname"));
        userPhone.setText(session.getString("phone_number"));
        userEmail.setText(session.getString("user_email"));

        // Top Image
        FragmentActivity activity = requireActivity();
        // A missing or failed avatar URL falls back to the default drawable for both the
        // placeholder and the error image.
        Glide.with(activity)
                .load(session.getString("user_image"))
                .placeholder(R.drawable.man)
                .error(R.drawable.man)
                .into(userImage);


        // Each tappable view gets its own listener with the fragment and a distinct index from 0
        // to 9.
        editButton.setOnClickListener(new ProfileClickListener(this, 0));
        viewAllText.setOnClickListener(new ProfileClickListener(this, 1));
        pendingPaymentLayout.setOnClickListener(new ProfileClickListener(this, 2));
        wishlistLayout.setOnClickListener(new ProfileClickListener(this, 3));
        followedLayout.setOnClickListener(new ProfileClickListener(this, 4));
        historyLayout.setOnClickListener(new ProfileClickListener(this, 5));
        manageAddressLayout.setOnClickListener(new ProfileClickListener(this, 6));
        refundLayout.setOnClickListener(new ProfileClickListener(this, 7));
        logoutLayout.setOnClickListener(new ProfileClickListener(this, 8));
        settingsLayout.setOnClickListener(new ProfileClickListener(this, 9));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
