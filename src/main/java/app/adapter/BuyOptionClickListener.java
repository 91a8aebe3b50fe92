/*
 * Handles a tap on one of the purchase dialog's two choices: it closes the dialog, then asks the
 * product screen to add the product to the cart, passing the tag "buy_now" when kind is 0 and
 * "just_add" for every other kind.
 */
package app.adapter;

import android.view.View;

import app.base.AppAlertDialog;

import com.obtenia.shopping.productDetails.ProductDetailsActivityFromIntent;

public final class BuyOptionClickListener implements View.OnClickListener {

    public final int kind;
    public final ProductDetailsActivityFromIntent activity;
    public final AppAlertDialog dialog;

    public BuyOptionClickListener(ProductDetailsActivityFromIntent activity, AppAlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // getClass() only forces a NullPointerException here when activity is null.
                this.activity.getClass();
                this.dialog.dismiss();
                this.activity.addToCart("buy_now");
                return;
            default:
                this.activity.getClass();
                this.dialog.dismiss();
                this.activity.addToCart("just_add");
                return;
        }
    }
}
