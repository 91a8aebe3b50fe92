/*
 * Toggles one row's selection: a row bound as selected drops its current position, and an
 * unselected one is added only while fewer than maxSelection files are chosen.
 */
package imagepicker;

import android.view.View;

import java.io.File;
import java.util.ArrayList;

public final class SelectionClickListener implements View.OnClickListener {
    public final ImagePickerAdapter adapter;

    public final ImageViewHolder holder;

    public final boolean selected;

    public SelectionClickListener(boolean selected, ImagePickerAdapter adapter, ImageViewHolder holder) {
        this.selected = selected;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        if (selected) adapter.selectedImages.removeIf(
                v -> v == holder.getBindingAdapterPosition()
        ); else if (adapter.getSelectedImages().size() < adapter.maxSelection)
            adapter.selectedImages.add(holder.getBindingAdapterPosition());
        // Runs even when nothing changed, and the rebind gives the row a new listener with the
        // updated state.
        adapter.notifyItemChanged(holder.getBindingAdapterPosition());
        ArrayList<File> selectedImages = adapter.getSelectedImages();
        adapter.listener.invoke(selectedImages);
    }
}
