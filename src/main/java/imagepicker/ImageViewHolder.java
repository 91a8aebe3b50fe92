/*
 * Holds an inflated gallery item view and its owning adapter, so click listeners built at bind
 * time can reach the adapter's selection state.
 */
package imagepicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    public final ImagePickerAdapter adapter;

    public ImageViewHolder(ImagePickerAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            this.view = view;
        }
}
