/*
 * Shows the signed-in user's fans list together with a list of recommended users, each loaded from
 * the server over POST. initView checks login, builds both adapters, then requests the
 * recommendations and the fans list; onResume and seKeyWords request the fans list again, and both
 * list requests send the shared mKeyWords filter. Tapping a recommended user sends a follow
 * request, drops that user from the recommendations and triggers a second list request. Counts
 * from the two list requests go out on the default EventBus as FansCountBean and CountBean.
 */
package com.ixvera.chebake.ui.mine.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.FansAdapter;
import com.ixvera.chebake.adapter.RecommendAttentionAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.AttentionBean;
import com.ixvera.chebake.bean.ConcernBean;
import com.ixvera.chebake.bean.CountBean;
import com.ixvera.chebake.bean.FansCountBean;
import com.ixvera.chebake.bean.RecommendFriendBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.JSONUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/***
 * 粉丝
 */
public class FansFragment extends LazyBaseFragments {



    @BindView(R.id.rlv_fans)
    RecyclerView rlv_fans;
    @BindView(R.id.rlv_fans_recommend)
    RecyclerView rlv_fans_recommend;
    private String title = "粉丝";
    private FansAdapter attentionAdapter;
    private String mKeyWords;
    private RecommendAttentionAdapter recommendFriendAdapter;
    private List<RecommendFriendBean> recommendFriendBeans;

    /**
     * Stores the filter and refetches the fans list with it; the reply writes into
     * attentionAdapter, so initRlv must already have run.
     */
    public void seKeyWords(String keyWords) {
        this.mKeyWords = keyWords;
        getAttentionList(2);
    }

    @Override
    public View bindLayout(LayoutInflater layoutInflater) {
        // Registers with the default EventBus each time the layout is inflated.
        EventBus.getDefault().register(this);
        mRootView = layoutInflater.inflate(R.layout.fragment_fans, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // When not logged in, this returns before initRlv, leaving both adapters null, and
        // onResume then skips its refetch.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            LoginCheckUtils.showLoginDialog(mContext, true);
            return;
        }
        initRlv();
        getRecommendFrimend();
        getAttentionList(2);
    }

    private void initRlv() {
        rlv_fans.setLayoutManager(new LinearLayoutManager(mContext));
        attentionAdapter = new FansAdapter(mContext);
        rlv_fans.setAdapter(attentionAdapter);

        rlv_fans_recommend.setLayoutManager(new LinearLayoutManager(mContext));
        recommendFriendAdapter = new RecommendAttentionAdapter(mContext);
        rlv_fans_recommend.setAdapter(recommendFriendAdapter);
    }

    @Override
    public void initData() {

    }

    //获取关注数据
    private void getAttentionList(int type) {
        // Requests the list with type 2. The reply replaces the adapter contents and posts the
        // entry count. For example, three entries post FansCountBean(3), and an empty or missing
        // list posts 0. Nothing is posted when the body does not parse.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ATTENTION_FAN_LIST)
                .addParam("type", type)
                .addParam("keywords", mKeyWords)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.i("Attention", result + msg);
                        AttentionBean bean = JSONUtils.jsonString2Bean(result, AttentionBean.class);
                        if (null != bean) {
                            List<AttentionBean.DataBean> list = bean.getData();
                            // Both branches clear the adapter first, so each reply shows only the
                            // latest result and never adds to the previous one.
                            if (list == null || list.isEmpty()) {
                                attentionAdapter.clear();
                                attentionAdapter.notifyDataSetChanged();
                            } else {
                                attentionAdapter.clear();
                                attentionAdapter.appendToList(list);
                            }
                            EventBus.getDefault().post(new FansCountBean(list == null ? 0 : list.size()));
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

    /**
     * 推荐好友
     */
    private void getRecommendFrimend() {
        // Called only from initView. Each successful reply is appended to the adapter without
        // clearing it, and the click listener is set again on the adapter.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RECOMMEND_FRIEND)
                .addParam("type", 2)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        recommendFriendBeans = JSONUtils.jsonString2Beans(result, RecommendFriendBean.class);
                        if (null != recommendFriendBeans) {
                            recommendFriendAdapter.appendToList(recommendFriendBeans);
                            recommendFriendAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<RecommendFriendBean>() {
                                @Override
                                public void onItemClick(View view, int position, RecommendFriendBean data) {
                                    int user_id = data.getId();
                                    // The tapped item is removed once the network call returns,
                                    // wherever it then is in the adapter list.
                                    addAttention(data, user_id);
                                }

                                @Override
                                public void onItemLongClick(View view, int position, RecommendFriendBean data) {

                                }
                            });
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
    public void onResume() {
        super.onResume();
        // Refetches on every resume; with initView this means two fan list requests on first
        // display. Skipped while the adapters have not been set up.
        if (attentionAdapter != null) {
            getAttentionList(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends a follow request for user_id. The tapped bean is removed only when the reply parses
     * with a follow value of 1 or 0; any other value leaves it in the list. An empty body skips
     * both the removal and the count request.
     */
    private void addAttention(RecommendFriendBean data, int user_id) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ATTENTION)
                .addParam("user_id", user_id)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (!result.isEmpty()) {
                            ConcernBean attentionBeen = JSONUtils.jsonString2Bean(result, ConcernBean.class);
                            if (attentionBeen.getFollow() == 1) {
                                // List.remove(Object) matches by equals, so the bean is removed
                                // wherever it now sits in the list, not by the position that was
                                // tapped.
                                recommendFriendAdapter.getList().remove(data);
                                recommendFriendAdapter.notifyDataSetChanged();
                            } else if (attentionBeen.getFollow() == 0) {
                                recommendFriendAdapter.getList().remove(data);
                                recommendFriendAdapter.notifyDataSetChanged();
                            }
                            // Runs for every non-empty reply, whatever the follow value was.
                            getattentionList();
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

    /**
     * Requests the same endpoint with type 1 and the current keyword. The reply is used only for
     * its size, posted as CountBean; it never touches an adapter. A body that does not parse posts
     * nothing.
     */
    private void getattentionList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ATTENTION_FAN_LIST)
                .addParam("type", 1)
                .addParam("keywords", mKeyWords)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        AttentionBean bean = JSONUtils.jsonString2Bean(result, AttentionBean.class);
                        if (null != bean) {
                            List<AttentionBean.DataBean> list = bean.getData();
                            // An empty list posts 0, so listeners do not keep the previous count.
                            if (list == null || list.isEmpty()) {
                                EventBus.getDefault().post(new CountBean(0));
                            } else {
                                EventBus.getDefault().post(new CountBean(list.size()));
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
}
