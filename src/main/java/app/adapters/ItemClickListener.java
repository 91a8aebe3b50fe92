/*
 * Handles a tap on a row of one of several list adapters and performs the navigation or state
 * change for it. The constructor fixes the row position, an action code and the owning adapter.
 * onClick picks a branch by action and casts owner, and through it a host or listener, to the
 * class that branch expects, so a mismatched pair throws ClassCastException. Actions 0 and 4 start
 * activities, 2 and 3 swap fragments in the main container, and 1, 5 and the default change screen
 * or adapter state in place.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.obtenia.shopping.R;
import com.obtenia.shopping.addReview.AddReviewActivity;
import com.obtenia.shopping.productDetails.ImageGalleryActivity;
import com.obtenia.shopping.productDetails.VideoPlayerActivity;

import app.category.Category;
import app.category.CategorySelectionListener;
import app.category.ChildCategoryFragment;
import app.category.HomeFragment;
import app.category.SubCategory;
import app.category.SubCategorySelectionListener;
import app.adapter.FeedbackImageAdapter;
import app.adapter.GalleryPagerAdapter;
import app.adapter.VariantAdapter;
import app.model.ProductListFragment;
import app.adapter.SimpleListAdapter;

import java.util.HashMap;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * The adapter that created this listener; its class must match the action code.
     */
    public final Object owner;

    /**
     * Row index captured when the row was bound; used to index the owner's list or as the page or
     * selection to apply.
     */
    public final int position;

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.owner;
                Context context = multiTypeAdapter.context;
                Intent intent = new Intent(context, ImageGalleryActivity.class);
                // Passes the adapter's whole item list plus the tapped index so the gallery can
                // open at that image; for review photos these are the single-key "image" maps
                // built by MultiTypeAdapter.
                intent.putExtra("images", multiTypeAdapter.items);
                intent.putExtra("pos", this.position);
                context.startActivity(intent);
                break;

            case 1:
                PhotoCategoryAdapter photoAdapter = (PhotoCategoryAdapter) this.owner;
                // Action 1 requires the photo adapter's host to be an AddReviewActivity. The
                // tapped path is removed from its list before the adapter is notified.
                AddReviewActivity host = (AddReviewActivity) photoAdapter.host;
                host.imagePaths.remove(this.position);
                host.reviewAdapter.notifyDataSetChanged();

                break;
            case 2:
                PhotoCategoryAdapter categoryAdapter = (PhotoCategoryAdapter) this.owner;
                CategorySelectionListener categoryListener = (CategorySelectionListener) categoryAdapter.host;
                // The item must be a Category; it is sent under "data1", and the tapped index is
                // sent as an Integer under "data2".
                Category category = (Category) categoryAdapter.items.get(this.position);
                HomeFragment homeFragment = (HomeFragment) categoryListener;
                ChildCategoryFragment childCategoryFragment = new ChildCategoryFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data1", category);
                bundle.putSerializable("data2", Integer.valueOf(this.position));
                childCategoryFragment.setArguments(bundle);
                // The HomeFragment host's parent fragment manager performs the swap; adding to the
                // back stack lets Back return to the previous fragment.
                FragmentManager fragmentManager = homeFragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.container_main, childCategoryFragment, null);
                transaction.commit();
                break;
            case 3:
                SimpleListAdapter addressAdapter = (SimpleListAdapter) this.owner;
                SubCategorySelectionListener subCategoryListener = (SubCategorySelectionListener) addressAdapter.listener;
                SubCategory subCategory = (SubCategory) addressAdapter.items.get(this.position);
                ChildCategoryFragment parentFragment = (ChildCategoryFragment) subCategoryListener;
                ProductListFragment productListFragment = new ProductListFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("data1", subCategory);
                // This branch always sends 0 under "data2", unlike the category branch, which
                // sends the tapped index.
                bundle1.putSerializable("data2", 0);
                productListFragment.setArguments(bundle1);
                FragmentManager fragmentManager1 = parentFragment.getParentFragmentManager();
                FragmentTransaction transaction1 = fragmentManager1.beginTransaction();
                transaction1.addToBackStack(null);
                transaction1.replace(R.id.container_main, productListFragment, null);
                transaction1.commit();
                break;


            case 4:
                GalleryPagerAdapter galleryPagerAdapter = (GalleryPagerAdapter) this.owner;
                Context videoContext = galleryPagerAdapter.context;
                Intent videoIntent = new Intent(videoContext, VideoPlayerActivity.class);
                // The row item must be a HashMap whose "video" value is a String; it is handed to
                // the player under "video_link".
                videoIntent.putExtra("video_link", (String) ((HashMap) galleryPagerAdapter.items.get(this.position)).get("video"));
                videoContext.startActivity(videoIntent);
                break;
            case 5:
                FeedbackImageAdapter feedbackImageAdapter = (FeedbackImageAdapter) this.owner;
                ImageGalleryActivity imageGalleryActivity = (ImageGalleryActivity) feedbackImageAdapter.listener;

                ViewPager viewPager = imageGalleryActivity.viewPager;
                // Only moves the gallery pager to the tapped thumbnail's page with smooth
                // scrolling; nothing new is started.
                viewPager.setCurrentItem(this.position, true);

                break;
            // Every action code other than 0 to 5 is treated as a variant selection.
            default:

                VariantAdapter variantAdapter = (VariantAdapter) this.owner;
                // Stores the selection, then notifies a full data change so every visible row is
                // rebound.
                variantAdapter.selectedPosition = this.position;
                variantAdapter.notifyDataSetChanged();
                break;
        }

    }

    public final int action;

    public ItemClickListener(int position, int action, Object owner) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }
}
