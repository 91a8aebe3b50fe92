package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtenia.shopping.R;
import com.obtenia.shopping.utils.GlobalClass;

import app.category.Category;
import app.category.CategoryViewHolder;

import java.util.ArrayList;

/**
 * The constructor picks one of two modes. A Context gives type 0, with file paths of taken photos.
 * A FragmentActivity gives type 1, with Category items. The overload is chosen from the argument's static type.
 * host must be set before any row is clicked: an AddReviewActivity for type 0 and a HomeFragment
 * for type 1.
 */
public final class PhotoCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList items;
    public Object host;

    public PhotoCategoryAdapter(Context context, ArrayList items) {
        this.viewType = 0;
        this.context = context;
        this.items = items;

    }

    // 0: taken photos, otherwise main categories
    public final int viewType;


    // Item count
    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0: {

                return this.items.size();
            }
            default: {
                return this.items.size();


            }
        }
    }

    // Binds the item at the given position to its view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (viewType) {
            case 0: {
                RemovableImageViewHolder removableImageViewHolder = (RemovableImageViewHolder) holder;

                // decodeFile returns null for a path it cannot decode, which leaves the image
                // empty.
                Bitmap bitmap = BitmapFactory.decodeFile((String) items.get(position));
                removableImageViewHolder.image.setImageBitmap(bitmap);

                // Action 1 removes this path from the host's list.
                removableImageViewHolder.removeButton.setOnClickListener(new ItemClickListener(position, 1, this));

                return;

            }


            default:

                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

                // languageCode must be non-null. Only "en" uses title, and every other language
                // uses titleTr.
                String language = GlobalClass.getInstance().languageCode;
                String title = "";

                if (language.equals("en")) {
                    title = ((Category) this.items.get(position)).title;

                } else {
                    title = ((Category) this.items.get(position)).titleTr;

                }




                categoryViewHolder.categoryName.setText(title);


                com.bumptech.glide.RequestBuilder load = Glide.with(context).load(((Category) this.items.get(position)).bannerUrl);



                load.into(categoryViewHolder.productImage);




                // Action 2 replaces the main container with the child category screen for this
                // row.
                categoryViewHolder.itemView.setOnClickListener(new ItemClickListener(position, 2, this));


        }
    }


    // Creates the view holder for this adapter's view type
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows the fixed mode, not the viewType parameter.
        switch (this.viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_take_camera_photo, parent, false);
                return new RemovableImageViewHolder(view);
            default:

                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_cat, parent, false);
                CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view2);


                return categoryViewHolder;

        }
    }

    public PhotoCategoryAdapter(FragmentActivity context, ArrayList items) {
        this.viewType = 1;
        this.context = context;
        this.items = items;
    }
}
