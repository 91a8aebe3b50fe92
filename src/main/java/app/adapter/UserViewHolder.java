package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.t1_2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtenia.shopping.R;

/**
 * Caches the avatar and name views. A field is null if the layout lacks that id.
 */
public final class UserViewHolder extends t1_2 {
    public final RoundedImageView image;
    public final TextView name;

    public UserViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.user_image);
        name = view.findViewById(R.id.user_name);
    }
}
