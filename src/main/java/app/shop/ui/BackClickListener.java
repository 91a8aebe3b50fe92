package app.shop.ui;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow of the app's secondary screens: closes the owning screen. kind only tells the
 * screens apart; every kind does the same, and an owner that is not a screen is left alone.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public BackClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof Activity) {
            ((Activity) owner).finish();
        }
    }
}
