/*
 * Feeds a ViewPager from a fixed list of fragments and a parallel array of tab titles. The page
 * count is the fragment count, so tabNames must have at least as many entries as listData.
 */
package com.jg.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the given fragments; tabNames[i] titles fragment i.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> listData;
    private String[] tabNames;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> listData, String[] tabNames) {
        super(fm);
        this.listData = listData;
        this.tabNames = tabNames;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment instance held in listData at that position.
        return listData.get(position);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }
}
