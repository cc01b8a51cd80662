package com.ixvera.chebake.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.ixvera.chebake.R;

import java.util.List;

/**
 * Text tabs for a TabLayout, and the fragments shown under them in one container.
 */
public class GetTabView {

    /**
     * A text view with names[index], used as a tab's custom view.
     */
    public static View getTabView(Activity activity, String[] names, int index) {
        TextView textView = new TextView(activity);
        // index must be within names.
        textView.setText(names[index]);
        // In sp, as setTextSize(float) uses.
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Colours the selected tab's text with the theme colour and the others grey.
     */
    public static void setTabColor(TabLayout tabLayout) {
        // -1 when no tab is selected, which makes every tab grey.
        int selected = tabLayout.getSelectedTabPosition();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Tabs without a TextView custom view are left as they are, so call this after the
            // custom views are set.
            if (tab != null && tab.getCustomView() instanceof TextView) {
                ((TextView) tab.getCustomView()).setTextColor(i == selected
                        ? ContextCompat.getColor(tabLayout.getContext(), R.color.theme) : Color.GRAY);
            }
        }
    }

    /**
     * Shows the fragment registered for index in containerId and hides the other registered
     * ones; a fragment is added the first time it is shown.
     */
    public static void switchFragment(FragmentActivity activity, int index, int containerId, List<MainFragmentInfo> fragments) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Fragments not in the list are untouched. Several entries with the same index are all
        // shown.
        for (MainFragmentInfo info : fragments) {
            if (info.index == index) {
                if (info.fragment.isAdded()) {
                    transaction.show(info.fragment);
                } else {
                    // Added rather than replaced, so hidden fragments keep their views and state.
                    transaction.add(containerId, info.fragment);
                }
            } else if (info.fragment.isAdded()) {
                transaction.hide(info.fragment);
            }
        }
        // Applied at once. State loss is allowed, so it does not throw after onSaveInstanceState,
        // but such a change may be lost on restore.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * A fragment and the tab index it belongs to.
     */
    public static class MainFragmentInfo {
        final Fragment fragment;
        final int index;

        public MainFragmentInfo(Fragment fragment, int index) {
            this.fragment = fragment;
            this.index = index;
        }
    }
}
