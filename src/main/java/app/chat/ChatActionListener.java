/*
 * Handles clicks on the chat screen, with the action number fixed at construction. Action 0 closes
 * the chat and opens the container screen first when the chat was opened from "fcm". Every other
 * action sends the typed message. A send adds the message to the visible list at once, scrolls to
 * it, hands the details to a PostRequest and clears the input.
 */
package app.chat;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.base.UserSession;
import app.shop.ui.TaskDispatcher;

import app.network.PostRequest;
import com.obtenia.shopping.R;
import com.obtenia.shopping.container.ContainerActivity;
import com.obtenia.shopping.messages.ActivityChatMsg;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class ChatActionListener implements View.OnClickListener {
    public final int action;
    public final ActivityChatMsg activity;

    public ChatActionListener(ActivityChatMsg activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.action;
        ActivityChatMsg chatActivity = this.activity;

        switch (actionId) {

            // Back action: fromScreen is compared safely, so a null value simply skips the
            // container launch.
            case 0:
                // fromScreen is null when the extras lack "from". For "fcm" the container activity is started
                // before the chat finishes.
                if ("fcm".equals(chatActivity.fromScreen)) {
                    Intent homeIntent = new Intent(chatActivity, ContainerActivity.class);
                    chatActivity.startActivity(homeIntent);
                }
                chatActivity.finish();
                break;

            default:
                String typedMessage = chatActivity.messageInput.getText().toString().trim();

                // Whitespace-only input counts as empty, so "   " shows the toast and nothing is
                // added or sent.
                if (typedMessage.length() == 0) {
                    Toast.makeText(
                            chatActivity.getApplicationContext(),
                            chatActivity.getString(R.string.enter_your_message),
                            Toast.LENGTH_SHORT
                    ).show();
                    break;
                }

                ChatMessage outgoingMessage = new ChatMessage();
                chatActivity.session.getClass();
                UserSession.getUserId();

                // The untrimmed input is stored and sent. Trimming is used only for the empty
                // check.
                outgoingMessage.text = chatActivity.messageInput.getText().toString();
                outgoingMessage.mine = true;

                Date currentTime = Calendar.getInstance().getTime();
                System.out.println("Current time => " + currentTime);

                // A zero-padded 24-hour pattern with English digits, so the text does not vary
                // with the device locale.
                SimpleDateFormat dateFormat =
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

                outgoingMessage.createdAt = dateFormat.format(currentTime);

                // The message appears before any server reply. Nothing here takes it back if the
                // request later fails.
                chatActivity.messages.add(outgoingMessage);
                chatActivity.chatAdapter.notifyDataSetChanged();

                // Scrolls to the last row, so with 5 items the position is 4.
                int lastIndex = chatActivity.chatAdapter.getItemCount() - 1;
                chatActivity.chatRecycler.scrollToPosition(lastIndex);

                HashMap requestParams = new HashMap<>();
                chatActivity.session.getClass();

                requestParams.put("sender_id", UserSession.getUserId());
                requestParams.put("receiver_id", chatActivity.sellerId);
                requestParams.put("message", outgoingMessage.text);
                requestParams.put("addedOn", outgoingMessage.createdAt);
                // The request also carries paging values, asking for up to 40 messages starting
                // from offset 0.
                requestParams.put("limit", "40");
                requestParams.put("start", "0");

                // The parameters and a TaskDispatcher built with 11 are handed to the PostRequest
                // at construction.
                new PostRequest(
                        chatActivity,
                        "https://shop.example/Api/chat",
                        requestParams,
                        false,
                        new TaskDispatcher(11)
                );

                // The input is cleared only after the message has been handed to the request.
                chatActivity.messageInput.setText("");
                break;
        }
    }
}
