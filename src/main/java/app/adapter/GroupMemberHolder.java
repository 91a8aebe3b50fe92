/*
 * Holds the four views of one group row, looked up by id once when the holder is created so each
 * bind reuses them. findViewById gives null for an id missing from the inflated layout.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

public final class GroupMemberHolder extends RecyclerView.ViewHolder {
    public final RoundedImageView avatar;
    public final TextView joinedCount;
    public final TextView name;
    public final TextView gotoOrderButton;

    public GroupMemberHolder(View view) {
        super(view);
        avatar = view.findViewById(R.id.user_image);
        name = view.findViewById(R.id.user_name);
        joinedCount = view.findViewById(R.id.joined_number_of_group);
        gotoOrderButton = view.findViewById(R.id.goto_order);
    }
}
