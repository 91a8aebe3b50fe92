package handlers;

import android.widget.Toast;

import com.obtenia.shopping.addReview.AddReviewActivity;

import compress.CompressListener;

import java.io.File;

/**
 * Receives a review photo from the image compressor (kind 9): the compressed file joins the
 * review's photos and the grid shows it; a failure is shown as a toast.
 */
public final class CompressHandler implements CompressListener {
    public final AddReviewActivity activity;
    public final int kind;

    public CompressHandler(AddReviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(File file) {
        activity.imagePaths.add(file.getPath());
        activity.reviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
        Toast.makeText(activity, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
