/*
 * Shows a user's follows and fans as two tabs, each backed by a fragment in a pager, with counts
 * from the intent extras in the tab titles. mType mirrors the selected tab and decides which
 * fragment receives the search box's query. The activity registers with EventBus when its layout
 * id is requested and unregisters in onDestroy; in between, CountBean and FansCountBean events
 * rewrite the two tab titles on the main thread.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.view.dd.INATabLayout;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AttentionAdapter;
import com.ixvera.chebake.adapter.MainViewPagerAdapter;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.AttentionBean;
import com.ixvera.chebake.bean.CountBean;
import com.ixvera.chebake.bean.FansCountBean;
import com.ixvera.chebake.bean.RecommendFriendBean;
import com.ixvera.chebake.ui.mine.fragment.AttentionFragment;
import com.ixvera.chebake.ui.mine.fragment.FansFragment;
import com.ixvera.chebake.widget.NoScrollViewPager;
import com.ixvera.commoncore.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的关注与粉丝
 *
 */
public class AttentionActivity extends BaseActivity {

    @BindView(R.id.tablyt_my_tab)
    INATabLayout tablytMyTab;
    @BindView(R.id.vp_my_occupation)
    NoScrollViewPager vpMyOccupation;
    @BindView(R.id.iv_my_attentionBack)
    ImageView ivMyAttentionBack;
    @BindView(R.id.et_myFriend_searchUser)
    EditText etMyFriendSearchUser;

    private AttentionAdapter attentionAdapter;
    /**
     * List and adapter fields are not read by the code here; the lists live in the fragments.
     */
    private List<AttentionBean.DataBean> list = new ArrayList<>();
    private List<RecommendFriendBean> listFriend = new ArrayList<>();
    /**
     * 0 sends searches to the follows fragment, any other value to the fans fragment; it starts at
     * 0.
     */
    private int mType;


    private FragmentManager mFragmentManager;
    private FansFragment fansFragment;
    private AttentionFragment attentionFragment;
    private String mKeyWords;
    private Intent intent;


    /**
     * Registration here is matched by the guarded unregister in onDestroy.
     */
    @Override
    protected int getLayoutId() {
        //注册EventBus
        EventBus.getDefault().register(this);
        return R.layout.activity_attention;
    }


    @Override
    protected void initData() {
        clearFocus();//清除焦点
        intent = getIntent();
        // Type 2 opens on the fans tab; any other value, including a missing extra (0), leaves
        // page 0 and mType 0.
        int type = intent.getIntExtra("type", 0);
        // The counts are appended to the labels as given; a missing extra gives "null", as in
        // "关注null", while "12" gives "关注12".
        String AttentionNumber = intent.getStringExtra("AttentionNumber");
        String FanNumber = intent.getStringExtra("FanNumber");
        //存放Fragment页面
        //获取FragmentManager
        mFragmentManager = getSupportFragmentManager();
        ArrayList<LazyBaseFragments> fragmentList = new ArrayList<>();
        //3.创建Fragment
        attentionFragment = new AttentionFragment();
        fansFragment = new FansFragment();
        // Insertion order fixes page indexes: 0 for follows and 1 for fans, matching tab positions
        // and mType.
        fragmentList.add(attentionFragment);
        fragmentList.add(fansFragment);
        //关联适配器
        MainViewPagerAdapter adapter = new MainViewPagerAdapter(mFragmentManager, fragmentList);
        //5.设置Vp适配器
        vpMyOccupation.setAdapter(adapter);
        tablytMyTab.addTab(tablytMyTab.newTab().setText("关注" + AttentionNumber));
        tablytMyTab.addTab(tablytMyTab.newTab().setText("粉丝" + FanNumber));
        if (type == 1) {
            tablytMyTab.getTabAt(0).select();
            vpMyOccupation.setCurrentItem(0);
        } else if (type == 2) {
            tablytMyTab.getTabAt(1).select();
            vpMyOccupation.setCurrentItem(1);
            // The tab listener is not set yet (it reloads pages that the pager has not attached),
            // so the search target is set here.
            mType = 1;
        }
        //Tab选项卡监听
        tablytMyTab.addOnTabSelectedListener(new INATabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(INATabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        mType = 0;
                        vpMyOccupation.setCurrentItem(0);
                        attentionFragment.initView();
                        break;
                    case 1:
                        mType = 1;
                        vpMyOccupation.setCurrentItem(1);
                        fansFragment.initView();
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

        initSearchEvent();
    }


    private void initSearchEvent() {
        etMyFriendSearchUser.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs for every editor action except a key release, not only the search
                // key; only hiding the keyboard depends on IME_ACTION_SEARCH.
                if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    ScreenUtils.closeKeybord(etMyFriendSearchUser, mContext);
                }
                // The query is sent untrimmed, so an empty box sends an empty keyword.
                mKeyWords = etMyFriendSearchUser.getText().toString();
                if (mType == 0) {
                    attentionFragment.seKeyWords(mKeyWords);
                    // The box is cleared after each search, whichever fragment received it.
                    etMyFriendSearchUser.setText("");
                } else {
                    fansFragment.seKeyWords(mKeyWords);
                    etMyFriendSearchUser.setText("");
                }

                // Returning true consumes the action, so the editor sends no Enter key that would
                // search again with the cleared box.
                return true;
            }

        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so the unregister call is only made when this activity is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The search box is bound here too, but only the back arrow has a case, so taps on the box do
     * nothing in this handler.
     */
    @OnClick({R.id.et_myFriend_searchUser, R.id.iv_my_attentionBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_attentionBack:
                finish();
                break;
        }
    }

    /**
     * A CountBean posted from elsewhere rewrites the follows label, for example a count of 5 gives
     * "关注5".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNum(CountBean countBean) {
        tablytMyTab.getTabAt(0).setText("关注" + countBean.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFansNum(FansCountBean countBean) {
        // FansCountBean does the same for the fans label at tab position 1.
        tablytMyTab.getTabAt(1).setText("粉丝" + countBean.getCount());
    }
}
