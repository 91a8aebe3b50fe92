/*
 * Keeps a product details screen's image counter in step with its gallery pager by writing a
 * one-based "position/total" text each time a page is selected. Action 0 casts the held activity
 * to ProductDetailsActivity and any other action to ProductDetailsActivityFromIntent. The action
 * must therefore match the activity's real type, or the cast throws.
 */
package app.adapter;

import app.base.BaseActivity;
import app.slider.PageChangeListener;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivityFromIntent;

import java.util.ArrayList;

public final class GalleryPageChangeListener implements PageChangeListener {

    private final int action;
    private final BaseActivity activity;

    private final ArrayList imageList;


    public GalleryPageChangeListener(BaseActivity baseActivity, ArrayList arrayList, int action) {
        this.action = action;
        this.activity = baseActivity;
        this.imageList = arrayList;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

        switch (action) {
            case 0:
                ProductDetailsActivity productDetailsActivity = (ProductDetailsActivity) activity;
                // Page 0 of a four-image list reads "1/4". The total is read from the list on
                // every selection, so a change to the list shows on the next page change.
                productDetailsActivity.imageCounter.setText((position + 1) + "/" + imageList.size());
                return;
            default:
                ProductDetailsActivityFromIntent productDetailsActivityFromIntent = (ProductDetailsActivityFromIntent) activity;
                productDetailsActivityFromIntent.imageCounter.setText((position + 1) + "/" + imageList.size());

        }

    }

    @Override
    public void onPageScrolled(float positionOffset, int position) {
    }
}
