/*
 * Drives the chat list in the main screen's messages tab and a single conversation screen against
 * the test backend. Messages are posted to the server before the screens open, so the list and
 * conversation load them on start. Rows are checked by which bubble holds the text: the user's own
 * messages or the partner's. Sending is verified on screen, on the server through stored(), and
 * again after a fresh launch reloads the conversation. Live messages reach an open conversation by
 * broadcast, and only the current partner's messages are added.
 */
package com.obtenia.shopping.messages;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.R;
import com.obtenia.shopping.container.ContainerActivity;

import org.junit.Test;

import app.chat.MessagesFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChatTest extends AppTestBase {

    private Intent conversation(String sellerId, String sellerName, String from) {
        // The screen takes the partner's id and name plus a "from" value; the tests pass "details"
        // or "fcm".
        return new Intent(app, ActivityChatMsg.class).putExtra("seller_id", sellerId)
                .putExtra("seller_name", sellerName).putExtra("from", from);
    }

    /** The text of row {@code index}'s message, if that row shows it on the given side (mine = right). */
    private static boolean rowShows(RecyclerView list, int index, String text, boolean mine) {
        // The index picks a laid-out child, which equals the message position only while the
        // conversation fits on screen unscrolled.
        View row = list.getChildAt(index);
        // relMy2 holds the user's own bubbles and relMy1 the partner's; the text has to be in the
        // chosen one.
        return row != null && showsText(row.findViewById(mine ? R.id.relMy2 : R.id.relMy1), text);
    }

    /** The conversation as the server stand-in keeps it. */
    private static String stored(String me, String other) {
        // The checked exception becomes an AssertionError, so this helper can be called inside
        // waitFor lambdas.
        try {
            // Requests the first 40 messages between the two users.
            return post("chat_list", "sender_id", me, "receiver_id", other, "limit", "40", "start", "0").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void messagesTabListsChatPartnersRefreshesAndOpensAConversation() throws Exception {
        String me = signIn("Ann Buyer");
        post("chat", "sender_id", "1", "receiver_id", me, "message", "Your parcel is on its way", "addedOn", "2024-05-01 10:00:00");
        // One incoming and one outgoing conversation, each with a different partner, should give
        // exactly two rows in the list.
        post("chat", "sender_id", me, "receiver_id", "2", "message", "Do you have it in blue?", "addedOn", "2024-05-02 11:00:00");
        ContainerActivity main = launch(ContainerActivity.class, new Intent(app, ContainerActivity.class));
        // Waits until the home page has filled the container before switching to the chat tab.
        assertTrue(waitFor(() -> ((ViewGroup) main.findViewById(R.id.container_main)).getChildCount() > 0));
        main.findViewById(R.id.chat).performClick();
        assertTrue(waitFor(() -> main.findViewById(R.id.recycler_message) != null
                && ((ViewGroup) main.findViewById(R.id.recycler_message)).getChildCount() == 2));
        View page = main.findViewById(R.id.swipe_refresh_layout);
        // Each row shows the partner's name, the last message and its time.
        for (String text : new String[]{"Urban Tech", "Do you have it in blue?", "2024-05-02 11:00:00",
                "Nordic Goods", "Your parcel is on its way", "2024-05-01 10:00:00"}) {
            assertTrue(text, showsText(page, text));
        }
        assertFalse(main.findViewById(R.id.no_message_txt).isShown());
        // The tab also loads a featured products list, which must show more than one item.
        assertTrue("featured products", ((ViewGroup) main.findViewById(R.id.recycler_view_recommended)).getChildCount() > 1);

        post("chat", "sender_id", "1", "receiver_id", me, "message", "Anything else?", "addedOn", "2024-05-03 09:00:00");
        MessagesFragment tab = (MessagesFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        // Setting the refresh flag before onRefresh() mirrors a swipe; the check after the reload
        // shows that onRefresh clears the flag.
        tab.swipeRefreshLayout.setRefreshing(true);
        tab.onRefresh();
        assertTrue(waitFor(() -> showsText(page, "Anything else?")));
        assertFalse(tab.swipeRefreshLayout.isRefreshing());

        // The first row must open the conversation with user "1", whose message was posted last.
        tab.messageList.getChildAt(0).performClick();
        Intent opened = nextStarted();
        assertEquals(ActivityChatMsg.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("seller_id"));
        assertEquals("Nordic Goods", opened.getStringExtra("seller_name"));
    }

    @Test
    public void conversationShowsBothSidesSendsAndReloads() throws Exception {
        String me = signIn("Ben Buyer");
        post("chat", "sender_id", "2", "receiver_id", me, "message", "Hello, how can I help?", "addedOn", "2024-05-01 10:00:00");
        ActivityChatMsg chat = launch(ActivityChatMsg.class, conversation("2", "Urban Tech", "details"));
        assertTrue(showsText(chat.shopNameView, "Urban Tech"));
        assertTrue(rowShows(chat.chatRecycler, 0, "Hello, how can I help?", false));

        // A blank message is refused with a toast, and no row is added, so the count stays at 1.
        chat.messageInput.setText("   ");
        chat.sendButton.performClick();
        assertEquals(chat.getString(R.string.enter_your_message), latestToast());
        assertEquals(1, chat.chatAdapter.getItemCount());

        chat.messageInput.setText("Is the speaker in stock?");
        chat.sendButton.performClick();
        // The input is cleared as soon as the message is sent.
        assertEquals("", chat.messageInput.getText().toString());
        assertTrue(waitFor(() -> rowShows(chat.chatRecycler, 1, "Is the speaker in stock?", true)));
        // Polls the server until the sent text is stored there.
        assertTrue("posted with chat", waitFor(() -> stored(me, "2").contains("Is the speaker in stock?")));

        // A second launch reloads from the server: the sent message is row 1, under the incoming
        // one.
        ActivityChatMsg again = launch(ActivityChatMsg.class, conversation("2", "Urban Tech", "details"));
        assertTrue(waitFor(() -> rowShows(again.chatRecycler, 1, "Is the speaker in stock?", true)));
        assertTrue(rowShows(again.chatRecycler, 0, "Hello, how can I help?", false));
    }

    @Test
    public void liveMessageFromThisSellerJoinsTheOpenConversation() throws Exception {
        signIn("Cleo Buyer");
        ActivityChatMsg chat = launch(ActivityChatMsg.class, conversation("1", "Nordic Goods", "fcm"));
        // A message from sender 2 is ignored in a conversation with "1", so only one row is added.
        app.sendBroadcast(new Intent("chat_screen").putExtra("chat_data",
                "{\"sender_id\":\"2\",\"message\":\"From another shop\",\"modifiedOn\":\"2024-05-01 10:00:00\"}"));
        app.sendBroadcast(new Intent("chat_screen").putExtra("chat_data",
                "{\"sender_id\":\"1\",\"message\":\"We ship tomorrow\",\"modifiedOn\":\"2024-05-01 10:05:00\"}"));
        assertTrue(waitFor(() -> rowShows(chat.chatRecycler, 0, "We ship tomorrow", false)));
        assertEquals(1, chat.chatAdapter.getItemCount());

        // Back finishes the conversation and starts the main screen.
        chat.backButton.performClick();
        assertTrue(chat.isFinishing());
        assertEquals(ContainerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
