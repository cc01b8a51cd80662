/*
 * Builds the favorites screen: after setting the title, it fills a pager with three list fragments
 * and adds three tab labels. A tab listener maps each selected tab's position to the pager page
 * with the same index. The pager and tabs are linked only through that listener, so the pager
 * follows tab taps, but nothing here moves the tabs when the page changes.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.ali.view.dd.INATabLayout;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.MainViewPagerAdapter;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.ui.mine.fragment.MyVideoListFragment;
import com.ixvera.chebake.ui.mine.fragment.collectFragment.CollectChatFragment;
import com.ixvera.chebake.ui.mine.fragment.collectFragment.CollectDynamicFragment;
import com.ixvera.chebake.widget.NoScrollViewPager;

import java.util.ArrayList;

/**
 * Favorites screen with three tabs: videos, posts, then group chats.
 */
public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tablyt_myCollect_tab)
    INATabLayout tablytMyCollectTab;
    @BindView(R.id.vp_myCollect_occupation)
    NoScrollViewPager vpMyCollectOccupation;
    @BindView(R.id.view_line)
    View viewLine;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }


    @Override
    protected void initData() {
        initTitle("我的收藏");

        FragmentManager fragmentManager = getSupportFragmentManager();

        // The list order is the page order. It must match the tab labels added below: index 0 is
        // videos, index 1 is posts, index 2 is group chats.
        ArrayList<LazyBaseFragments> list = new ArrayList<>();
        CollectDynamicFragment collectDynamicFragment = new CollectDynamicFragment();
        CollectChatFragment collectChatFragment = new CollectChatFragment();
        // Constructed last but added first, so the video list sits at page 0.
        MyVideoListFragment myVideoListFragment = MyVideoListFragment.newInstance(4);
        list.add(myVideoListFragment);
        list.add(collectDynamicFragment);
        list.add(collectChatFragment);
        // The adapter uses the activity's fragment manager and serves the pages from list in list
        // order.
        MainViewPagerAdapter mainViewPagerAdapter = new MainViewPagerAdapter(fragmentManager, list);
        vpMyCollectOccupation.setAdapter(mainViewPagerAdapter);
        // No tab is selected explicitly here, and the listener is attached only afterwards, so the
        // pager stays on its initial item until a tab is tapped.
        tablytMyCollectTab.addTab(tablytMyCollectTab.newTab().setText("视频"));
        tablytMyCollectTab.addTab(tablytMyCollectTab.newTab().setText("动态"));
        tablytMyCollectTab.addTab(tablytMyCollectTab.newTab().setText("群聊"));


        // Only selection changes move the pager; the unselect and reselect handlers are empty, so
        // tapping the current tab again does nothing.
        tablytMyCollectTab.addOnTabSelectedListener(new INATabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(INATabLayout.Tab tab) {
                // A position other than 0 to 2 leaves the pager where it is.
                final int i = tab.getPosition();
                switch (i) {
                    case 0:
                        vpMyCollectOccupation.setCurrentItem(0);
                        break;

                    case 1:
                        vpMyCollectOccupation.setCurrentItem(1);
                        break;

                    case 2:
                        vpMyCollectOccupation.setCurrentItem(2);
                        break;
                }
            }

            @Override
            public void onTabUnselected(INATabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(INATabLayout.Tab tab) {

            }
        });
    }
}
