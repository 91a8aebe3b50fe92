/*
 * Chat screen between the current user and one seller. onCreate registers a broadcast receiver for
 * the "chat_screen" action and resets the session chat count to zero. It then sets up a
 * bottom-anchored list with an empty adapter, reads seller_id, seller_name and from out of the
 * Intent, and posts a chat_list request for the first 40 messages. handleChatResponse builds
 * ChatMessage objects from a reply, marking each one mine when its sender is the current user,
 * then reverses them and installs a new adapter. The receiver registered in onCreate is removed in
 * onDestroy, so those two calls stay paired over the activity's life.
 */
package com.obtenia.shopping.messages;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SimpleListAdapter;
import app.base.AppInitializer;
import app.base.BaseActivity;
import base.ChatReceiver;
import app.base.UserSession;
import app.chat.ApiResponseHandler;
import app.chat.ChatActionListener;
import app.chat.ChatMessage;
import chat.ChatResponseListener;
import app.helpers.ActivityHelper;
import app.utils.AppUtils;

import app.network.PostRequest;
import com.obtenia.shopping.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityChatMsg extends BaseActivity implements ChatResponseListener {

    public static final int NO_RESULT_CODE = 0;
    public static final int DEFAULT_INT = 0, requestCode = 0;

    public ImageView backButton, sendButton;
    public RecyclerView chatRecycler;
    public SimpleListAdapter chatAdapter;
    public EditText messageInput;

    public UserSession session;
    /**
     * Raw list of ChatMessage objects. handleChatResponse replaces it with a new list on each
     * reply rather than adding to it.
     */
    public ArrayList messages;

    public String sellerId, sellerName ,fromScreen="";
    public TextView shopNameView;

    /**
     * Built at field initialization; this same instance must reach both registerReceiver and
     * unregisterReceiver.
     */
    public final ChatReceiver chatReceiver = new ChatReceiver(this, 6);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new UserSession(this);
        ActivityHelper.setLocale(this, UserSession.getLanguage());
        AppUtils.setLayoutDirection(this, UserSession.getLanguage());

        AppInitializer.initialize();
        setContentView(R.layout.activity_chat);
        backButton = findViewById(R.id.iv_back);
        chatRecycler = findViewById(R.id.recycler_chat);
        messageInput = findViewById(R.id.edt_message);
        sendButton = findViewById(R.id.imgSend);
        shopNameView = findViewById(R.id.shop_name);

        // Register with a specific action
        IntentFilter filter = new IntentFilter("chat_screen");
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it. Earlier versions use the overload without flags.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) registerReceiver(chatReceiver, filter, RECEIVER_NOT_EXPORTED); else registerReceiver(chatReceiver, filter);

        session.setChatCount(0);
        // Set up window flags and colors
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar_color));

        // Initialize session manager
        session = new UserSession(this);

        // RecyclerView setup
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // Anchors items to the bottom, so the last item in the list is in view when the screen
        // first fills.
        layoutManager.setStackFromEnd(true);
        chatRecycler.setLayoutManager(layoutManager);

        // Initialize message list and adapter
        messages = new ArrayList();
        // The adapter starts with the empty list, and the screen shows nothing until a reply
        // arrives and a new adapter replaces this one.
        chatAdapter = new SimpleListAdapter(this, messages, this);
        chatRecycler.setAdapter(chatAdapter);

        chatAdapter.notifyDataSetChanged();

        backButton.setOnClickListener(new ChatActionListener(this, 0));

        // Retrieve seller information from intent
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // getString returns null for a missing key, so a bundle without "from" overwrites
            // fromScreen's empty default with null; with no extras at all, all three fields keep
            // their defaults.
            sellerId = extras.getString("seller_id");
            sellerName = extras.getString("seller_name");
            fromScreen = extras.getString("from");
        }

        // Show shop name
        shopNameView.setText(sellerName);
        sendButton.setOnClickListener(new ChatActionListener(this, 1));

        // Load chat list
        HashMap<String, String> data = new HashMap<>();
        data.put("sender_id", UserSession.getUserId());
        data.put("receiver_id", sellerId);
        // Requests one page starting at offset 0; no later pages are fetched anywhere in this
        // class.
        data.put("limit", "40");
        data.put("start", "0");

        ApiResponseHandler chatListHandler = new ApiResponseHandler(this, 0);
        new PostRequest(this, "https://store.example/Api/chat_list", data, false, chatListHandler);

    }

    // Central message handler
    public final void handleChatResponse(JSONObject jObject) {
        try {
            // A fresh list is made on every call, so a second reply replaces the first rather than
            // appending to it.
            messages = new ArrayList();
            // Any status other than 1 leaves the list empty, and it still replaces the adapter, so
            // the screen is cleared.
            if (jObject.getInt("status") == 1) {
                JSONArray chatList = jObject.getJSONArray("chat_list");

                for (int i = 0; i < chatList.length(); i++) {
                    JSONObject row = chatList.getJSONObject(i);
                    String sender_id = row.optString("sender_id");
                    String receiver_id = row.optString("receiver_id");
                    String message = row.optString("message");
                    String modified_on = row.optString("modifiedOn");

                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.text = message;
                    chatMessage.createdAt = modified_on;

                    // The user id is the receiver of equals, so a missing sender_id (optString
                    // yields "") simply marks the message as not mine.
                    if (UserSession.getUserId().equals(sender_id)) {
                        chatMessage.mine = true;
                    } else {
                        chatMessage.mine = false;
                    }
                    messages.add(chatMessage);
                }
            }
            // Reverse the list order
            Collections.reverse(messages);
            // A new adapter is built instead of updating the old one, because the old adapter
            // still holds the previous list object.
            chatAdapter = new SimpleListAdapter(this, messages, this);
            chatRecycler.setAdapter(chatAdapter);
            chatAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        Log.d("Shop App", "onDestroy");
        // Remove the receiver when not needed
        unregisterReceiver(chatReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
