/*
 * Feeds a tabbed pager with fragments and titles. Page i shows the fragment held by the i-th list
 * entry and takes its title from the i-th tab name.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.chebake.ui.playvideo.HomeVideoFragment;

import java.util.List;

public class HomeVideoVpAdapter extends FragmentPagerAdapter {

    private final Activity ctx;
    private final List<HomeVideoFragment.MainFragmentInfo> fragments;
    private final String[] tabNames;

    public HomeVideoVpAdapter(Activity ctx, List<HomeVideoFragment.MainFragmentInfo> fragments, String[] tabNames, FragmentManager fm) {
        super(fm);
        this.ctx = ctx;
        this.fragments = fragments;
        this.tabNames = tabNames;
    }



    @Override
    public Fragment getItem(int position) {
        return fragments.get(position).getFragment();
    }




    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager has no position to ask getItem for.
        return fragments != null ? fragments.size() : 0;
    }



    @Override
    public CharSequence getPageTitle(int position) {
        // tabNames needs at least as many entries as the fragment list, or this index is out of
        // range.
        return tabNames[position];
    }


}
