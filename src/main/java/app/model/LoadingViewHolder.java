/*
 * Holds the row shown for a null entry in the product list, inflated from the loading layout, and
 * keeps no state beyond its view.
 */
package app.model;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.obtenia.shopping.R;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
    }
}
