package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.chat.ChatMessage;

import com.obtenia.shopping.messages.ActivityChatMsg;

import org.json.JSONObject;

/**
 * Receives the "chat_screen" broadcast that the push service sends for a chat message (extra
 * chat_data, the message's JSON) while a conversation is open (kind 6): a message from the seller
 * of that conversation is added to its list as theirs and the list scrolls to it.
 */
public final class ChatReceiver extends BroadcastReceiver {
    public final ActivityChatMsg activity;
    public final int kind;

    public ChatReceiver(ActivityChatMsg activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getStringExtra("chat_data");
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            String senderId = json.optString("sender_id");
            if (activity.sellerId != null && !activity.sellerId.equals(senderId)) {
                return;
            }
            ChatMessage message = new ChatMessage();
            message.text = json.optString("message");
            message.createdAt = json.optString("modifiedOn", json.optString("addedOn"));
            message.mine = false;
            activity.messages.add(message);
            activity.chatAdapter.notifyDataSetChanged();
            activity.chatRecycler.scrollToPosition(activity.chatAdapter.getItemCount() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
