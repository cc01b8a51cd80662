/*
 * Shows the signed-in user's published content as a three-page pager driven by a tab strip.
 * initData sets the title, then returns early behind a login dialog when no user is signed in,
 * which leaves the pager with no adapter and the tab strip empty. Otherwise it builds three
 * fragments and hands them to a MainViewPagerAdapter. It then adds one tab per fragment, in the
 * same order, and has tab selection pick the pager page with the same index.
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
import com.ixvera.chebake.ui.mine.fragment.publishFragment.EventsFragment;
import com.ixvera.chebake.ui.mine.fragment.publishFragment.MyDynamicFragment;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.chebake.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyPublishActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * The tab strip holds no pages of its own: it only tells the pager which index to show.
     */
    @BindView(R.id.tablyt_myIssue_tab)
    INATabLayout tablytMyIssueTab;
    @BindView(R.id.vp_myIssue_occupation)
    NoScrollViewPager vpMyIssueOccupation;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish;
    }

    @Override
    protected void initData() {
        initTitle("我的发布");
        // The title set just above stays visible even when this check fails and the method returns
        // before any fragment or tab is created.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)){
            LoginCheckUtils.showLoginDialog(mContext, true);
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // List order is page order. Indexes 0, 1 and 2 must line up with the three tabs added
        // below, because the selection listener maps a tab's position straight to the pager item.
        List<LazyBaseFragments> baseFragments = new ArrayList<>();
        // The first page gets the fixed value 5 rather than a user id.
        baseFragments.add(MyVideoListFragment.newInstance(5));
        // The second and third pages both take the current user's id, read from UserUtils only
        // after the login check above has passed.
        baseFragments.add(MyDynamicFragment.newInstance(UserUtils.getUserInfo(mContext).getUserinfo().getId()));
        baseFragments.add(EventsFragment.newInstance(UserUtils.getUserInfo(mContext).getUserinfo().getId()));
        vpMyIssueOccupation.setAdapter(new MainViewPagerAdapter(supportFragmentManager, baseFragments));
        tablytMyIssueTab.addTab(tablytMyIssueTab.newTab().setText("视频"));
        tablytMyIssueTab.addTab(tablytMyIssueTab.newTab().setText("动态"));
        tablytMyIssueTab.addTab(tablytMyIssueTab.newTab().setText("活动"));
        // Only selection moves the pager, and unselect and reselect do nothing. The switch covers
        // positions 0 to 2 only, so any further tab would need its own case.
        tablytMyIssueTab.addOnTabSelectedListener(new INATabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(INATabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        vpMyIssueOccupation.setCurrentItem(0);
                        break;
                    case 1:
                        vpMyIssueOccupation.setCurrentItem(1);
                        break;
                    case 2:
                        vpMyIssueOccupation.setCurrentItem(2);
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
