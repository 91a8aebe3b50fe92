/*
 * Holds one chat message's text and timestamp, and whether it is outgoing.
 */
package app.chat;

import java.io.Serializable;

public final class ChatMessage implements Serializable {
    public String text;
    public String createdAt;
    public boolean mine;
}
