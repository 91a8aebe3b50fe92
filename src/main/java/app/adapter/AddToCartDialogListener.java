/*
 * Click handler for the add-to-cart dialog's buttons. It dismisses the dialog, then asks the
 * product details screen to add the product to the cart. Action 0 uses the "buy_now" mode and any
 * other action uses "just_add".
 */
package app.adapter;

import android.view.View;

import app.base.AppAlertDialog;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;

public final class AddToCartDialogListener implements View.OnClickListener {
    private final int action;

    private final AppAlertDialog dialog;
    private final ProductDetailsActivity activity;

    public AddToCartDialogListener(ProductDetailsActivity activity, AppAlertDialog alertDialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                activity.addToCart("buy_now");
                return;
            default:
                dialog.dismiss();
                activity.addToCart("just_add");

        }

    }
}
