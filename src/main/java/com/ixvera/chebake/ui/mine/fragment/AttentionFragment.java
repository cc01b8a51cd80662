/*
 * Shows the current user's following list above a list of recommended users, and a tap on a row in
 * either list follows or unfollows that user. initView checks login, creates both adapters, then
 * loads recommendations and the following list. onResume reloads both once the adapters exist, and
 * seKeyWords reloads the following list filtered by a keyword. Loads of the following list and
 * unfollows post the row count as a CountBean on the default EventBus, where this fragment
 * registers when its layout is inflated. Follow taps go to the ATTENTION endpoint, and the result
 * either updates the tapped row or reloads the lists.
 */
package com.ixvera.chebake.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.AttentionAdapter;
import com.ixvera.chebake.adapter.RecommendFansAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.AttentionBean;
import com.ixvera.chebake.bean.ConcernBean;
import com.ixvera.chebake.bean.CountBean;
import com.ixvera.chebake.bean.RecommendFriendBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.JSONUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AttentionFragment extends LazyBaseFragments {

    /**
     * Sent as the keywords parameter of every following-list request. It stays null until
     * seKeyWords is called.
     */
    private String mKeyWords;
    /**
     * Stores the filter and reloads at once with type 1. The response handler writes into
     * attentionAdapter, so this relies on initView having created it.
     */
    public void seKeyWords(String keyWords){
        mKeyWords=keyWords;
        getAttentionList(1);
    }

    private String str ="关注";
    private int mFriendType =1;

    private AttentionAdapter attentionAdapter;

    private RecommendFansAdapter recommendFriendAdapter;

    /**
     * Holds the most recent following list received from the server.
     */
    private List<AttentionBean.DataBean> data;

    /**
     * Holds the most recent recommendation list, replaced on each successful recommendation load.
     */
    private List<RecommendFriendBean> recommendFriendBeans;

    @BindView(R.id.rlv_follow)
    RecyclerView rlv_follow;

    @BindView(R.id.rlv_follow_recommend)
    RecyclerView rlv_follow_recommend;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Registration happens here, before the login check in initView, so it runs even when the
        // user is not logged in.
        EventBus.getDefault().register(this);
        // Inflated without a parent view, so no container supplies layout parameters for the root.
        mRootView = inflater.inflate(R.layout.fragment_attention, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // A logged-out user gets only the login dialog: the adapters stay null, and onResume
        // checks for that before reloading.
        if(!LoginCheckUtils.checkUserIsLogin(mContext)){
            LoginCheckUtils.showLoginDialog(mContext,true);
            return;
        }
        // The adapters must exist before either request is sent, because both response handlers
        // write into them.
        initRlv();
        getRecommendFrimend();

        getAttentionList(1);
    }

    @Override
    public void initData() {


    }

    /**
     * 初始化列表
     */
    private void initRlv() {
        //关注列表
        rlv_follow.setLayoutManager(new LinearLayoutManager(mContext));
        attentionAdapter = new AttentionAdapter(mContext);
        rlv_follow.setAdapter(attentionAdapter);


        // The second list shows recommended users as RecommendFriendBean rows.
        rlv_follow_recommend.setLayoutManager(new LinearLayoutManager(mContext));
        recommendFriendAdapter = new RecommendFansAdapter(mContext);
        rlv_follow_recommend.setAdapter(recommendFriendAdapter);
    }



    /**
     * 获取关注粉丝列表
     */

    private void getAttentionList(int type) {
        // Posts type and keywords; every caller in this class passes type 1. Unlike the other
        // requests here it uses enqueue rather than enqueueNoDialog. On success the adapter's rows
        // are replaced, not merged.
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.ATTENTION_FAN_LIST)
                .addParam("type", type)
                .addParam("keywords", mKeyWords)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        AttentionBean attentionBean = JSONUtils.jsonString2Bean(json, AttentionBean.class);
                        // A body that cannot be parsed leaves the rows and count as they were, but
                        // the click listener below is still installed.
                        if (attentionBean != null) {
                            data = attentionBean.getData();
                            if(data!=null && !data.isEmpty()){
                                // Clearing before appending makes each response replace the rows.
                                // With 3 users returned, the list shows exactly 3 rows and
                                // CountBean(3) is posted.
                                attentionAdapter.clear();
                                attentionAdapter.appendToList(data);

                                EventBus.getDefault().post(new CountBean(data.size()));
                            }else{
                                // An empty or missing list clears the adapter and posts 0.
                                attentionAdapter.clear();
                                attentionAdapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new CountBean(0));
                            }

                        }

                        // The listener is set again on each successful load and replaces the
                        // previous one. It acts on the clicked row's bean, not on the list
                        // position.
                        attentionAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<AttentionBean.DataBean>() {
                            @Override
                            public void onItemClick(View v, int position, AttentionBean.DataBean dataBean) {
                                // userId names the user to send. isFollow is read at tap time and
                                // decides the button text after a follow.
                                int  userId =dataBean.getUser_id();
                                dataBean.getIs_fan_follow();
                                int isFollow =dataBean.getIs_follow();
                                // The button is looked up inside the tapped row's view, so the
                                // text change affects only that row.
                                Button mBtnCollectAttention = v.findViewById(R.id.btn_collect_attention);
                                // Posts the row's user_id with no dialog. The handler treats a
                                // follow value of 1 as followed and 0 as not followed.
                                BaseOkHttpClient
                                        .newBuilder()
                                        .url(NetUrlUtils.ATTENTION)
                                        .addParam("user_id", userId)
                                        .post()
                                        .build()
                                        .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                                            @Override
                                            public void onSuccess(String data, String msg) {
                                                // An empty body changes nothing, and a follow value
                                                // other than 0 or 1 also leaves the row as it is.
                                                if (!data.isEmpty()) {
                                                    ConcernBean concernBean = JSONUtils.jsonString2Bean(data, ConcernBean.class);
                                                    int follow = concernBean.getFollow();
                                                    // With follow 1, a row whose is_follow is 1 shows
                                                    // 互相关注, and any other is_follow value shows 已关注.
                                                    if (follow == 1) {
                                                        if (isFollow==1){
                                                            mBtnCollectAttention.setText("互相关注");
                                                        }else {
                                                            mBtnCollectAttention.setText("已关注");
                                                        }

                                                    } else if (follow == 0) {
                                                        // Unfollowing removes the tapped user's row, even
                                                        // if the list has changed since the tap.
                                                        List<AttentionBean.DataBean> dataBeanList = attentionAdapter.getList();
                                                        dataBeanList.remove(dataBean);
                                                        attentionAdapter.notifyDataSetChanged();
                                                        //移除关注并改变按钮状态
                                                        mBtnCollectAttention.setText("关注");
                                                        // The count is taken from the adapter's list after
                                                        // the removal, so a list of 5 becomes 4 rows and
                                                        // posts CountBean(4).
                                                        EventBus.getDefault().post(new CountBean(dataBeanList.size()));
                                                    }

                                                }

                                            }

                                            @Override
                                            public void onError(int code, String msg) {

                                            }

                                            @Override
                                            public void onFailure(Call call, IOException e) {

                                            }
                                        });
                            }

                            @Override
                            public void onItemLongClick(View v, int position, AttentionBean.DataBean dataBean) {

                            }
                        });

                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    /**
     * 获取推荐朋友列表
     */
    private void getRecommendFrimend() {
        // Loads recommendations with type 1 and no dialog.
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.RECOMMEND_FRIEND)
                .addParam("type", 1)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        recommendFriendBeans = JSONUtils.jsonString2Beans(data, RecommendFriendBean.class);
                        // Only a non-null list replaces the rows; the click listener below is
                        // installed either way.
                        if (recommendFriendBeans != null) {

                            recommendFriendAdapter.clear();
                            recommendFriendAdapter.appendToList(recommendFriendBeans);
                        }
                        // Set again on each load, like the following list's listener. A tap sends
                        // the recommended user's id to the same ATTENTION endpoint.
                        recommendFriendAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<RecommendFriendBean>() {
                            @Override
                            public void onItemClick(View v, int position, RecommendFriendBean recommendFriendBean) {
                                int userId = recommendFriendBean.getId();

                                BaseOkHttpClient
                                        .newBuilder()
                                        .url(NetUrlUtils.ATTENTION)
                                        .addParam("user_id", userId)
                                        .post()
                                        .build()
                                        .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                                            @Override
                                            public void onSuccess(String data, String msg) {

                                                if (!data.isEmpty()) {
                                                    Button btn_follow = v.findViewById(R.id.btn_follow);
                                                    ConcernBean concernBean = JSONUtils.jsonString2Bean(data, ConcernBean.class);
                                                    int follow = concernBean.getFollow();
                                                    if (follow == 1) {
                                                        // Either result reloads the recommendations, so the
                                                        // row's button text is not changed locally.
                                                        getRecommendFrimend();
                                                    } else if (follow == 0) {

                                                        getRecommendFrimend();

                                                    }
                                                    // The following list is reloaded too, which posts a
                                                    // fresh CountBean. The two notify calls that follow
                                                    // redraw the current rows before these reloads
                                                    // answer.
                                                    getAttentionList(1);
                                                    attentionAdapter.notifyDataSetChanged();
                                                    recommendFriendAdapter.notifyDataSetChanged();
                                                }

                                            }

                                            @Override
                                            public void onError(int code, String msg) {

                                            }

                                            @Override
                                            public void onFailure(Call call, IOException e) {

                                            }
                                        });
                            }

                            @Override
                            public void onItemLongClick(View v, int position, RecommendFriendBean recommendFriendBean) {

                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });


    }


    @Override
    public void onResume() {
        super.onResume();
        // Both lists are reloaded on every resume once initView has set up the adapters.
        if (attentionAdapter == null || recommendFriendAdapter == null) {
            return;
        }
        getAttentionList(1);
        getRecommendFrimend();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
