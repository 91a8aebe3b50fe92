package com.obtenia.shopping.addReview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;

import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.R;
import com.skyhope.showmoretextview.ShowMoreTextView;
import com.zalrivel.imagepicker.imagepicker.activity.camera.CameraPickerActivity;
import com.zalrivel.imagepicker.imagepicker.activity.nativegallery.GallerySinglePickerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReviewTest extends AppTestBase {

    /**
     * Depth-first search of the view tree for the first ListView; returns null when the tree holds
     * none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Writes a real 1200 by 900 JPEG so the pickers get a decodable image. The parent folder is
     * created first because the camera path points into the app's external pictures folder, which
     * need not exist yet.
     */
    private static void writePhoto(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Taps "Add photo" and the picker dialog's item (0 camera, 1 gallery); the picker screen it starts. */
    private Intent choose(AddReviewActivity review, int item) {
        review.addPhotoText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking the list item at that position stands in for the user's choice, and the dialog
        // must close afterwards.
        listIn(dialog.getWindow().getDecorView()).performItemClick(null, item, item);
        assertFalse(dialog.isShowing());
        // The picker activity has only been started, not created, so its intent is returned for
        // the caller to build it.
        return nextStarted();
    }

    /** Picks a photo in the gallery picker as the system gallery would hand it back (null: cancelled). */
    private GallerySinglePickerActivity fromGallery(AddReviewActivity review, File photo) {
        GallerySinglePickerActivity picker = Robolectric.buildActivity(GallerySinglePickerActivity.class, choose(review, 1)).setup().get();
        // The gallery picker forwards to the system gallery with ACTION_PICK for a result; that
        // request is taken from the shadow and answered below.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A null photo sends RESULT_CANCELED with no data; otherwise the data is a file URI for
        // the photo.
        shadowOf(picker).receiveResult(pick, photo == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                photo == null ? null : new Intent().setData(Uri.fromFile(photo)));
        return picker;
    }

    /** Takes a photo through the camera picker: the camera app writes the file the picker named. */
    private void fromCamera(AddReviewActivity review) throws Exception {
        CameraPickerActivity picker = Robolectric.buildActivity(CameraPickerActivity.class, choose(review, 0)).setup().get();
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // The file must exist under the name the picker chose, pendingFileName plus .jpg, before
        // the result arrives, because the camera result below carries no data.
        writePhoto(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), picker.pendingFileName + ".jpg"));
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
    }

    @Test
    public void writeReviewWithPhotosPostsItAndTheListShowsIt() throws Exception {
        signIn("Ann Buyer");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        File photo = new File(app.getCacheDir(), "knife.jpg");
        writePhoto(photo);
        AddReviewActivity review = launch(AddReviewActivity.class, new Intent(app, AddReviewActivity.class).putExtra("p_id", "5"));
        review.ratingBar.setRating(4);
        // Whitespace alone counts as no review: the submit is refused with a toast and the screen
        // stays open.
        review.reviewInput.setText("  ");
        review.submitButton.performClick();
        assertEquals("Enter your review", latestToast());
        assertFalse(review.isFinishing());

        // Three gallery picks plus one camera shot reach the limit of four photos.
        for (int i = 0; i < 3; i++) fromGallery(review, photo);
        fromCamera(review);
        // Photos are added after the results are handled, so the count is polled rather than
        // checked at once.
        assertTrue(waitFor(() -> review.imagePaths.size() == 4));
        assertEquals(4, review.photoList.getAdapter().getItemCount());
        // Each stored path names a new file whose name starts with "Luban_", not the picked file
        // itself.
        for (Object path : review.imagePaths) assertTrue(new File((String) path).getName().startsWith("Luban_"));
        Dialog before = ShadowDialog.getLatestDialog();
        review.addPhotoText.performClick();
        assertEquals(review.getString(R.string.you_can_upload_4_image), latestToast());
        // The fifth tap only shows a toast; the latest dialog is still the one from before, so no
        // picker dialog opened.
        assertSame("no picker for a fifth photo", before, ShadowDialog.getLatestDialog());
        // Removing the first photo must shift the others down, so the former second path is
        // expected at index 0.
        String kept = (String) review.imagePaths.get(1);
        review.photoList.getChildAt(0).findViewById(R.id.iv_remove).performClick();
        assertEquals(3, review.photoList.getAdapter().getItemCount());
        assertEquals(kept, review.imagePaths.get(0));

        review.reviewInput.setText("Sharp, well balanced knife.");
        review.submitButton.performClick();
        // The screen finishes only after the server has accepted the post.
        assertTrue(waitFor(review::isFinishing));
        assertEquals("Bewertung erfolgreich hinzugefügt", latestToast());
        // The reviews read back for product 5 must have this one first, with the rating as the
        // string "4" and only the three photos left after the removal.
        JSONObject saved = post("product_reviewes", "product_id", "5").getJSONArray("reviews").getJSONObject(0);
        assertEquals("Sharp, well balanced knife.", saved.getString("review"));
        assertEquals("4", saved.getString("rating"));
        assertEquals(3, saved.getJSONArray("review_images").length());

        ReviewListActivity list = launch(ReviewListActivity.class, new Intent(app, ReviewListActivity.class).putExtra("product_id", "5"));
        assertTrue(waitFor(() -> list.reviewList.getChildCount() == 1));
        View row = list.reviewList.getChildAt(0);
        // The reviewer's name is masked word by word: each word keeps its first letter, the rest
        // become stars and a space follows, so "Ann Buyer" gives "A** B**** ".
        assertTrue(showsText(row, "A** B**** "));
        assertTrue(showsText(row, "Sharp, well balanced knife."));
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.rating_feedback)).getRating(), 0f);
        ViewGroup photos = row.findViewById(R.id.recyclerImages);
        // The row's photo strip fills in after the row is bound, so its child count is polled.
        assertTrue(waitFor(() -> photos.getChildCount() == 3));
        photos.getChildAt(1).findViewById(R.id.image).performClick();
        Intent gallery = nextStarted();
        // Tapping the second photo opens the gallery at position 1 with all three images.
        assertEquals(1, gallery.getIntExtra("pos", -1));
        assertEquals(3, ((java.util.List<?>) gallery.getSerializableExtra("images")).size());
    }

    @Test
    public void submitWithoutAConnectionClosesTheSpinnerAndKeepsTheReview() throws Exception {
        signIn("Finn Buyer");
        AddReviewActivity review = launch(AddReviewActivity.class, new Intent(app, AddReviewActivity.class).putExtra("p_id", "5"));
        review.reviewInput.setText("Good value.");
        System.setProperty("shop.server", "http://127.0.0.1:1");
        try {
            review.submitButton.performClick();
            Dialog hud = ShadowDialog.getLatestDialog();
            // The progress dialog is open right after the tap and must close once the request
            // fails, leaving the screen open and the typed text in place.
            assertTrue(hud.isShowing());
            assertTrue(waitFor(() -> !hud.isShowing()));
        } finally {
            System.setProperty("shop.server", server.baseUrl());
        }
        assertFalse(review.isFinishing());
        assertEquals("Good value.", review.reviewInput.getText().toString());
    }

    @Test
    public void galleryResultWithoutAFilePathAddsNothing() {
        AddReviewActivity review = launch(AddReviewActivity.class, new Intent(app, AddReviewActivity.class).putExtra("p_id", "5"));
        // A content URI whose query yields one row with a null _data column, plus an empty stream,
        // stands in for a gallery pick that has no file path.
        Uri picked = Uri.parse("content://gallery.example/images/7");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Collections.singletonList("_data"));
        row.setResults(new Object[][]{{null}});
        shadowOf(review.getContentResolver()).setCursor(picked, row);
        shadowOf(review.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[0]));
        // The result goes straight to onActivityResult with request code 105, skipping the picker
        // screens.
        review.onActivityResult(105, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(0, review.imagePaths.size());
    }

    @Test
    public void reviewerNameWithTwoSpacesIsMaskedWordByWord() throws Exception {
        String me = signIn("Jonas  Brandt");
        post("add_review", "user_id", me, "product_id", "3", "rating", "5", "review", "Fits well.", "title", "Not required", "lang", "en");
        ReviewListActivity list = launch(ReviewListActivity.class, new Intent(app, ReviewListActivity.class).putExtra("product_id", "3"));
        assertTrue(waitFor(() -> list.reviewList.getChildCount() == 1));
        // "Jonas  Brandt" has two spaces, but the masked name has a single space between the
        // words: "J**** B***** ".
        assertTrue(showsText(list.reviewList.getChildAt(0), "J**** B***** "));
    }

    @Test
    public void longReviewFoldsWithShowMoreAndShowLess() throws Exception {
        String me = signIn("Dora Buyer");
        String text = "Arrived quickly.\nThe speaker is loud.\nBattery lasts two days.\nWould buy again.";
        post("add_review", "user_id", me, "product_id", "4", "rating", "5", "review", text, "title", "Not required", "lang", "en");
        ReviewListActivity list = launch(ReviewListActivity.class, new Intent(app, ReviewListActivity.class).putExtra("product_id", "4"));
        assertTrue(waitFor(() -> list.reviewList.getChildCount() == 1));
        ShowMoreTextView comment = list.reviewList.getChildAt(0).findViewById(R.id.comments);
        // Folding happens after layout, so the text is polled until it ends in "... More", and the
        // last line must then be hidden.
        assertTrue(waitFor(() -> comment.getText().toString().endsWith("... More")));
        assertFalse(comment.getText().toString().contains("Would buy again"));

        ((Spanned) comment.getText()).getSpans(0, comment.length(), ClickableSpan.class)[0].onClick(comment);
        // The first clickable span is the More link; clicking it shows the whole text followed by
        // " Less", and clicking the Less link folds it again.
        assertEquals(text + " Less", comment.getText().toString());
        ((Spanned) comment.getText()).getSpans(0, comment.length(), ClickableSpan.class)[0].onClick(comment);
        assertTrue(waitFor(() -> comment.getText().toString().endsWith("... More")));
    }

    @Test
    public void pickerAsksForPermissionsAndACancelledPickAddsNothing() throws Exception {
        signIn("Eve Buyer");
        AddReviewActivity review = launch(AddReviewActivity.class, new Intent(app, AddReviewActivity.class).putExtra("p_id", "5"));
        review.addPhotoText.performClick();
        // While the media and camera permissions are not granted, the tap requests them with code
        // 1001 and opens no picker dialog.
        assertNull("no picker dialog before the permissions", ShadowDialog.getLatestDialog());
        assertEquals(1001, shadowOf(review).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // A cancelled gallery pick finishes the picker, and after settle the review screen still
        // holds no photo.
        GallerySinglePickerActivity picker = fromGallery(review, null);
        assertTrue(picker.isFinishing());
        settle();
        assertEquals(0, review.imagePaths.size());
    }
}
