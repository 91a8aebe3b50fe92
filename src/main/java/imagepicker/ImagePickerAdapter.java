/*
 * Shows a list of image files, each with a check box, and tracks the chosen ones as positions in
 * selectedImages. Each bind installs a SelectionClickListener that edits that list, rebinds the
 * row and hands the chosen files from getSelectedImages to listener.
 */
package imagepicker;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtenia.shopping.R;

import app.gallery.SelectionHandler;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<File> images;
    /**
     * Holds positions into images, not files, in the order they were clicked.
     */
    public final ArrayList<Integer> selectedImages;

    public final Function1 listener;

    /**
     * Upper bound on how many files the click listener lets be chosen.
     */
    public final int maxSelection;

    public ImagePickerAdapter(ArrayList<File> images, int maxSelection, SelectionHandler listener) {
        super();
        this.images = images;
        this.maxSelection = maxSelection;
        this.listener = listener;
        selectedImages = new ArrayList<Integer>();

        // switch on stable ids; refused while observers are registered
        setHasStableIds(true);
    }

    // number of images
    @Override
    public final int getItemCount() {
        return images.size();
    }

    // the position serves as the stable id
    @Override
    public final long getItemId(int position) {
        return position;
    }

    // binds an image and its selection state
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        File image = images.get(position);
        // Selection is captured now; the listener keeps this snapshot until notifyItemChanged in
        // onClick rebinds the row.
        boolean selected = selectedImages.contains(position);
        SelectionClickListener clickListener = new SelectionClickListener(
                selected, viewHolder.adapter, viewHolder
        );
        View itemView = viewHolder.view;
        itemView.setOnClickListener(clickListener);
        {
            ((ImageView) itemView.findViewById(R.id.image)).setImageBitmap(
                    BitmapFactory.decodeFile(image.getPath())
            );
            ((CheckBox) itemView.findViewById(R.id.checkbox)).setChecked(selected);
        }
    }

    // inflates one gallery item
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType
    ) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.image_picker_item_gallery_image_multiple,
                parent, false
        );
        return new ImageViewHolder(this, view);
    }

    public final ArrayList<File> getSelectedImages() {
        ArrayList<File> selectedImages = new ArrayList<File>();
        for (File image : images) {
            // Matches by indexOf, so results follow list order: images [a, b, c] with positions
            // [2, 0] give [a, c]. A file listed twice counts only through its first position.
            if (this.selectedImages.contains(images.indexOf(image))
            ) selectedImages.add(image);
        }
        return selectedImages;
    }
}
