/*
 * Shows the user's virtual-money balance, fetched from the server, above a five-page pager of
 * record lists that a tab bar drives. initData first requests the balance, then builds the
 * fragment list and hands it to the pager adapter. It then adds the five tab labels in the same
 * order, selects tab 0 and only then attaches the tab listener. Every later tab selection requests
 * the balance again and moves the pager to the page at the tab's index. The top buttons close the
 * screen or open the bank-card, coin-list, recharge and withdraw screens.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.view.dd.INATabLayout;
import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.MainViewPagerAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.WithdrawBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.mine.fragment.LoseFragment;
import com.ixvera.chebake.ui.mine.fragment.RecordFragment;
import com.ixvera.chebake.ui.mine.fragment.SendOutFragment;
import com.ixvera.chebake.ui.mine.fragment.UnclaimedFragment;
import com.ixvera.chebake.widget.NoScrollViewPager;
import com.ixvera.commoncore.utils.JSONUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class MyBuckActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_binding)
    TextView tvBinding;
    @BindView(R.id.tv_buck)
    TextView tvBuck;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.llyt_num)
    LinearLayout llytNum;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tab_frag_discount)
    INATabLayout tabFragDiscount;
    @BindView(R.id.vp_frag_discount)
    NoScrollViewPager vpFragDiscount;

    private String money = "";
    /**
     * Pages in pager order; index i must hold the list shown under tab i, because the listener
     * passes the tab position straight to setCurrentItem.
     */
    private ArrayList<LazyBaseFragments> fragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_buck;
    }

    @Override
    protected void initData() {
        // Starts the balance request before the pager is built; the reply is handled in the
        // callback and only writes tvMoney, so it does not depend on the setup below.
        getDate();

        fragmentList = new ArrayList<>();
        RecordFragment allRecordFragment = new RecordFragment();//全部记录
        UnclaimedFragment unclaimedFragment = new UnclaimedFragment();//待领取
        SendOutFragment sendOutFragment = new SendOutFragment();//已送出
        LoseFragment senOutRecordFragment = LoseFragment.newIntent(4); // 已领取
        fragmentList.add(allRecordFragment);
        fragmentList.add(unclaimedFragment);
        // Added out of construction order: index 2 is LoseFragment(4) and index 3 is
        // SendOutFragment, matching the third label 已领取 and the fourth label 已送出 added below.
        fragmentList.add(senOutRecordFragment);
        fragmentList.add(sendOutFragment);
        LoseFragment receivingRecordFragment = LoseFragment.newIntent(3);//已退回
        fragmentList.add(receivingRecordFragment);
        MainViewPagerAdapter mainViewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpFragDiscount.setAdapter(mainViewPagerAdapter);

        tabFragDiscount.addTab(tabFragDiscount.newTab().setText("全部记录"));
        tabFragDiscount.addTab(tabFragDiscount.newTab().setText("待领取"));
        tabFragDiscount.addTab(tabFragDiscount.newTab().setText("已领取"));
        tabFragDiscount.addTab(tabFragDiscount.newTab().setText("已送出"));
        tabFragDiscount.addTab(tabFragDiscount.newTab().setText("已退回"));

        // Tab 0 is selected before the listener is attached, so this selection never reaches the
        // listener; the first balance comes from the call at the top of initData, and tvBuck keeps
        // its visibility from the layout.
        tabFragDiscount.getTabAt(0).select();


        tabFragDiscount.addOnTabSelectedListener(new INATabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(INATabLayout.Tab tab) {
                // Each case fetches the balance again and moves the pager to the tab's own index;
                // for example, selecting 已送出 at position 3 shows SendOutFragment. Only position 0
                // makes tvBuck visible, while positions 1 to 4 hide it with INVISIBLE so it keeps
                // its space. Positions above 4 do nothing.
                switch (tab.getPosition()) {
                    case 0:
                        tvBuck.setVisibility(View.VISIBLE);
                        vpFragDiscount.setCurrentItem(0);
                        getDate();
                        break;
                    case 1:
                        getDate();
                        tvBuck.setVisibility(View.INVISIBLE);
                        vpFragDiscount.setCurrentItem(1);
                        break;
                    case 2:
                        getDate();
                        tvBuck.setVisibility(View.INVISIBLE);
                        vpFragDiscount.setCurrentItem(2);
                        break;
                    case 3:
                        getDate();
                        tvBuck.setVisibility(View.INVISIBLE);
                        vpFragDiscount.setCurrentItem(3);
                        break;
                    case 4:
                        getDate();
                        tvBuck.setVisibility(View.INVISIBLE);
                        vpFragDiscount.setCurrentItem(4);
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


    @OnClick({R.id.iv_back, R.id.tv_binding, R.id.tv_buck, R.id.tv_recharge, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        // Each bound view id leads to one action: the back icon closes this screen and each of the
        // other four opens a different screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_binding: //绑定银行卡
                MyApplication.openActivity(mContext, BindingActivity.class);
                break;
            case R.id.tv_buck:
                //图币列表
                MyApplication.openActivity(mContext, BuckActivity.class);
                break;
            case R.id.tv_recharge://充值
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.tv_withdraw://提现
                MyApplication.openActivity(mContext, WithdrawActivity.class);
                break;
        }
    }

    //获取余额并显示
    private void getDate() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MONEY_MESSAGE)
                .get()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String date, String msg) {
                        // The payload string is parsed into WithdrawBean and its total virtual
                        // money is shown; the string concatenation turns whatever type the getter
                        // returns into text for setText.
                        WithdrawBean withdrawBean = JSONUtils.jsonString2Bean(date, WithdrawBean.class);
                        tvMoney.setText(withdrawBean.getTotal_virtual_money() + "");
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
