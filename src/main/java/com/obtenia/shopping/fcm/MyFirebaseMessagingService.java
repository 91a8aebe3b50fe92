/*
 * Handles incoming Firebase Cloud Messaging messages for a logged-in user and turns their data
 * payload into system notifications. onMessageReceived picks the activity that a tap opens from
 * "noty_type" and "link", and passes any message without a "chat" key to showNotification. A
 * message carrying "chat" is broadcast to the "chat_screen" and "container_screen" receivers and
 * shown through showChatNotification, which opens ActivityChatMsg for the sender. Both builders
 * use the same vibration pattern, default sound, green colour and high priority. On Android 8 and
 * later both create the channel before posting. Notification IDs come from the current time, so
 * each message gets its own entry.
 */
package com.obtenia.shopping.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.base.UserSession;

import app.channels.ChannelFactory;

import app.receivers.NotificationReceiver;

import app.shop.ui.ChannelHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obtenia.shopping.R;
import com.obtenia.shopping.messages.ActivityChatMsg;
import com.obtenia.shopping.orderHistory.OrderHistoryActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.splash.SplashActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Static and starts at a literal. Every received message that passes the login check
     * overwrites it with the string resource, and both builders post on it.
     */
    public static String channelId = "Mube_Channel";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        UserSession preferences = new UserSession(this.getApplicationContext());
        // A message arriving while no user is logged in is dropped completely, with no
        // notification and no broadcast.
        if (!preferences.isLoggedIn())
            return;

        channelId = getString(R.string.default_notification_channel_id);

        Log.e("Notifi", "RemoteMessage: " + remoteMessage);

        if (remoteMessage.getNotification() != null) {
            Log.e("Notifi", "RemoteMessage: " + remoteMessage.getNotification().getTitle());
            Log.e("Notifi", "RemoteMessage: " + remoteMessage.getNotification().getBody());
        }

        // Only the data payload drives notifications and broadcasts. The notification part is
        // logged and nothing more.
        if (remoteMessage.getData().size() > 0) {
            Log.e("Notifi", "Data Payload: " + remoteMessage.getData().toString());

            String message = null, title = null, image = null, link = null;
            message = remoteMessage.getData().getOrDefault("body", null);
            title = remoteMessage.getData().getOrDefault("title", null);
            image = remoteMessage.getData().getOrDefault("image", null);
            link = remoteMessage.getData().getOrDefault("link", null);

            String notyType = null;

            try {
                notyType = remoteMessage.getData().getOrDefault("noty_type", null);
                // A missing type becomes "" so that the equals checks below cannot throw.
                if (notyType == null)
                    notyType = "";

                try {
                    Intent intent = new Intent(MyFirebaseMessagingService.this, SplashActivity.class);
                    try {
                        // Checked in order: "delivered" opens order history, "new_product" opens
                        // product details, then a non-empty link opens a view intent, and
                        // otherwise the splash screen. Example: noty_type "new_product" with
                        // product_id "42" opens ProductDetailsActivity with extra product_id "42".
                        // A missing product_id is passed on as null.
                        if (notyType.equals("delivered")) {
                            intent = new Intent(MyFirebaseMessagingService.this, OrderHistoryActivity.class);
                        } else if (notyType.equals("new_product")) {
                            String product_id = remoteMessage.getData().getOrDefault("product_id", null);
                            intent = new Intent(MyFirebaseMessagingService.this, ProductDetailsActivity.class);
                            intent.putExtra("product_id", product_id);
                            Log.e("Notifi", "product_id: " + product_id);
                        } else if (!TextUtils.isEmpty(link)) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        } else {
                            intent = new Intent(MyFirebaseMessagingService.this, SplashActivity.class);
                        }

                        // A chat message gets only the chat notification below.
                        if (!remoteMessage.getData().containsKey("chat")) showNotification(title, message, image, intent);
                    }catch (Exception ex){ex.printStackTrace();}
                }catch (Exception ex){ex.printStackTrace();}
                // Still reached when building the normal notification failed, because the inner
                // catches swallow those exceptions.
                String data = null;
                data = remoteMessage.getData().getOrDefault("chat", null);
                if (data != null) {
                    // Both broadcasts carry the raw chat JSON string under "chat_data". One goes
                    // to an open chat screen and one to the container screen.
                    getApplicationContext().sendBroadcast(new Intent("chat_screen").putExtra("chat_data", data));
                    getApplicationContext().sendBroadcast(new Intent("container_screen").putExtra("chat_data", data));

                    // The title and body from the same data payload are reused for the chat
                    // notification.
                    showChatNotification(title, message, data);


                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    }

    @Override
    public void onDeletedMessages() {

    }

    public void e() {

    }

    /**
     * Reads sender_id and sender_full_name from the chat JSON. optString gives "" for a missing
     * key, and a parse failure leaves both values as "", so the intent is still built.
     */
    public void showChatNotification(String title, String message, String data) {
        Intent intent = null;

        String sellerFullName = "";
        String sellerUid = "";
        try {
            JSONObject jsonObject = new JSONObject(data);

            sellerUid = jsonObject.optString("sender_id");
            sellerFullName = jsonObject.optString("sender_full_name");

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        intent = new Intent(MyFirebaseMessagingService.this, ActivityChatMsg.class);
        intent.putExtra("seller_id", sellerUid);
        intent.putExtra("seller_name", sellerFullName);
        intent.putExtra("from", "fcm");
        // If ActivityChatMsg is already in the task, the activities above it are cleared instead
        // of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // One request code per seller, so a later seller's message does not rewrite an earlier notification's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, sellerUid.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Alternating wait and vibrate times in ms: wait 0, vibrate 300, pause 200, vibrate 300,
        // pause 500, vibrate 300.
        long[] pattern = new long[]{0, 300L, 200L, 300L, 500L, 300L};

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        //RemoteViews
        RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.notification_collapsed);
        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_expanded);

        // Content Link Intent
        Intent notificationIntent = new Intent(this, NotificationReceiver.class);
        // A request code taken from the current time keeps this broadcast PendingIntent separate
        // from earlier ones.
        PendingIntent actionIntent = PendingIntent.getBroadcast(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_IMMUTABLE);


        collapsedView.setTextViewText(R.id.text_view_collapsed_1, message);
        expandedView.setImageViewResource(R.id.image_view_expanded, R.mipmap.logo_mube);
        expandedView.setOnClickPendingIntent(R.id.image_view_expanded, actionIntent);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Posts on the static channelId that onMessageReceived set just before.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

        notificationBuilder.setSmallIcon(R.mipmap.logo_mube);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setVibrate(pattern);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.app_green));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setAutoCancel(true);

        Notification notification = notificationBuilder.build();

        /**
         * This is for android oreo and above
         * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Once a channel exists, creating it again on Android updates only user-facing fields
            // such as the description. The sound and vibration given here take effect only on its
            // first creation.
            ChannelHelper.ensureChannel();
            NotificationChannel channel = ChannelFactory.create(channelId);

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build();

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            channel.setSound(defaultSoundUri, attributes);
            channel.setDescription(message);
            channel.setVibrationPattern(pattern);

            notificationManager.createNotificationChannel(channel);
        }

        // The cast keeps the low 32 bits of the millisecond clock, so messages posted at different
        // milliseconds get different IDs and do not replace each other.
        notificationManager.notify((int) System.currentTimeMillis() /* ID of notification */, notification);
    }

    /**
     * The caller supplies the tap intent. title, message and image may each be null, because they
     * come straight from the data payload.
     */
    public void showNotification(String title, String message, String image, Intent intent) {

        PendingIntent pendingIntent = null;

        // From API 31 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is set.
        // Below that, FLAG_ONE_SHOT lets the intent fire only once. A time-based request code
        // keeps FLAG_UPDATE_CURRENT from rewriting the extras of an earlier notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }


        long[] pattern = new long[]{0, 300L, 200L, 300L, 500L, 300L};

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        //RemoteViews
        RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.notification_collapsed);
        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_expanded);


        collapsedView.setTextViewText(R.id.text_view_collapsed_1, message);
        expandedView.setImageViewResource(R.id.image_view_expanded, R.mipmap.logo_mube);
        expandedView.setOnClickPendingIntent(R.id.image_view_expanded, pendingIntent);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        Notification notification = null;
        // Without an image URL the body is shown as big text. Otherwise the picture is fetched and
        // shown in big-picture style.
        if (image == null) {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

            notificationBuilder.setSmallIcon(R.mipmap.logo_mube);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.logo_mube));
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setVibrate(pattern);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.app_green));
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setAutoCancel(true);

            notification = notificationBuilder.build();
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

            notificationBuilder.setSmallIcon(R.mipmap.logo_mube);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.logo_mube));
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);


            // Download the picture shown in the expanded notification
            Bitmap bitmap = null;
            // The download runs synchronously inside message handling. Any failure is printed and
            // leaves bitmap null, and the notification is still posted. try-with-resources closes
            // the stream before finally disconnects.
            try {
                URL url = new URL(image);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                try (InputStream input = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(input);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception ex) {

                ex.printStackTrace();
            }


            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bitmap);
            notificationBuilder.setStyle(bigPictureStyle);
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setVibrate(pattern);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.app_green));
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setAutoCancel(true);

            notification = notificationBuilder.build();
        }

        /**
         * This is for android oreo and above
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelHelper.ensureChannel();
            // Takes the channel id from the resource directly. It is the same value that
            // onMessageReceived placed in channelId, which the builder used.
            NotificationChannel channel = ChannelFactory.create(getString(R.string.default_notification_channel_id));

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build();

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            channel.setSound(defaultSoundUri, attributes);
            channel.setDescription(message);
            channel.setVibrationPattern(pattern);

            notificationManager.createNotificationChannel(channel);
        }

        // Like the chat path, this uses a time-derived ID, so separate messages stay as separate
        // notifications.
        notificationManager.notify((int) System.currentTimeMillis() /* ID of notification */, notification);
    }
}
