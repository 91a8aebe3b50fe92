/*
 * Opens an account-menu screen or action for the row index fixed at construction. onClick switches
 * on that index: most rows start an activity, one logs out, and index 0 builds a profile dialog.
 * That dialog loads the session's name, phone and image, hands its preview view to the fragment
 * and clears the fragment's avatarFile. It then leaves photo picking to PickerDialogClickListener
 * and saving to the fragment's uploadProfile.
 */
package app.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.adapters.PickerDialogClickListener;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;
import com.obtenia.shopping.followed.FollowedShopActivity;
import com.obtenia.shopping.login.LoginActivity;
import com.obtenia.shopping.myOrder.MyOrderActivity;
import com.obtenia.shopping.orderHistory.OrderHistoryActivity;
import com.obtenia.shopping.refund.RefundActivity;
import com.obtenia.shopping.settings.SettingsActivity;
import com.obtenia.shopping.shippingAddress.ShippingAddressActivity;
import com.obtenia.shopping.wishlist.WishlistActivity;

/**
 * The account tab's menu, one index per row (see AccountFragment): 0 edits the profile in a
 * dialog (name, phone and a photo from the camera or the gallery, saved with uploadProfile), 1 and
 * 2 open my orders, 3 the wishlist, 4 the followed shops, 5 the order history, 6 the shipping
 * addresses, 7 the refunds, 8 logs out (clears the session and opens log-in) and 9 the settings.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final int index;

    public ProfileClickListener(AccountFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Class<?> screen;
        // Any index above 8, or below 0, falls through to default and opens the settings.
        switch (index) {
            case 0:
                showEditDialog();
                return;
            // Rows 1 and 2 share one target, so both open the same orders screen.
            case 1:
            case 2:
                screen = MyOrderActivity.class;
                break;
            case 3:
                screen = WishlistActivity.class;
                break;
            case 4:
                screen = FollowedShopActivity.class;
                break;
            case 5:
                screen = OrderHistoryActivity.class;
                break;
            case 6:
                screen = ShippingAddressActivity.class;
                break;
            case 7:
                screen = RefundActivity.class;
                break;
            case 8:
                // The session is cleared before the log-in screen starts, so log-in never sees the
                // old values.
                fragment.session.editor.clear().commit();
                Intent login = new Intent(fragment.requireActivity(), LoginActivity.class);
                // NEW_TASK with CLEAR_TASK drops the whole back stack, so Back from log-in cannot
                // return to the account screens.
                login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.startActivity(login);
                fragment.requireActivity().finish();
                return;
            default:
                screen = SettingsActivity.class;
                break;
        }
        // Reached only through a break; rows 0 and 8 return before it and start nothing here.
        fragment.startActivity(new Intent(fragment.requireActivity(), screen));
    }

    /**
     * The profile dialog: the avatar preview (the picked photo lands in it through
     * AccountFragment.saveScaledBitmap), name and phone filled from the session.
     */
    private void showEditDialog() {
        Dialog dialog = new Dialog(fragment.requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_profile);
        RoundedImageView preview = dialog.findViewById(R.id.user_image);
        TextView changePhoto = dialog.findViewById(R.id.tv_change_photo);
        TextInputEditText nameInput = dialog.findViewById(R.id.input_name);
        TextInputEditText phoneInput = dialog.findViewById(R.id.input_phone);
        // Fields open with the stored values, so saving without edits resends the same name and
        // phone.
        nameInput.setText(fragment.session.getString("Fname"));
        phoneInput.setText(fragment.session.getString("phone_number"));
        Glide.with(fragment.requireActivity()).load(fragment.session.getString("user_image"))
                .placeholder(R.drawable.man).error(R.drawable.man).into(preview);
        // The fragment keeps this preview view, so a later photo pick is shown in the open dialog.
        fragment.previewImage = preview;
        // Cleared on every opening, so a file chosen in an earlier dialog does not carry into this
        // one.
        fragment.avatarFile = null;
        changePhoto.setOnClickListener(v -> new AlertDialog.Builder(fragment.requireActivity())
                .setItems(new CharSequence[]{fragment.getString(R.string.capture_image),
                        fragment.getString(R.string.choose_from_gallery), fragment.getString(R.string.cancel)},
                        new PickerDialogClickListener(fragment, 1))
                .show());
        dialog.findViewById(R.id.btn_save).setOnClickListener(v -> {
            // Both values are trimmed first, and the dialog is dismissed as soon as uploadProfile
            // returns.
            fragment.uploadProfile(nameInput.getText().toString().trim(), phoneInput.getText().toString().trim());
            dialog.dismiss();
        });
        dialog.show();
    }
}
