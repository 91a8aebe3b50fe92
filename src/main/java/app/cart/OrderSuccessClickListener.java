package app.cart;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.obtenia.shopping.R;
import com.obtenia.shopping.cartAndCheckoutPage.OrderSuccessActivity;
import com.obtenia.shopping.container.ContainerActivity;

/**
 * Type 0 goes home; any other value shares the group link.
 */
public final class OrderSuccessClickListener implements View.OnClickListener {
    // 0 returns to the main screen, any other value shares the group link.
    public final int type;
    public final OrderSuccessActivity activity;

    public OrderSuccessClickListener(OrderSuccessActivity orderSuccessActivity, int type) {
        this.type = type;
        this.activity = orderSuccessActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        OrderSuccessActivity orderSuccessActivity = this.activity;
        switch (type) {
            case 0:
                orderSuccessActivity.getClass();
                Intent intent = new Intent(orderSuccessActivity, (Class<?>) ContainerActivity.class);
                // CLEAR_TOP with NEW_TASK returns to an existing ContainerActivity and removes the
                // screens above it, including this one.
                intent.addFlags(67108864);
                intent.addFlags(268435456);
                orderSuccessActivity.startActivity(intent);
                return;
            default:
                String packageName = orderSuccessActivity.getApplicationContext().getPackageName();
                String linkData = orderSuccessActivity.productId + "-" + orderSuccessActivity.groupId;
                StringBuilder builder = new StringBuilder("kendi grup bağlantım, sende güzel fiyatlar için katılmalısın.\nhttps://www.shop.example/");
                // The link carries productId-groupId in Base64, with flag 2 (NO_WRAP) keeping it
                // on one line. For example, "12-7" becomes "MTItNw==".
                builder.append(Base64.encodeToString(linkData.getBytes(), 2));
                // The store link uses the running package name, so it always points at this app's
                // own listing.
                String shareText = builder.toString() + "\n\nUygulamayı buradan indirebilirsin: https://play.google.com/store/apps/details?id=" + packageName;
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                intent2.putExtra("android.intent.extra.SUBJECT", orderSuccessActivity.productName);
                intent2.putExtra("android.intent.extra.TEXT", shareText);
                intent2.setType("text/plain");
                try {
                    orderSuccessActivity.startActivity(Intent.createChooser(intent2, orderSuccessActivity.getString(R.string.share_via)));
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
