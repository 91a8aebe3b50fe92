package app.slider;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for ViewPager.OnPageChangeListener as the app implements it, with onPageScrolled
 * taking only the offset and the pixels.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {

    void onPageScrolled(float positionOffset, int positionOffsetPixels);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(positionOffset, positionOffsetPixels);
    }
}
