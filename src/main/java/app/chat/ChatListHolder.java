/*
 * Row view holder for the chat list: it resolves the partner image, name, last message and message
 * time views once per holder, so binding a recycled row needs no further findViewById calls; each
 * id must have the field's widget type in the row layout.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

public final class ChatListHolder extends RecyclerView.ViewHolder {
    public final RoundedImageView userImage;
    public final TextView senderName;
    public final TextView lastMessage;
    public final TextView lastMessageTime;

    public ChatListHolder(View view) {
        super(view);
        userImage = view.findViewById(R.id.user_image);
        senderName = view.findViewById(R.id.sender_name);
        lastMessage = view.findViewById(R.id.last_message);
        lastMessageTime = view.findViewById(R.id.last_messages_time);
    }
}
