/*
 * Search result screen with three tabs, video, 动态 and user, each backed by a fragment shown in
 * fl_content. onCreate reads the keyword from the "key" extra and then sets up the edit box and
 * the tabs; switchFragment(0) shows the video fragment straight away. A fragment is created on its
 * tab's first visit and added to mFragments with its tab index. Later visits put the current
 * keyword into its arguments and reload it. A search from the keyboard replaces the keyword and
 * reloads the fragment at selectTabIndex. The screen also listens for "playvideo" bus events to
 * raise play counts.
 */
package com.ixvera.chebake.ui.playvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.VideoAdapter;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.chebake.ui.discount.discounttype.BuckCircleFragment;
import com.ixvera.chebake.ui.discount.discounttype.SearchUserFragment;
import com.ixvera.chebake.utils.GetTabView;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果界面
 */
public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Rows that collectionUser scans to raise play counts.
     */
    List<TiktokBean> videoList = new ArrayList<>();
    /**
     * The array order fixes the tab indexes: 0 video, 1 动态, 2 user. switchFragment's cases depend
     * on it.
     */
    private String[] tabNames = new String[]{"视频", "动态", "用户"};
    private VideoAdapter videoAdapter;
    /**
     * Filled as each tab is first visited, so the list follows visiting order; each entry is
     * paired with its tab index.
     */
    private ArrayList<GetTabView.MainFragmentInfo> mFragments;
    private SearchVideoListFragment svlf;
    private BuckCircleFragment bcf;
    private SearchUserFragment suf;
    /**
     * Index of the tab on screen; refreshFragmentData uses it to choose which fragment reloads.
     */
    private int selectTabIndex = 0;
    /**
     * Replaced by the "key" extra in onCreate, which is null if the intent carried no such extra.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initTabLayout, because the first fragment is built with this
        // keyword.
        keyword = getIntent().getStringExtra("key");
        initSearchEditText();
        initTabLayout();
    }

    @Override
    protected void initData() {
    }


    private void initTabLayout() {
        mFragments = new ArrayList<>();
        for (int i = 0; i < tabNames.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            if (tab != null) {
                View tabView = GetTabView.getTabView(mContext, tabNames, i);
                tab.setCustomView(tabView);

                // 动态页需要登录
                if (i == 1) {
                    // This listener on the custom view handles the tap itself. When the user is
                    // not logged in it shows the login dialog and returns without selecting.
                    // Otherwise it selects tab 1.
                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                                LoginCheckUtils.showLoginDialog(mContext, true);
                                return;
                            }
                            tabLayout.selectTab(tabLayout.getTabAt(1));
                        }
                    });
                }
            }
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Recolors the custom tab views to mark the new selection.
                GetTabView.setTabColor(tabLayout);
                int i = tab.getPosition();
                selectTabIndex = i;
                Log.d("----pos----", "" + tab.getPosition());
                switchFragment(i);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first tab added was already selected before the listener was attached, so selecting
        // it again fires only onTabReselected. The explicit switchFragment(0) below is what
        // actually shows the video list.
        tabLayout.selectTab(tabLayout.getTabAt(0));

        switchFragment(0);
    }

    /**
     * For positions 0 to 2: on the first visit this builds the fragment with newInstance(keyword).
     * On later visits it replaces the fragment's arguments with a fresh Bundle holding the current
     * keyword and calls initData to reload. Any other position does nothing.
     */
    private void switchFragment(int position) {
        switch (position) {
            case 0:
                if (svlf == null) {
                    svlf = SearchVideoListFragment.newInstance(keyword);
                    mFragments.add(new GetTabView.MainFragmentInfo(svlf, 0));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", keyword);
                    svlf.setArguments(bundle);
                    svlf.initData();
                }
                GetTabView.switchFragment(this, 0, R.id.fl_content, mFragments);
                break;
            case 1:
                if (bcf == null) {
                    bcf = BuckCircleFragment.newInstance(keyword);
                    mFragments.add(new GetTabView.MainFragmentInfo(bcf,1));
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", keyword);
                    bcf.setArguments(bundle);
                    bcf.initData();
                }
                GetTabView.switchFragment(this, 1, R.id.fl_content, mFragments);
                break;
            case 2:
                if (suf == null) {
                    suf = SearchUserFragment.newInstance(keyword);
                    mFragments.add(new GetTabView.MainFragmentInfo(suf,2));
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", keyword);
                    suf.setArguments(bundle);
                    suf.initData();
                }
                GetTabView.switchFragment(this, 2, R.id.fl_content, mFragments);
                break;
        }

    }

    /**
     * The keyword travels under "key", the same name onCreate reads and each fragment receives.
     */
    public static void start(Context context, String key) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    private void initSearchEditText() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                switch (actionId) {
                    //点击软键盘搜索按钮
                    case EditorInfo.IME_ACTION_SEARCH:
                        keyword = etSearch.getText().toString().trim();
                        // Whitespace-only input trims to empty and is rejected with a toast;
                        // returning true consumes the action in both cases.
                        if (TextUtils.isEmpty(keyword)) {
                            ToastUtils.show(mContext, "搜索内容不能为空");
                            return true;
                        }
                        refreshFragmentData();
                        // Hides the keyboard using the window token of the search box.
                        hideKeyboard(etSearch);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Only the visible tab reloads; tabs 1 and 2 pick up the keyword when next switched to. The
     * user tab is refreshed here too when it is visible.
     */
    private void refreshFragmentData() {
        // The fresh Bundle replaces the fragment's previous arguments, so "key" becomes its only
        // argument.
        Bundle bundle = new Bundle();
        bundle.putString("key", keyword);
        if (selectTabIndex == 0) {
            svlf.setArguments(bundle);
            svlf.initData();
        } else if (selectTabIndex == 1) {
            bcf.setArguments(bundle);
            bcf.initData();
        } else if (selectTabIndex == 2) {
            suf.setArguments(bundle);
            suf.initData();
        }
    }

    /**
     * Runs on the main thread for events tagged "playvideo" that carry a video id as a String.
     * Each matching row's play count goes up by one and only that row is redrawn. For example, id
     * "42" against a row with video_id 42 and play_num 7 makes it 8.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("playvideo")}
    )
    public void collectionUser(String id) {
        for (int i = 0; i < videoList.size(); i++) {
            // Both sides are compared as strings, so a numeric id matches the String payload.
            String videoId = videoList.get(i).getVideo_id() + "";
            if (videoId.equals(id)) {
                videoList.get(i).setPlay_num(videoList.get(i).getPlay_num() + 1);
                videoAdapter.notifyItemChanged(i);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void hideKeyboard(View view) {
        // The window token of the given view identifies the window whose keyboard is hidden.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
