package files;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the row holder of that file list (see {@link FileListOwner}): its position tells
 * which file a tap means.
 */
public class FileListHolder extends RecyclerView.ViewHolder {

    public FileListHolder(View itemView) {
        super(itemView);
    }
}
