package com.ixvera.chebake.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.chebake.base.LazyBaseFragments;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, in list order. Only the page shown is resumed, so a
 * page's onResume runs when it comes into view.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private final List<LazyBaseFragments> fragments;

    public MainViewPagerAdapter(FragmentManager fm, List<LazyBaseFragments> fragments) {
        // Pages that are not shown stop at STARTED, and only the page in view reaches onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Hands back the list's own instance. FragmentPagerAdapter asks for it only when no
        // fragment exists yet for that position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
