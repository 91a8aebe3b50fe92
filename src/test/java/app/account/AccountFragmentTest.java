/*
 * Drives the account tab of the container screen under Robolectric against the test shop server.
 * Each test starts from a freshly registered user whose session, language and phone number sit in
 * the "shop_session" preferences before the container activity is launched. The setup then waits
 * for the first tab's content, taps the account tab and waits for the user's name, so every test
 * begins on the profile view. The tests cover the profile edit dialog with a gallery photo, the
 * spinner closing when the server cannot be reached, and each menu row starting its own screen
 * before log-out ends the session.
 */
package app.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.R;
import com.obtenia.shopping.container.ContainerActivity;
import com.obtenia.shopping.followed.FollowedShopActivity;
import com.obtenia.shopping.login.LoginActivity;
import com.obtenia.shopping.myOrder.MyOrderActivity;
import com.obtenia.shopping.orderHistory.OrderHistoryActivity;
import com.obtenia.shopping.refund.RefundActivity;
import com.obtenia.shopping.settings.SettingsActivity;
import com.obtenia.shopping.shippingAddress.ShippingAddressActivity;
import com.obtenia.shopping.wishlist.WishlistActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account tab: the profile and its editing, the menu rows, log-out. */
public class AccountFragmentTest extends AppTestBase {
    /**
     * The user id the server returned at sign-in; it is used to read the saved profile back from
     * the server.
     */
    private String me;
    private ContainerActivity activity;
    private View root;

    @Before
    public void openAccountTab() throws Exception {
        me = signIn("Ada Lovelace");
        // Written after signIn and before launch so the container starts in English and shows this
        // phone number; commit writes synchronously, so the values are stored before the activity
        // reads them.
        app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).edit().putString("language", "en").putString("phone_number", "4930123").commit();
        activity = launch(ContainerActivity.class, new Intent(app, ContainerActivity.class));
        root = activity.getWindow().getDecorView();
        // The account tab is tapped only after the first tab shows "Books", that is, once the
        // container's first requests have come back.
        assertTrue(waitFor(() -> showsText(root, "Books")));
        activity.findViewById(R.id.account).performClick();
        assertTrue(waitFor(() -> showsText(root, "Ada Lovelace")));
    }

    @Test
    public void profileEditWithPhotoIsSaved() throws Exception {
        assertTrue(showsText(root, "4930123"));
        activity.findViewById(R.id.iv_edit).performClick();
        // The pencil icon opens the edit dialog, which is the newest dialog at this point.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_name)).setText("Ada King");
        ((EditText) dialog.findViewById(R.id.input_phone)).setText("4930777");
        dialog.findViewById(R.id.tv_change_photo).performClick();
        // The photo link opens a list dialog, and item 1 is the choice that starts a gallery pick,
        // as the ACTION_PICK check below shows.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker.getListView()).performItemClick(1);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A real 40 by 50 red PNG in the cache directory serves as the picked image, so the app
        // decodes and uploads an actual bitmap from the file URI returned below.
        File photo = new File(app.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is matched to the intent the activity started, so its result handling gets
        // RESULT_OK with the photo's URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        dialog.findViewById(R.id.btn_save).performClick();

        assertTrue(waitFor(() -> showsText(root, "Ada King")));
        assertEquals("Profile updated successfully", latestToast());
        assertTrue(showsText(root, "4930777"));
        // Reading the profile back from the server shows the save reached it and not only the
        // screen; a non-empty profile_image means the photo went up with the name.
        JSONObject user = post("user_profile_details", "user_id", me).getJSONObject("user_details");
        assertEquals("Ada King", user.getString("full_name"));
        assertFalse(user.getString("profile_image").isEmpty());
    }

    @Test
    public void profileSaveWithoutAConnectionClosesTheSpinner() {
        activity.findViewById(R.id.iv_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_name)).setText("Ada King");
        // Nothing listens on port 1 of the loopback address, so the save request fails fast. The
        // finally block restores the shared address, since a system property outlives this test
        // and the other tests in the class.
        System.setProperty("shop.server", "http://127.0.0.1:1");
        try {
            dialog.findViewById(R.id.btn_save).performClick();
            Dialog hud = ShadowDialog.getLatestDialog();
            // The save shows a progress dialog distinct from the edit dialog, and the wait then
            // requires the failure path to dismiss it.
            assertTrue(hud != dialog && hud.isShowing());
            assertTrue(waitFor(() -> !hud.isShowing()));
        } finally {
            System.setProperty("shop.server", server.baseUrl());
        }
        // The old name is still shown, because the failed save changed nothing on screen.
        assertTrue(showsText(root, "Ada Lovelace"));
    }

    @Test
    public void menuRowsOpenTheirScreensAndLogOutClearsTheSession() {
        // rows and screens are parallel arrays: the row at index i must start the activity at the
        // same index, so a change to one array needs the same change to the other.
        int[] rows = {R.id.rl_pending_payment, R.id.ll_wishlist, R.id.ll_followed, R.id.ll_history,
                R.id.ll_manage_address, R.id.ll_refund, R.id.ll_settings};
        Class<?>[] screens = {MyOrderActivity.class, WishlistActivity.class, FollowedShopActivity.class,
                OrderHistoryActivity.class, ShippingAddressActivity.class, RefundActivity.class, SettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }

        // Log-out comes last because it finishes the container activity that the row taps above
        // depend on.
        activity.findViewById(R.id.linear_logout).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).contains("id"));
    }
}
