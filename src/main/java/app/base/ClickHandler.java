/*
 * Routes clicks from several kinds of views through one listener. The kind, fixed at construction,
 * picks the branch and the type that target is cast to, so a kind that does not match target
 * throws ClassCastException. The branches handle dialog buttons, toolbar collapse, card-form
 * payment, track selection, a date picker's selector and navigation items. Kind 5 and any unknown
 * kind take the navigation branch.
 */
package app.base;

import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;

import payment.PayButtonListener;
import com.craftman.cardform.Card;
import com.craftman.cardform.OnPayBtnClickListner;
import com.craftman.cardform.CardForm;
import tracks.TrackSelectionView;
import app.network.PostRequest;
import com.google.android.material.datepicker.k_2;
import com.obtenia.shopping.cartAndCheckoutPage.PaymentActivityOwn;
import handlers.CardPaymentCallback;
import menuitem.ExpandableItem;
import navigation.NavigationItemView;
import navigation.NavigationMenuView;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ClickHandler implements View.OnClickListener {
    public int kind;
    public final Object target;

    public void onClick(View view) {
        Object owner = this.target;
        switch (kind) {
            case 0:
                DialogController controller = (DialogController) owner;
                Message message = null;
                // Message.obtain copies the button's stored message, so the stored template stays
                // reusable after the copy is sent; a button with no stored message sends nothing
                // here.
                if (view == controller.firstButton && controller.firstButtonMessage != null) {
                    message = Message.obtain(controller.firstButtonMessage);
                } else if (view == controller.secondButton && controller.secondButtonMessage != null) {
                    message = Message.obtain(controller.secondButtonMessage);
                } else if (view == controller.thirdButton && controller.thirdButtonMessage != null) {
                    message = Message.obtain(controller.thirdButtonMessage);
                }

                if (message != null) {
                    message.sendToTarget();
                }

                // Whichever button was hit, even one with no message, the controller's handler
                // then receives message 1 carrying the dialog.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 1:
                Toolbar toolbar = (Toolbar)owner;
                toolbar.collapseActionView();

                return;
            case 2:
                CardForm cardForm = (CardForm) owner;
                // Empty fields are checked in form order, and only the first empty one gets its
                // error before returning; later fields keep their current state.
                if (TextUtils.isEmpty(cardForm.holderNameField.getText())) {
                    cardForm.holderNameField.setError(cardForm.holderNameError);
                    return;
                } else if (TextUtils.isEmpty(cardForm.numberField.getText())) {
                    cardForm.numberField.setError(cardForm.numberError);
                    return;
                } else if (TextUtils.isEmpty(cardForm.expiryField.getText())) {
                    cardForm.expiryField.setError(cardForm.expiryError);
                    return;
                } else if (TextUtils.isEmpty(cardForm.cvvField.getText())) {
                    cardForm.cvvField.setError(cardForm.cvvError);
                    return;
                }

                final Card card = cardForm.getCard();

                // The three validity checks run independently, so every invalid field is marked at
                // once; none of them clears an error set earlier.
                if (!card.isNumberValid()) {
                    cardForm.numberField.setError(cardForm.numberError);
                }

                if (!card.isExpiryValid()) {
                    cardForm.expiryField.setError(cardForm.expiryError);
                }

                if (!card.isCvvValid()) {
                    cardForm.cvvField.setError(cardForm.cvvError);
                }

                boolean isValid;

                // A null CVV leaves CVV validity out of the decision, so a card with a valid
                // number and expiry passes; otherwise an invalid CVV also blocks payment.
                if (card.cvv == null) {
                    isValid = card.isNumberValid() && card.isExpiryValid();
                } else {
                    isValid = card.isNumberValid() && card.isExpiryValid() && card.isCvvValid();
                }

                if (isValid) {
                    OnPayBtnClickListner l = cardForm.getPayBtnClickListner();
                    Card submitted = cardForm.getCard();
                    // The listener must be the payment screen's PayButtonListener, otherwise the
                    // cast throws.
                    PaymentActivityOwn activity = ((PayButtonListener) l).owner;
                    // Card details go in as strings; month and year pass through String.valueOf,
                    // so a month of 7 becomes "7" with no padding.
                    HashMap map = new HashMap();
                    map.put("user_id", UserSession.getUserId());
                    map.put("order_id", activity.orderId);
                    map.put("cardHolderName", submitted.holderName);
                    map.put("cardNumber", submitted.number);
                    map.put("expireMonth", String.valueOf(submitted.expiryMonth));
                    map.put("expireYear", String.valueOf(submitted.expiryYear));
                    map.put("cvv", submitted.cvv);
                    // Constructs the post request for the payment endpoint, passing the activity
                    // and a CardPaymentCallback with code 26; when validation fails, no request is
                    // created.
                    new PostRequest(activity, "https://store.example/Api/card_payment", map, true, new CardPaymentCallback(activity, 26));
                }
                return;
            case 3:
                TrackSelectionView trackView = (TrackSelectionView)owner;
                boolean defaultChecked = true;
                SparseArray w = trackView.w;
                // Clicking b sets z and clears w; clicking v clears both z and w. After either
                // click, b shows z, and v is checked only when z is false and w is empty.
                if (view == trackView.b) {
                    trackView.z = true;
                    w.clear();
                } else if (view == trackView.v) {
                    trackView.z = false;
                    w.clear();
                } else {
                    trackView.z = false;
                    Object tag = view.getTag();
                    Intrinsics.checkNotNull(tag);
                    throw null;
                }

                trackView.b.setChecked(trackView.z);
                CheckedTextView tv = trackView.v;
                if (trackView.z || w.size() != 0) {
                    defaultChecked = false;
                }

                tv.setChecked(defaultChecked);
                return;
            case 4:
                k_2 picker = (k_2)owner;
                int selector = picker.calendarSelector;
                // Switches calendarSelector between 2 and 1. Any other value does nothing.
                if (selector == 2) {
                    picker.setSelector(1);
                    return;
                } else {
                    if (selector == 1) {
                        picker.setSelector(2);
                    }
                    return;
                }
            case 5:
            default:
                // The clicked view must be a NavigationItemView; its item data goes to the menu's
                // performItemAction with flag 0.
                ExpandableItem itemData = ((NavigationItemView)view).getItemData();
                NavigationMenuView menuView = (NavigationMenuView)owner;
                // When the menu reports the action as not performed, the item is marked checked
                // instead.
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
        }
    }

    /**
     * The kind must match the type of target as onClick casts it.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Shortcut constructor that fixes kind 3 for track-selection views.
     */
    public ClickHandler(TrackSelectionView view) {
        this.target = view;
        this.kind = 3;
    }
}
