/*
 * Hosts the home video tabs, a ViewPager linked to a TabLayout holding a TikTokFragment3, a
 * TikTokFragment2 and a city VideoListFragment, in that order. initData builds the ScreenPop first
 * and then the tabs, and starts on tab 1. While pages scroll, the video of the neighbouring TikTok
 * page is paused. Hiding or showing this fragment is passed on to whichever TikTok fragment
 * selectTabIndex names. Car filter picks come back through onActivityResult into the ScreenPop,
 * whose confirm callback reloads carVideoList when it exists.
 */
package com.ixvera.chebake.ui.playvideo;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.HomeVideoVpAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.GiftPopBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.widget.pop.PopRose;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.bean.CarModelBean;
import com.tencent.liteav.demo.bean.CarSeriesBean;
import com.tencent.liteav.demo.bean.CarTypeBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeVideoFragment extends LazyBaseFragments {
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;

    /**
     * Titles handed to the pager adapter. Their order matches the indexes 0, 1 and 2 given to
     * mFragments.
     */
    private String[] tabNames = new String[]{"关注", "推荐", "同城"};
    private List<MainFragmentInfo> mFragments = new ArrayList<>();
    private HomeVideoVpAdapter vpAdapter;
    public TikTokFragment2 tikTokFragment2;
    private TikTokFragment3 tikTokFragment3;
    private VideoListFragment cityVideoList;
    private VideoListFragment carVideoList;
    /**
     * Set in initTabLayout and by the tab listener, and read by onHiddenChanged: 0 means
     * tikTokFragment3 and 1 means tikTokFragment2.
     */
    public int selectTabIndex = 0;
    public boolean isVisible = true;

    private ScreenPop screenPop;

    public static HomeVideoFragment newInstance() {
        HomeVideoFragment mHomeVideoFragment = new HomeVideoFragment();
        return mHomeVideoFragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The view is inflated with no parent and kept in mRootView.
        mRootView = inflater.inflate(R.layout.fragment_home_video, null);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    private void initTabLayout() {
        tikTokFragment3 = TikTokFragment3.newInstance(0);
        mFragments.add(new MainFragmentInfo(tikTokFragment3, 0));
        tikTokFragment2 = TikTokFragment2.newInstance(0);
        mFragments.add(new MainFragmentInfo(tikTokFragment2, 1));
        // The argument 5 is the same value later passed as the second argument to getVideoList for
        // this list.
        cityVideoList = VideoListFragment.newInstance(5);
        mFragments.add(new MainFragmentInfo(cityVideoList, 2));

        // The pager and the tabs must be linked before tab 1 can be selected below.
        initViewPager();
        // Tab selection happens before the tab listener is added, so this initial selection does
        // not update selectTabIndex. It is set here instead.
        tabLayout.selectTab(tabLayout.getTabAt(1));
        selectTabIndex = 1;
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the left-hand page of a scroll here. Swiping between pages 0
                // and 1 therefore gives position 0 and pauses tikTokFragment2, while settling on
                // page 1 pauses tikTokFragment3. This callback repeats during a drag, so while the
                // position is 2 the city list is asked for page 1 on each call.
                switch (position) {
                    case 0:
                        if (tikTokFragment2.mVideoView != null) {
                            tikTokFragment2.mVideoView.pause();
                        }
                        break;
                    case 1:
                        if (tikTokFragment3.mVideoView != null) {
                            tikTokFragment3.mVideoView.pause();
                        }
                        break;
                    case 2:
                        if (tikTokFragment2.mVideoView != null) {
                            tikTokFragment2.mVideoView.pause();
                        }
                        cityVideoList.getVideoList(1, 5);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Only this listener updates selectTabIndex. Swiping also selects the matching tab
                // because setupWithViewPager links the two.
                selectTabIndex = position;
                if (position == 3) {
                    cityVideoList.getVideoList(1, 5);
                    ivSearch.setVisibility(View.GONE);
                    ivScreen.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    private void initViewPager() {
        // setupWithViewPager rebuilds the tabs from the adapter's pages, replacing any tabs
        // already in the layout.
        vpAdapter = new HomeVideoVpAdapter(mContext, mFragments, tabNames, getChildFragmentManager());
        mViewPager.setAdapter(vpAdapter);
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void initData() {
        // The pop is created before the tabs, so it exists by the time the filter icon or
        // onActivityResult uses it.
        initScreenPop();
        initTabLayout();
    }

    private void goToGift() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GIFT_POP)
                .get()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        GiftPopBean bean = JSONUtils.jsonString2Bean(data, GiftPopBean.class);
                        if (bean != null) {
                            if (bean.getAids() != null) {
                                PopRose popRose = new PopRose(mContext);
                                popRose.showPopupWindow();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    private void initScreenPop() {
        screenPop = new ScreenPop(getActivity(), this);
        // Confirming a filter copies the brand, series and model ids to carVideoList and reloads
        // its first page. Nothing happens while carVideoList is null.
        screenPop.setSelectScreenListener(new ScreenPop.SelectScreenListener() {
            @Override
            public void sureSelectScreen(String b_id, String s_id, String t_id) {
                if (carVideoList == null) {
                    return;
                }
                carVideoList.setBrandId(b_id);
                carVideoList.setSeriesId(s_id);
                carVideoList.setModelId(t_id);
                carVideoList.getCarVideoList(1, 1);
            }
        });
    }

    private void showScreenPop() {
        screenPop.setPopupGravity(Gravity.CENTER);
        screenPop.showPopupWindow();
    }

    @OnClick({R.id.iv_search, R.id.iv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                SearchVideoActivity.start(getActivity(),this);
                break;
            case R.id.iv_screen:
                showScreenPop();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code pairs with a result code one higher. For example, request 2001 with
        // result 2002 parses the "data" extra as a CarSeriesBean and hands it to the pop. Other
        // pairs are ignored, and data is read only when a pair matches.
        int brand = 2001;
        int series = 3001;
        int model = 4001;
        if (requestCode == brand && resultCode == 2002) {
            CarSeriesBean bean = JSONUtils.jsonString2Bean(data.getStringExtra("data"), CarSeriesBean.class);
            screenPop.setCarSeriesBean(bean);
        }
        if (requestCode == series && resultCode == 3002) {
            CarTypeBean bean = JSONUtils.jsonString2Bean(data.getStringExtra("data"), CarTypeBean.class);
            screenPop.setCarTypeBean(bean);
        }
        if (requestCode == model && resultCode == 4002) {
            CarModelBean bean = JSONUtils.jsonString2Bean(data.getStringExtra("data"), CarModelBean.class);
            screenPop.setCarModelBean(bean);
        }
    }

    private void switchFragment(int i) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int j = 0; j < mFragments.size(); j++) {
            Fragment fragment = mFragments.get(j).getFragment();
            if (i == mFragments.get(j).getIndex()) {
                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.add(R.id.fl_content, fragment);
                }
            } else {
                if (fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }
        ft.commit();
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i("chuyibo", "aa onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("chuyibo", "aa onPause");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the TikTok fragment on the selected tab gets the change; when tab 2 is selected,
        // nothing is passed on.
        if (selectTabIndex == 1) {
            if (tikTokFragment2 != null) {
                tikTokFragment2.onHiddenChanged(hidden);
            }
        }
        if (selectTabIndex == 0) {
            if (tikTokFragment3 != null) {
                tikTokFragment3.onHiddenChanged(hidden);
            }
        }
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Pairs a page fragment with its tab index. switchFragment shows or adds the fragment whose
     * index matches and hides the others that are already added.
     */
    public class MainFragmentInfo {
        private Fragment fragment;
        private int index;

        public MainFragmentInfo(Fragment fragment, int index) {
            this.fragment = fragment;
            this.index = index;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }


}
