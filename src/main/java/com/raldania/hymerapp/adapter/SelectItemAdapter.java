package com.raldania.hymerapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, one page each, in list order. The pages keep the instances
 * of the list, so the host can call its fragments directly. Titles come from the host's indicator.
 */
public class SelectItemAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public SelectItemAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
