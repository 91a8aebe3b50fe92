/*
 * Handles JSON replies for the store screen and writes their results straight into the activity's
 * views. The type given at construction picks the handler. Type 0 treats the reply as a seller
 * profile and fills in the name, follower count, logo and follow buttons, and any other type
 * treats it as the answer to a follow or unfollow request. A null reply does nothing. Any
 * exception while parsing or updating views is printed and swallowed, so the views stay as they
 * were when it was thrown.
 */
package app.seller;

import android.view.View;
import android.widget.Toast;

import com.obtenia.shopping.R;
import com.obtenia.shopping.storeDetails.StoreDetailsActivity;
import com.obtenia.shopping.utils.GlobalClass;

import org.json.JSONObject;

import app.network.JsonResultCallback;
import app.toast.ToastHelper;

public final class StoreInfoCallback implements JsonResultCallback {
    public final int type;
    public final StoreDetailsActivity activity;

    public StoreInfoCallback(StoreDetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResult(JSONObject response) {
        switch (type) {
            case 0:
                // Seller profile loaded
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        response.optString("message");
                        String imageBaseUrl = response.optString("user_image_url");
                        // Any status other than 1 leaves the screen untouched. getJSONObject
                        // throws when user_details is absent, and the catch below absorbs that.
                        if (status == 1) {
                            JSONObject details = response.getJSONObject("user_details");
                            String fullName = details.optString("full_name");
                            String firstName = details.optString("fname");
                            String lastName = details.optString("lname");
                            details.optString("email");
                            details.optString("phone_no");
                            // The base prefix from the reply is joined directly to the file name
                            // with no separator added, so a base of img/ and a file of a.png gives
                            // img/a.png.
                            String profileImageUrl = imageBaseUrl + details.optString("profile_image");
                            details.optString("company_logo");
                            String isFollow = details.optString("is_follow");
                            String totalFollowers = details.optString("total_followers");
                            // A JSON null field comes back from optString as the text "null", and a
                            // missing one as "". In either case the display falls back to full_name.
                            if (firstName != null && !firstName.isEmpty() && !firstName.equals("null")) {
                                // An empty lname still leaves a trailing space, so fname Jo gives
                                // "Jo ", and a JSON null lname gives "Jo null".
                                activity.sellerNameText.setText(firstName + " " + lastName);
                            } else {
                                activity.sellerNameText.setText(fullName);
                            }
                            // On a profile load the count is labelled with the follows string,
                            // while the follow reply below uses the followers string.
                            activity.followersText.setText(totalFollowers + " " + activity.getString(R.string.follows));
                            // The same logo drawable is shown as the placeholder while loading and
                            // as the fallback when the load fails, and the load is tied to the
                            // application context.
                            com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(profileImageUrl)
                                    .error(R.drawable.logo_mube).placeholder(R.drawable.logo_mube).into(activity.logoImage);
                            // Only an is_follow of 1 shows the unfollow button. Any other value,
                            // including an empty one, shows the follow button.
                            if (isFollow.equalsIgnoreCase("1")) {
                                activity.followButton.setVisibility(View.GONE);
                                activity.unfollowButton.setVisibility(View.VISIBLE);
                            } else {
                                activity.followButton.setVisibility(View.VISIBLE);
                                activity.unfollowButton.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Follow state toggled
                if (response != null) {
                    try {
                        int status = response.optInt("status");
                        String message = response.optString("message");
                        String translatedMessage = response.optString("message_tr");
                        String count = response.optString("count");
                        if (status == 1) {
                            // The button state comes from matching the English message text, not a
                            // flag. Only Successfully Followed, ignoring case, shows the unfollow
                            // button, and every other successful message shows the follow button.
                            if (message.equalsIgnoreCase("Successfully Followed")) {
                                activity.followButton.setVisibility(View.GONE);
                                activity.unfollowButton.setVisibility(View.VISIBLE);
                            } else {
                                activity.followButton.setVisibility(View.VISIBLE);
                                activity.unfollowButton.setVisibility(View.GONE);
                            }
                        }
                        // This runs even when status is not 1; a missing count keeps the label
                        // as it was. The toast uses message for "en" and message_tr for any
                        // other language.
                        if (!count.isEmpty()) activity.followersText.setText(count + " " + activity.getString(R.string.followers));
                        (GlobalClass.getInstance().languageCode.equals("en")
                                ? ToastHelper.makeToast(activity.getApplicationContext(), message, Toast.LENGTH_SHORT, 5)
                                : ToastHelper.makeToast(activity.getApplicationContext(), translatedMessage, Toast.LENGTH_SHORT, 5)).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
