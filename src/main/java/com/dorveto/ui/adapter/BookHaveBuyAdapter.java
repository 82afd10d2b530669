/*
 * Supplies a ViewPager with a caller-built list of fragments and labels the tabs from four fixed
 * titles. The page count comes from the fragment list, while each title is looked up by the same
 * position. The list must therefore hold at most four fragments, in the same order as the titles.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookHaveBuyAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private List<String> titles;

    public BookHaveBuyAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;

        this.titles = new ArrayList<>();
        this.titles.add("审核中");
        this.titles.add("进行中");
        this.titles.add("待评价");
        this.titles.add("已完成");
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
        // Position indexes the fixed title list, so a fifth fragment would make this throw
        // IndexOutOfBoundsException.
        return this.titles.get(position);
    }

}
