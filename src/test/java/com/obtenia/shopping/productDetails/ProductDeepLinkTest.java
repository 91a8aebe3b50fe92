/*
 * Opens the product page through a share link and checks what it shows and starts: price, seller,
 * image counter, cart, wishlist, variants, group purchase, gallery and video player. openLink()
 * resolves the link through the package manager, so the manifest's intent filter is tested. It
 * then builds the resolved activity with that same intent and waits until the page and store name
 * have loaded. Gallery and video screens are launched from the intents the product page started,
 * so each screen is fed exactly what the previous one sent. The last test exercises the track
 * chooser's click handler on its own.
 */
package com.obtenia.shopping.productDetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.viewpager.widget.ViewPager;

import app.base.ClickHandler;

import com.google.android.exoplayer2.Player;
import com.jsibbold.zoomage.ZoomageView;
import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.R;
import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;
import com.obtenia.shopping.container.ContainerActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tracks.TrackSelectionView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.obtenia.shopping.productDetails.ProductDetailsActivityTest.started;

/** The product page opened by a share link, its gallery and its video player. */
public class ProductDeepLinkTest extends AppTestBase {

    /** The share link of product 8 ("8-0" in Base64), resolved by the manifest's intent filter. */
    static ProductDetailsActivityFromIntent openLink() {
        // The default link code used by most tests here.
        return openLink("OC0w");
    }

    static ProductDetailsActivityFromIntent openLink(String code) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/" + code));
        // The package manager must resolve the link to ProductDetailsActivityFromIntent through
        // the manifest's filter; the assertion fails otherwise.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(ProductDetailsActivityFromIntent.class.getName(), target.activityInfo.name);
        // setClassName makes the intent explicit, so Robolectric builds the resolved activity
        // while keeping the link's data.
        ProductDetailsActivityFromIntent activity = Robolectric.buildActivity(ProductDetailsActivityFromIntent.class,
                link.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name)).setup().get();
        // The wait's result is not checked, so the method returns even if the page never loads;
        // callers' assertions catch that.
        waitFor(() -> activity.mainLayout.getVisibility() == View.VISIBLE && activity.storeName.length() > 0);
        return activity;
    }

    @Test
    public void shareLinkShowsTheProductAndItsActions() throws Exception {
        String user = signIn("Eva Lund");
        ProductDetailsActivityFromIntent activity = openLink();
        View root = activity.getWindow().getDecorView();
        assertEquals("Bluetooth Speaker", activity.productName.getText().toString());
        assertTrue(showsText(root, "€59.00"));
        assertTrue(showsText(root, "Umut Kaya"));
        // "1/3" means the first of three images is shown.
        assertEquals("1/3", activity.imageCounter.getText().toString());

        activity.originalPriceLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opened by the price layout holds the add-to-cart action.
        dialog.findViewById(R.id.add_to_cart).performClick();
        settle();
        // The cart icon badge counts the one product just added.
        assertEquals(1, activity.cartIcon.getBadgeValue());
        // the session's language is Turkish, so the reply's message_tr is shown
        assertEquals("Produkt erfolgreich in den Warenkorb gelegt", latestToast());
        // Only non-group cart lines are listed, and there is exactly one, for product "8".
        JSONArray cart = post("cart_list", "user_id", user, "is_group_purchase", "0").getJSONArray("list");
        assertEquals(1, cart.length());
        assertEquals("8", cart.getJSONObject(0).getString("product_id"));

        activity.favLayout.performClick();
        settle();
        // The favourite tap adds one wishlist entry on the server.
        assertEquals(1, post("wishlist_products", "user_id", user).getJSONArray("datas").length());

        activity.backButton.performClick();
        // Back starts the main screen and finishes this one; started() finds the intent started
        // for that class.
        assertNotNull(started(ContainerActivity.class));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkedProductVariantsAndGroupPurchase() throws Exception {
        signIn("Olga Brandt");
        // "1-0": the T-shirt, with variants and a group offer
        ProductDetailsActivityFromIntent activity = openLink("MS0w");
        ((View) ProductDetailsActivityTest.withText(activity.variantRecycler, "Blue").getParent()).performClick();
        settle();
        // Blue in M is out of stock; Blue in L is not
        assertEquals(View.VISIBLE, activity.soldOutImage.getVisibility());
        ((View) ProductDetailsActivityTest.withText(activity.variantRecycler, "L").getParent()).performClick();
        settle();
        // The variation option id of the chosen combination, and the price that goes with it.
        assertEquals("104", activity.variationOptionIds);
        assertEquals("€21.90", activity.productPrice.getText().toString());
        assertEquals(View.VISIBLE, activity.originalPriceLayout.getVisibility());

        String shown = activity.timerText.getText().toString();
        // The timer text must be a number, the g string and then digits and colons.
        assertTrue(shown, shown.matches("\\d+ " + activity.getString(R.string.g) + " [0-9:]+"));
        activity.groupCreateLayout.performClick();
        settle();
        Intent checkout = started(CartAndCheckoutActivity.class);
        // Creating a group purchase starts checkout with is_group_purchase "1" and the product id.
        assertEquals("1", checkout.getStringExtra("is_group_purchase"));
        assertEquals("1", checkout.getStringExtra("product_id"));
    }

    @Test
    public void galleryZoomsAndVideoPlays() {
        ProductDetailsActivityFromIntent product = openLink();
        // Tapping the first image starts the gallery; that intent is then launched for real.
        product.imagePager.getChildAt(0).findViewById(R.id.image).performClick();
        ImageGalleryActivity gallery = launch(ImageGalleryActivity.class, started(ImageGalleryActivity.class));
        ViewPager pager = gallery.viewPager;
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pager.getChildAt(0).findViewById(R.id.myZoomageView) instanceof ZoomageView);
        // a thumbnail tap moves the pager
        gallery.recyclerImages.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());

        View videoPage = null;
        // Picks the pager page whose play button is visible, the one holding the video.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.play).getVisibility() == View.VISIBLE) videoPage = pager.getChildAt(i);
        }
        videoPage.findViewById(R.id.play).performClick();
        Intent play = started(VideoPlayerActivity.class);
        // The video link sent to the player comes from the test server.
        assertEquals(server.baseUrl() + "/images/speaker.mp4", play.getStringExtra("video_link"));
        ActivityController<VideoPlayerActivity> screen = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
        VideoPlayerActivity video = screen.get();
        // The player has loaded that URI, will play when ready and is attached to the view.
        assertEquals(Uri.parse(play.getStringExtra("video_link")), video.player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(video.player.getPlayWhenReady());
        assertEquals(video.player, video.playerView.getPlayer());
        video.ivBack.performClick();
        assertTrue(video.isFinishing());
        // leaving the screen releases the player
        screen.pause().stop();
    }

    @Test
    public void linkWithAQueryOpensTheProduct() {
        // a messenger adds its own query to the shared link
        ProductDetailsActivityFromIntent activity = openLink("OC0w?utm_source=chat");
        assertEquals("Bluetooth Speaker", activity.productName.getText().toString());
    }

    @Test
    public void linkedGroupPurchaseKeepsTheChosenVariant() throws Exception {
        String user = signIn("Rosa Lind");
        ProductDetailsActivityFromIntent activity = openLink("MS0w");
        ((View) ProductDetailsActivityTest.withText(activity.variantRecycler, "L").getParent()).performClick();
        settle();
        activity.groupCreateLayout.performClick();
        settle();
        // Red in L
        JSONArray cart = post("cart_list", "user_id", user, "is_group_purchase", "1").getJSONArray("list");
        assertEquals("102", cart.getJSONObject(0).getString("variation_option_ids"));
    }

    @Test
    public void videoPlaysAgainWhenTheScreenComesBack() {
        String link = server.baseUrl() + "/images/speaker.mp4";
        ActivityController<VideoPlayerActivity> screen = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(app, VideoPlayerActivity.class).putExtra("video_link", link)).setup();
        VideoPlayerActivity video = screen.get();
        // A full stop and restart cycle; afterwards the player must not be idle and must keep the
        // same media and play flag.
        screen.pause().stop().restart().resume();
        assertNotEquals(Player.STATE_IDLE, video.player.getPlaybackState());
        assertEquals(Uri.parse(link), video.player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(video.player.getPlayWhenReady());
        assertEquals(video.player, video.playerView.getPlayer());
        screen.pause().stop();
    }

    @Test
    public void trackChoiceOfDisabledOrDefaultIsChecked() {
        // The view's b and v check views are set directly; the handler is built on that view and
        // fed clicks on each.
        TrackSelectionView tracks = new TrackSelectionView();
        tracks.b = new CheckedTextView(app);
        tracks.v = new CheckedTextView(app);
        ClickHandler handler = new ClickHandler(tracks);
        handler.onClick(tracks.b);
        assertTrue(tracks.b.isChecked());
        assertFalse(tracks.v.isChecked());
        // Clicking v unchecks b and checks v, so the two behave as a choice of one.
        handler.onClick(tracks.v);
        assertFalse(tracks.b.isChecked());
        assertTrue(tracks.v.isChecked());
    }
}
