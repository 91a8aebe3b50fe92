package payment;

import com.craftman.cardform.OnPayBtnClickListner;
import com.obtenia.shopping.cartAndCheckoutPage.PaymentActivityOwn;

/**
 * The card form's pay listener on the card payment screen: the form's pay handler
 * (app.base.ClickHandler kind 2) checks the card and sends it for the order of {@link #owner}.
 * kind 10 is the only kind the app makes.
 */
public final class PayButtonListener implements OnPayBtnClickListner {
    public final PaymentActivityOwn owner;
    public final int kind;

    public PayButtonListener(PaymentActivityOwn owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
