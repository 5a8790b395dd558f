/*
 * Supplies a FragmentPagerAdapter with pages taken in order from the fragment list given to the
 * constructor: the page count is that list's size and page i is its i-th element. The list is kept
 * by reference, so callers' changes to it show up here.
 */
package app.base.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 碎片适配器
 */

public class FragmentListPagerAdapter<T> extends FragmentPagerAdapter {
    //标题集合
    public ArrayList<String> titles = new ArrayList<>();
    //碎片集合
    public ArrayList<Fragment> fragments;

    /**
     * 构造方法
     */
    public FragmentListPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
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
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
