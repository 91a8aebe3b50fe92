package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;
import app.cart.ItemClickListener;
import app.cart.OpenItemClickListener;

import com.bumptech.glide.Glide;
import com.obtenia.shopping.R;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

/**
 * Lists groups. Each row shows a masked name, avatar, joined/capacity and an action button.
 * readOnly keeps an open group's button grey with no listener set here.
 */
public final class GroupMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnGroupClickListener listener;
    public final ArrayList<GroupModel> items;
    public final Context context;
    public final boolean readOnly;
    public final UserSession userSession;

    public GroupMemberAdapter(Context context, ArrayList<GroupModel> items, boolean readOnly) {
        this.items = items;
        this.context = context;
        this.readOnly = readOnly;
        userSession = new UserSession(context);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final var memberHolder = (GroupMemberHolder) holder;
        final GroupModel item = items.get(position);

        memberHolder.name.setText(item.userName);

        String name = item.userName;

        // Mask every word of the name except its first letter
        String[] words = name.trim().split(" +");
        var result = "";

        // Example: "Ann Lee" becomes "A** L** ", with a trailing space. userName must be non-null;
        // the name is trimmed and a run of spaces separates two words, so no word is empty.
        for (final String word : words) {
            var first = word.substring(0, 1);
            var stars = "";

            for (int x = 0; x < word.length() - 1; x++) {
                String.valueOf(word.charAt(x));
                stars = stars + "*";
            }

            Log.d("Storefront", "new_txt = " + stars);
            result = result + (first + stars) + " ";
        }

        memberHolder.name.setText(result);
        Glide.with(context).load(item.imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(memberHolder.avatar);

        // Example: "3" and "5" give "3/5".
        var joinedResult = item.joinedCount + "/" + item.capacity;
        memberHolder.joinedCount.setText(joinedResult);

        // Both counts must parse as decimal integers, or NumberFormatException aborts the bind.
        // "3"/"5" counts as open; "5"/"5" and above count as completed. A recycled row drops the
        // listener and tint that a group bound before it set.
        memberHolder.gotoOrderButton.setOnClickListener(null);
        ViewCompat.setBackgroundTintList(memberHolder.gotoOrderButton, null);
        if (Integer.parseInt(item.joinedCount) < Integer.parseInt(item.capacity)) {
            if (readOnly) {
                memberHolder.gotoOrderButton.setText(R.string.go_to_order);
                memberHolder.gotoOrderButton.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_round_button));
            } else {
                memberHolder.gotoOrderButton.setText(R.string.go_to_order);
                memberHolder.gotoOrderButton.setBackground(ContextCompat.getDrawable(context, R.drawable.green_round_button));
                memberHolder.gotoOrderButton.setOnClickListener(new ItemClickListener(this, item, position, 2));
            }
        } else {
            memberHolder.gotoOrderButton.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_round_button));
            memberHolder.gotoOrderButton.setText(R.string.group_is_completed);
            var color = ColorStateList
                    .valueOf(context.getResources().getColor(R.color.red));
            ViewCompat.setBackgroundTintList(memberHolder.gotoOrderButton, color);
        }

        // The row click reports the item with code 4 to OpenItemClickListener.
        memberHolder.itemView.setOnClickListener(new OpenItemClickListener(this, 4, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final var itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_user, parent, false);
        return new GroupMemberHolder(itemView);
    }
}
