/*
 * Feeds a ViewPager with fragments and matching tab titles from two lists supplied by the caller:
 * page i shows the i-th fragment and is labelled with the i-th title. The page count follows the
 * fragment list alone. The title list must therefore hold at least as many entries, or
 * getPageTitle throws for the later pages. Both lists and the manager are kept by reference.
 */
package app.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 碎片适配器
 */

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    //标题集合
    public ArrayList<String> titles = new ArrayList<>();
    //碎片集合
    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;

    /**
     * 构造方法
     */
    public TitledFragmentPagerAdapter(FragmentManager fm,
                                      ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        // Replaces the empty default list, so titles becomes whatever list the caller passed in.
        this.titles = titles;
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        super.destroyItem(container,position,object);
        // always ends with a NullPointerException
        throw null;
    }
}
