/*
 * Feeds data-only push messages straight into the app's messaging service and checks the
 * notifications it posts and the intents a tap would fire. push() snapshots the notification
 * manager, delivers one message, settles the looper and returns only the notifications that are
 * new. Each assertion therefore counts only what a single message produced, even after earlier
 * pushes in the same test. The cases are a signed-out user, order, product and link messages, and
 * a chat message whose badge on the main screen clears once the conversation opens.
 */
package com.obtenia.shopping.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.R;
import com.obtenia.shopping.container.ContainerActivity;
import com.obtenia.shopping.messages.ActivityChatMsg;
import com.obtenia.shopping.orderHistory.OrderHistoryActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushMessageTest extends AppTestBase {

    /** Hands the service a message as firebase-messaging would; the notifications it showed. */
    private List<Notification> push(String... keysAndValues) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> before = shadowOf(manager).getAllNotifications();
        RemoteMessage.Builder message = new RemoteMessage.Builder("shop@fcm.googleapis.com");
        // Arguments come in key, value pairs: the loop reads i + 1, so the count must be even.
        for (int i = 0; i < keysAndValues.length; i += 2) message.addData(keysAndValues[i], keysAndValues[i + 1]);
        // A fresh service is built and created for every call, and onMessageReceived is invoked
        // directly instead of going through the messaging library's delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
        settle();
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // removeAll drops every notification that existed before this push, leaving only the ones
        // this message added.
        shown.removeAll(before);
        return shown;
    }

    private static Intent tapped(Notification notification) {
        // The saved intent of the content PendingIntent is what a tap would start; Robolectric
        // records it without launching anything.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void eachKindShowsOneNotificationThatOpensItsScreen() throws Exception {
        // With no session the service posts nothing, so the list is empty.
        assertEquals("signed out: nothing shown", 0, push("title", "Delivered", "body", "x", "noty_type", "delivered").size());
        signIn("Ann Buyer");
        List<Notification> shown = push("title", "Order delivered", "body", "Your order has arrived", "noty_type", "delivered");
        assertEquals(1, shown.size());
        assertEquals("Order delivered", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(OrderHistoryActivity.class.getName(), tapped(shown.get(0)).getComponent().getClassName());

        // A new_product type with a product_id opens the details screen for that id; the image URL
        // points at the test server.
        shown = push("title", "New product", "body", "Chef knife", "noty_type", "new_product", "product_id", "5",
                "image", server.baseUrl() + "/images/red.png");
        assertEquals(1, shown.size());
        Intent product = tapped(shown.get(0));
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("5", product.getStringExtra("product_id"));

        // No noty_type, only a link: the tap becomes a VIEW intent on that link.
        shown = push("title", "Sale", "body", "Half price", "link", "https://shop.example/sale");
        assertEquals(1, shown.size());
        assertEquals(Intent.ACTION_VIEW, tapped(shown.get(0)).getAction());
        assertEquals("https://shop.example/sale", tapped(shown.get(0)).getDataString());
    }

    @Test
    public void chatMessageShowsOneNotificationAndBadgeUntilTheConversationOpens() throws Exception {
        signIn("Ann Buyer");
        // The container is built and resumed first, so the chat push's badge broadcast has a live
        // receiver.
        ActivityController<ContainerActivity> controller =
                Robolectric.buildActivity(ContainerActivity.class, new Intent(app, ContainerActivity.class)).setup();
        ContainerActivity main = controller.get();
        List<Notification> shown = push("title", "Nordic Goods", "body", "Still interested?",
                "chat", "{\"sender_id\":\"1\",\"sender_full_name\":\"Nordic Goods\",\"message\":\"Still interested?\"}");
        assertEquals(1, shown.size());
        assertEquals("Still interested?", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        Intent chat = tapped(shown.get(0));
        assertEquals(ActivityChatMsg.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("seller_id"));
        assertEquals("Nordic Goods", chat.getStringExtra("seller_name"));
        // After one chat push, the chat tab shows 1.
        assertTrue(showsText(main.findViewById(R.id.chat), "1"));

        launch(ActivityChatMsg.class, chat);
        // Opening the conversation resets the stored counter to 0; the default of -1 tells a
        // missing key apart from a reset.
        assertEquals(0, app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).getInt("notification_badge_counter", -1));
        // Pausing and resuming makes the container read the counter again; with 0 the badge view
        // is removed, so it cannot be found.
        controller.pause().resume();
        assertNull("badge cleared on return", main.findViewById(R.id.notifications_badge));

        // A message from another seller: the first notification still opens the first seller's chat.
        push("title", "Bavarian Crafts", "body", "Hello", "chat",
                "{\"sender_id\":\"5\",\"sender_full_name\":\"Bavarian Crafts\",\"message\":\"Hello\"}");
        // The first notification's saved intent is unchanged by a later notification from a
        // different sender.
        assertEquals("1", tapped(shown.get(0)).getStringExtra("seller_id"));
    }
}
