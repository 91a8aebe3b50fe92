package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.category.SubCategory;

import com.obtenia.shopping.utils.GlobalClass;

import java.util.ArrayList;

/**
 * Pager of the tabbed screens: page i shows fragments[i] under the title items[i]. Modes 1 (my
 * orders) and 3 (refunds) fill both lists through addFragment; mode 2 (ProductListActivity) puts a
 * SubCategory in items, whose title in the app language names the tab and which is handed to the
 * page as ARG_SECTION, with the page number as ARG_SECTION2.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList items = new ArrayList();
    public final int mode;

    public TabPagerAdapter(FragmentManager fm, int mode) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mode = mode;
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        items.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = (Fragment) fragments.get(position);
        if (mode == 2 && fragment.getArguments() == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ARG_SECTION", (SubCategory) items.get(position));
            bundle.putSerializable("ARG_SECTION2", position);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Object item = items.get(position);
        if (item instanceof SubCategory) {
            SubCategory category = (SubCategory) item;
            return GlobalClass.getInstance().languageCode.equals("en") ? category.title : category.titleTr;
        }
        return (CharSequence) item;
    }
}
