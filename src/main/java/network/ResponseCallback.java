/*
 * Parses a review-list reply into CommentItems and installs them on ReviewListActivity's
 * reviewList. The target is cast before the status check, so any other target throws even for a
 * null reply. Profile and review photo paths are joined to the reply's user_image_url and
 * review_image_url. The layout manager and adapter are set only after every review parses, so any
 * JSON error leaves the list as it was.
 */
package network;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CommentItem;
import app.adapters.MultiTypeAdapter;
import app.network.JsonResultCallback;

import com.obtenia.shopping.addReview.ReviewListActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reply of product_reviewes for the review list (kind 25): each review becomes a CommentItem
 * (stars, text, writer, photo, date and the review's photos), shown by MultiTypeAdapter's review
 * rows. Parsed as the product page parses the same reply.
 */
public final class ResponseCallback implements JsonResultCallback {
    public final Object target;
    public final int kind;

    public ResponseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(JSONObject json) {
        ReviewListActivity activity = (ReviewListActivity) target;
        if (json == null || json.optInt("status") != 1) {
            return;
        }
        try {
            String userImageUrl = json.optString("user_image_url");
            String reviewImageUrl = json.optString("review_image_url");
            ArrayList<CommentItem> items = new ArrayList<>();
            // getJSONArray throws when "reviews" is absent; the catch below swallows it and
            // nothing is shown.
            JSONArray reviews = json.getJSONArray("reviews");
            for (int i = 0; i < reviews.length(); i++) {
                JSONObject row = reviews.getJSONObject(i);
                CommentItem item = new CommentItem();
                item.rating = row.optString("rating");
                item.comment = row.optString("review");
                item.name = row.optString("full_name");
                item.imageUrl = userImageUrl + row.optString("profile_image");
                // Only modifiedOn is read here, so a review without it gets an empty date.
                item.date = row.optString("modifiedOn");
                ArrayList<String> images = new ArrayList<>();
                JSONArray photos = row.optJSONArray("review_images");
                // The null test sits in the loop condition, so a review without review_images gets
                // an empty list. Two entries give two full URLs.
                for (int j = 0; photos != null && j < photos.length(); j++) {
                    // An entry without "image" throws here and drops the whole reply, not just
                    // this review.
                    images.add(reviewImageUrl + photos.getJSONObject(j).getString("image"));
                }
                item.images = images;
                items.add(item);
            }
            activity.reviewList.setLayoutManager(new LinearLayoutManager(activity));
            activity.reviewList.setAdapter(new MultiTypeAdapter(0, activity, items));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
