/*
 * Handles the three kinds of taps on the add-review screen, picked by the action code given at
 * construction: 0 closes the screen, 1 starts adding a photo, and any other value checks and
 * submits the review. Adding a photo first checks the runtime permissions for the device's API
 * level. If any are missing it requests them with code 1001; otherwise it shows a three-item
 * dialog whose choices go to PickerDialogClickListener in mode 0. Submitting builds a multipart
 * POST from the activity's fields and image paths, then hands the reply and the shown progress hud
 * to ReviewResponseHandler in mode 0. The activity's imagePaths list is read by both the photo
 * branch and the submit branch.
 */
package app.adapters;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.AlertDialogBuilder;
import app.base.AlertParams;
import app.base.UserSession;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.obtenia.shopping.R;
import com.obtenia.shopping.addReview.AddReviewActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import app.network.ServerUrl;

public final class AddReviewClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 closes the activity, 1 adds a photo, and every other value
     * submits.
     */
    public final int action;
    public final AddReviewActivity activity;

    public AddReviewClickListener(AddReviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                // The cap is tested with ==, so it relies on imagePaths never holding more than
                // four entries; with exactly four the user only gets a toast.
                if (activity.imagePaths.size() == 4) {
                    Toast.makeText(activity, R.string.you_can_upload_4_image, Toast.LENGTH_SHORT).show();
                } else {
                    final AddReviewActivity activity = this.activity;
                    List<String> permissionList = new ArrayList<>();

                    // From API 33 (TIRAMISU) reading images needs READ_MEDIA_IMAGES; older
                    // versions check the read and write external-storage permissions instead. The
                    // camera permission is checked on every version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        permissionList.add(Manifest.permission.CAMERA);
                    }

                    // Only the missing permissions are requested, and the picker dialog is not
                    // shown on this tap. For example, on API 33 with image access granted but no
                    // camera grant, the array is just {CAMERA}.
                    if (permissionList.size() > 0) {
                        ActivityCompat.requestPermissions(activity,
                                permissionList.toArray(new String[permissionList.size()]), 1001);
                    } else {
                        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                        AlertParams params = builder.params;
                        params.title = params.context.getText(R.string.take_photo);
                        // Item order matters: PickerDialogClickListener in mode 0 treats which 0
                        // and 1 as the two picking choices and 2 as dismiss.
                        String[] items = {activity.getString(R.string.capture_image), activity.getString(R.string.choose_from_gallery), activity.getString(R.string.cancel)};
                        DialogInterface.OnClickListener listener = new PickerDialogClickListener(activity, 0);
                        params.items = items;
                        params.onClickListener = listener;
                        builder.create().show();
                    }
                }
                break;
            }
            default:
                // Whitespace-only text counts as empty, so a review of three spaces gets the toast
                // and nothing is sent.
                if (activity.reviewInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(activity, "Enter your review", Toast.LENGTH_SHORT).show();
                } else {
                    AddReviewActivity activity = this.activity;
                    // The hud is shown before the request starts and is passed to the response
                    // handler, which dismisses it.
                    final KProgressHUD hud = new KProgressHUD(activity);
                    hud.setUp();
                    hud.show();
                    AsyncHttpClient client = new AsyncHttpClient();
                    RequestParams params = new RequestParams();
                    activity.session.getClass();
                    params.put("user_id", UserSession.getUserId());
                    params.put("product_id", activity.productId);
                    // The rating is sent as the float's text, so 3.5 stars becomes "3.5".
                    params.put("rating", String.valueOf(activity.ratingBar.getRating()));
                    params.put("review", activity.reviewInput.getText().toString());
                    // The title part carries the same fixed text on every submission.
                    params.put("title", "Not required");
                    UserSession.getInstance(activity).getClass();
                    params.put("lang", UserSession.getLanguage());

                    // Each path becomes a part named images[0], images[1], and so on. A
                    // missing file is skipped, and the remaining images and the post are still
                    // sent.
                    if (activity.imagePaths.size() > 0) {
                        for (int i = 0; i < activity.imagePaths.size(); i++) {
                            File imageFile = new File((String) activity.imagePaths.get(i));
                            try {
                                // The part name uses the loop index, not a count of added files.
                                // If the second path is missing, the server receives images[0] and
                                // images[2] with no images[1].
                                params.put("images[" + i + "]", imageFile);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Log.d("Storefront", "URL = https://shop.example/Api/add_review");
                    Log.d("Storefront", "PARAM = " + params.toString());
                    // 120000 ms is two minutes. It is used as the timeout for each of up to 3
                    // retries and as the connect and response timeouts.
                    int timeout = 120000;
                    client.setMaxRetriesAndTimeout(3, timeout);
                    client.setConnectTimeout(timeout);
                    client.setResponseTimeout(timeout);
                    // ServerUrl.rewrite is applied to the fixed endpoint before posting. The post
                    // runs asynchronously, so onClick returns at once and the reply arrives in
                    // ReviewResponseHandler.
                    client.post(ServerUrl.rewrite("https://shop.example/Api/add_review"), params,
                            new ReviewResponseHandler(activity, hud, 0));
                }
                break;
        }
    }
}
