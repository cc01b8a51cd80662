/*
 * Pages a fixed list of fragments, titling page i with tabNames[i], and can inflate a custom tab
 * view that carries the same name. getCount follows only fragmentList, so tabNames needs at least
 * as many entries or the title lookups go out of bounds.
 */
package com.ixvera.chebake.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.chebake.R;

import java.util.List;

public class VideoVPAdapter extends FragmentPagerAdapter {


    FragmentManager fm;
    private List<Fragment> fragmentList;
    private String[] tabNames;
    private Context context;

    public VideoVPAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList, String[] tabNames) {
        super(fm);
        this.fragmentList = fragmentList;
        this.fm = fm;
        this.tabNames = tabNames;
        this.context = context;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }


    public View getTabView(int position) {
        // Inflated with no parent, so the caller has to attach the view, and the XML root's layout
        // params are not applied.
        View viewTab = LayoutInflater.from(context).inflate(R.layout.item_home_video_tab, null);
        TextView tvTab = viewTab.findViewById(R.id.tv_tab);
        tvTab.setText(tabNames[position]);
        return viewTab;
    }
}
