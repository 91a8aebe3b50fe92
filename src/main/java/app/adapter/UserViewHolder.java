/*
 * Caches a user row's rounded image and name text, found by id once when the holder is created. An
 * id absent from the layout leaves its field null.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final RoundedImageView image;
    public final TextView name;

    public UserViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.user_image);
        name = view.findViewById(R.id.user_name);
    }
}
