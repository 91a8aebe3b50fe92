package app.chat;

/**
 * Marks the messages tab as the listener of the chat-list rows: a row tap opens that conversation
 * (app.cart.ItemClickListener kind 1).
 */
public interface ChatCallbacks {
}
