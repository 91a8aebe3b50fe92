package chat;

import org.json.JSONObject;

/**
 * The conversation screen as its message adapter and chat_list reply see it.
 */
public interface ChatResponseListener {
    void handleChatResponse(JSONObject response);
}
