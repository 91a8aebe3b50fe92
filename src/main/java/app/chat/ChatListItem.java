/*
 * One chat-list row; Serializable, so it can travel in an Intent or Bundle.
 */
package app.chat;

import java.io.Serializable;

public final class ChatListItem implements Serializable {
    public String userId;
    public String userName;
    public String imageUrl;
    public String date;
    public String message;
}
