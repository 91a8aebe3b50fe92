/*
 * Takes the JSON reply of a network request and applies it to the screen passed in, with the mode
 * choosing both the screen type and how the body is read. Mode 0 serves the add-review POST: a
 * status of 1 shows a message and closes AddReviewActivity. Any other mode serves a profile
 * update: status 1 copies the returned user details into the AccountFragment's session, then fills
 * the name, phone, email and photo views from that session. The success callback and the JSON
 * failure callback parse bodies the same way. Apart from a success call with a null body, each
 * callback dismisses the progress hud before reading anything.
 */
package app.adapters;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.obtenia.shopping.R;
import com.obtenia.shopping.addReview.AddReviewActivity;
import com.obtenia.shopping.utils.GlobalClass;

import app.account.AccountFragment;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import app.toast.ToastHelper;

public final class ReviewResponseHandler extends JsonHttpResponseHandler {
    /**
     * 0 means the target is an AddReviewActivity, and any other value means an AccountFragment.
     * The wrong type throws ClassCastException once a body is handled.
     */
    public final int mode;
    public final Object activity;
    /**
     * The caller shows this hud before the request; this handler dismisses it.
     */
    public final KProgressHUD progressHud;

    public ReviewResponseHandler(Object activity, KProgressHUD progressHud, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.progressHud = progressHud;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        int mode = this.mode;
        KProgressHUD hud = this.progressHud;
        Object target = this.activity;
        switch (mode) {
            case 0:
                // A null body leaves the hud showing, since dismiss is only reached inside this
                // check.
                if (response != null) {
                    Log.d("Storefront", "add_review- " + response.toString());
                    try {
                        hud.dismiss();
                        // getInt and getString throw JSONException when a key is missing. That
                        // skips the rest, so no toast appears and the screen stays open, but the
                        // hud is already dismissed.
                        int status = response.getInt("status");
                        String message = response.getString("message");
                        String messageTr = response.getString("message_tr");
                        // Only status 1 gives feedback; any other status leaves the screen open
                        // without a message.
                        if (status == 1) {
                            // languageCode "en" selects message and any other code selects
                            // message_tr. The toast uses the application context, which stays
                            // valid after finish() closes the activity.
                            Toast translationToast = GlobalClass.getInstance().languageCode.equals("en") ?
                                    ToastHelper.makeToast(((AddReviewActivity) target).getApplicationContext(), message, Toast.LENGTH_SHORT, 5) :
                                    ToastHelper.makeToast(((AddReviewActivity) target).getApplicationContext(), messageTr, Toast.LENGTH_SHORT, 5);
                            translationToast.show();
                            ((AddReviewActivity) target).finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                if (response != null) {
                    Log.d("Storefront", "profile_update- " + response.toString());
                    try {
                        hud.dismiss();
                        int status = response.getInt("status");
                        String message = response.getString("message");
                        // message_tr is read with optString here, so a missing key does not fail.
                        String messageTr = response.optString("message_tr");
                        // user_image_url is read before the status check, so a reply without it
                        // throws and shows no toast even when the status is not 1.
                        String userImageUrl = response.getString("user_image_url");
                        Toast toast;
                        if (status == 1) {
                            // user_details must be a JSON object. Its fields use optString, so
                            // each missing field is stored as an empty string instead of failing.
                            JSONObject userDetail = response.getJSONObject("user_details");
                            String userId = userDetail.optString("user_id");
                            String fullName = userDetail.optString("full_name");
                            String userEmail = userDetail.optString("email");
                            String phoneNumber = userDetail.optString("phone_no");
                            // The image path is the base followed directly by the file name, with
                            // no separator added: base "img/" plus "a.jpg" gives "img/a.jpg".
                            String profileImage = userImageUrl + userDetail.optString("profile_image");
                            ((AccountFragment) target).session.putString("id", userId);
                            ((AccountFragment) target).session.putString("Fname", fullName);
                            ((AccountFragment) target).session.putString("user_email", userEmail);
                            ((AccountFragment) target).session.putString("phone_number", phoneNumber);
                            ((AccountFragment) target).session.putString("user_image", profileImage);
                            ((AccountFragment) target).userName.setText(((AccountFragment) target).session.getString("Fname"));
                            ((AccountFragment) target).userPhone.setText(((AccountFragment) target).session.getString("phone_number"));
                            ((AccountFragment) target).userEmail.setText(((AccountFragment) target).session.getString("user_email"));
                            // The views are filled from the session values just stored rather than
                            // from the parsed locals. requireActivity throws IllegalStateException
                            // if the fragment is no longer attached.
                            FragmentActivity hostActivity = ((AccountFragment) target).requireActivity();
                            // Glide shows the man drawable while the image loads and also when the
                            // load fails.
                            Glide.with(hostActivity)
                                    .load(((AccountFragment) target).session.getString("user_image")).placeholder(R.drawable.man)
                                    .error(R.drawable.man)
                                    .into(((AccountFragment) target).userImage);
                            // The success and failure toasts differ in the final int passed to
                            // ToastHelper (1 or 3) as well as in the language choice.
                            if (GlobalClass.getInstance().languageCode.equals("en")) {
                                toast = ToastHelper.makeToast(((AccountFragment) target).requireActivity(), message, Toast.LENGTH_SHORT, 1);
                            } else {
                                toast = ToastHelper.makeToast(((AccountFragment) target).requireActivity(), messageTr, Toast.LENGTH_SHORT, 1);
                            }
                        } else {
                            if (GlobalClass.getInstance().languageCode.equals("en")) {
                                toast = ToastHelper.makeToast(((AccountFragment) target).requireActivity(), message, Toast.LENGTH_SHORT, 3);
                            } else {
                                toast = ToastHelper.makeToast(((AccountFragment) target).requireActivity(), messageTr, Toast.LENGTH_SHORT, 3);
                            }
                        }
                        toast.show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        int mode = this.mode;
        KProgressHUD hud = this.progressHud;
        switch (mode) {
            case 0:
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.d("Failed: ", "" + statusCode);
                Log.d("Error : ", "" + throwable);
                hud.dismiss();
                return;
            default:
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.d("Failed: ", "" + statusCode);
                Log.d("Error : ", "" + throwable);
                hud.dismiss();
                return;
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        Toast failureToast;
        String imgUrlPath;
        int mode = this.mode;
        KProgressHUD hud = this.progressHud;
        Object target = this.activity;
        String message;
        switch (mode) {
            case 0:
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.d("Failed: ", "" + statusCode);
                Log.d("Error : ", "" + errorResponse);
                try {
                    hud.dismiss();
                    // A failure without a JSON body (e.g. no connection) only closes the hud.
                    if (errorResponse == null) return;
                    int status = errorResponse.getInt("status");
                    message = errorResponse.getString("message");
                    String messageTr = errorResponse.getString("message_tr");
                    // As on success, status 1 shows the message and finishes AddReviewActivity.
                    if (status == 1) {
                        Toast translatedToast = GlobalClass.getInstance().languageCode.equals("en") ?
                                ToastHelper.makeToast(((AddReviewActivity) target).getApplicationContext(), message, Toast.LENGTH_SHORT, 5) :
                                ToastHelper.makeToast(((AddReviewActivity) target).getApplicationContext(), messageTr, Toast.LENGTH_SHORT, 5);
                        translatedToast.show();
                        ((AddReviewActivity) target).finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            default:
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.d("Failed: ", "" + statusCode);
                Log.d("Error : ", "" + errorResponse);
                try {
                    hud.dismiss();
                    // Unlike onSuccess in this mode, message_tr is never read, and the toast
                    // always uses message whatever the language.
                    if (errorResponse == null) return;
                    int status = errorResponse.getInt("status");
                    message = errorResponse.getString("message");
                    // As on success, user_image_url is required before the status is checked, so a
                    // body without it shows no toast.
                    imgUrlPath = errorResponse.getString("user_image_url");
                    if (status == 1) {
                        JSONObject userDetail = errorResponse.getJSONObject("user_details");
                        String userId = userDetail.optString("user_id");
                        String fullName = userDetail.optString("full_name");
                        String userEmail = userDetail.optString("email");
                        String phoneNumber = userDetail.optString("phone_no");
                        String profileImage = imgUrlPath + userDetail.optString("profile_image");
                        ((AccountFragment) target).session.putString("id", userId);
                        ((AccountFragment) target).session.putString("Fname", fullName);
                        ((AccountFragment) target).session.putString("user_email", userEmail);
                        ((AccountFragment) target).session.putString("phone_number", phoneNumber);
                        ((AccountFragment) target).session.putString("user_image", profileImage);
                        ((AccountFragment) target).userName.setText(((AccountFragment) target).session.getString("Fname"));
                        ((AccountFragment) target).userPhone.setText(((AccountFragment) target).session.getString("phone_number"));
                        ((AccountFragment) target).userEmail.setText(((AccountFragment) target).session.getString("user_email"));
                        FragmentActivity hostActivity = ((AccountFragment) target).requireActivity();
                        Glide.with(hostActivity)
                                .load(((AccountFragment) target).session.getString("user_image")).placeholder(R.drawable.man)
                                .error(R.drawable.man)
                                .into(((AccountFragment) target).userImage);
                        failureToast = ToastHelper.makeToast(((AccountFragment) target).requireActivity(), message, Toast.LENGTH_SHORT, 1);
                    } else {
                        failureToast = ToastHelper.makeToast(((AccountFragment) target).requireActivity(), message, Toast.LENGTH_SHORT, 3);
                    }
                    failureToast.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
