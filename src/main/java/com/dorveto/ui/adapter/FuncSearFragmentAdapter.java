/*
 * Supplies a ViewPager with a caller-built list of fragments and labels the tabs from three fixed
 * titles. The page count comes from the fragment list and each title is read at the same position.
 * The list must therefore hold at most three fragments, in title order.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FuncSearFragmentAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private List<String> titles;

    public FuncSearFragmentAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;

        this.titles = new ArrayList<>();
        this.titles.add("江湖");
        this.titles.add("武林秘籍");
        this.titles.add("藏经阁");
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A fourth fragment would make this lookup throw IndexOutOfBoundsException.
        return this.titles.get(position);
    }

}
