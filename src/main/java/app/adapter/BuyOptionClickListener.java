package app.adapter;

import android.view.View;

import app.base.AppAlertDialog;

import com.obtenia.shopping.productDetails.ProductDetailsActivityFromIntent;

/**
 * kind 0 is "buy now" and any other value is "add to cart". The dialog is dismissed before
 * addToCart runs.
 */
public final class BuyOptionClickListener implements View.OnClickListener {

    public final int kind;
    public final ProductDetailsActivityFromIntent product;
    public final AppAlertDialog dialog;

    public BuyOptionClickListener(ProductDetailsActivityFromIntent context, AppAlertDialog obj, int i) {
        this.kind = i;
        this.product = context;
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                String shareImageUri = ProductDetailsActivityFromIntent.shareImageUri;
                this.product.getClass();
                this.dialog.dismiss();
                this.product.addToCart("buy_now");
                return;
            default:
                String shareImageUri2 = ProductDetailsActivityFromIntent.shareImageUri;
                this.product.getClass();
                this.dialog.dismiss();
                this.product.addToCart("just_add");
                return;
        }
    }
}
