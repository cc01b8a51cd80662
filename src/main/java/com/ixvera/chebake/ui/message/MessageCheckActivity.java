/*
 * After a login check, hosts two tabs of verification messages: friend requests and group join
 * requests. Each tab position moves the pager to the fragment at the same index, so the order of
 * the tabs and the order of fragmentList must match. The join-request tab is selected at startup.
 */
package com.ixvera.chebake.ui.message;

import butterknife.BindView;

import com.ali.view.dd.INATabLayout;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.MainViewPagerAdapter;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.ui.message.fragment.ExamineFragment;
import com.ixvera.chebake.ui.message.fragment.RequestFragment;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.widget.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 验证消息
 */
public class MessageCheckActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    INATabLayout tab_layout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    private ArrayList<LazyBaseFragments> fragmentList;
    private int mPage = CommonConfig.PAGE_INIT;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_message;
    }

    @Override
    protected void initData() {
        fragmentList = new ArrayList<>();
        initTitle("验证消息");
        // Without a login no fragments, tabs or pager adapter are created.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            LoginCheckUtils.showLoginDialog(mContext, true);
            return;
        }
        RequestFragment requestFragment = new RequestFragment();
        ExamineFragment examineFragment = new ExamineFragment();
        // The insertion order fixes the pager indexes: RequestFragment is at 0 and ExamineFragment
        // is at 1, matching the tab texts added below.
        fragmentList.add(requestFragment);
        fragmentList.add(examineFragment);

        viewPager.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        tab_layout.addTab(tab_layout.newTab().setText("好友请求"));
        tab_layout.addTab(tab_layout.newTab().setText("入群申请"));
        // The listener is attached before tab 1 is selected, so that selection also moves the
        // pager to the second fragment.
        initTabLayout();
        tab_layout.getTabAt(1).select();
    }

    private void initTabLayout() {
        tab_layout.addOnTabSelectedListener(new INATabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(INATabLayout.Tab tab) {
                // Position 0 shows the request fragment, and any other position shows the examine
                // fragment.
                if (tab.getPosition() == 0) {
                    viewPager.setCurrentItem(0);
                } else {
                    viewPager.setCurrentItem(1);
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
