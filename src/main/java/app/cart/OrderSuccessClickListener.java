/*
 * Reacts to the two buttons of the order-success screen. Type 0 returns to ContainerActivity and
 * clears the screens above it. Any other type builds a share message holding a group link made
 * from the activity's product and group ids, plus an app store link built from the package name,
 * and offers it through the system chooser.
 */
package app.cart;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.obtenia.shopping.R;
import com.obtenia.shopping.cartAndCheckoutPage.OrderSuccessActivity;
import com.obtenia.shopping.container.ContainerActivity;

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
                Intent intent = new Intent(orderSuccessActivity, ContainerActivity.class);
                // CLEAR_TOP removes activities stacked above an existing ContainerActivity, so the
                // success screen does not stay on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                orderSuccessActivity.startActivity(intent);
                return;
            default:
                String packageName = orderSuccessActivity.getApplicationContext().getPackageName();
                // Example: productId "12" and groupId "7" give "12-7", which Base64 encodes as
                // "MTItNw==" and is appended to the link.
                String linkData = orderSuccessActivity.productId + "-" + orderSuccessActivity.groupId;
                StringBuilder builder = new StringBuilder("kendi grup bağlantım, sende güzel fiyatlar için katılmalısın.\nhttps://www.shop.example/");
                // NO_WRAP keeps the encoded text on one line so the link is not broken by a
                // newline.
                builder.append(Base64.encodeToString(linkData.getBytes(), Base64.NO_WRAP));
                String shareText = builder.toString() + "\n\nUygulamayı buradan indirebilirsin: https://play.google.com/store/apps/details?id=" + packageName;
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, orderSuccessActivity.productName);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                shareIntent.setType("text/plain");
                try {
                    // Only a missing handler is caught; it is logged and the click then does
                    // nothing visible.
                    orderSuccessActivity.startActivity(Intent.createChooser(shareIntent, orderSuccessActivity.getString(R.string.share_via)));
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
