/*
 * Shows another user's dynamics as a paged, lazily loaded list. newInstance stores the profile id
 * in the arguments. initView wires the list, the adapter, pull-to-refresh and load-more, and reads
 * the viewer's id. initData reads the profile id and requests a page. mPage is the state shared
 * between the listeners and the callback: page one replaces the list, a later page appends or ends
 * loading, and a failed request steps mPage back.
 */
package com.ixvera.chebake.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.ElseDynamicAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.MyDynamicBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * The "动态" tab of another user's profile: that user's dynamics, paged, as the viewer sees them.
 */
public class ElseDynamicFragment extends LazyBaseFragments {
    private RecyclerView rlvDynamic;
    private SmartRefreshLayout srlDynamic;
    private LinearLayout noData;
    /**
     * The profile being viewed. It stays 0 until initData reads it from the arguments.
     */
    private int id;
    /**
     * The viewer's id, sent as login_user_id; it stays 0 when no session is stored.
     */
    private int userid = 0;
    /**
     * The current page. It is reset to 1 on refresh, raised before each load-more request, and
     * lowered again when that request fails.
     */
    private int mPage = CommonConfig.PAGE_INIT;
    private ElseDynamicAdapter adapter;

    public static ElseDynamicFragment newInstance(int id) {
        ElseDynamicFragment fragment = new ElseDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Uses the same layout as the own-dynamics screen, and the ids looked up below come from
        // that layout.
        mRootView = inflater.inflate(R.layout.fragment_my_dynamic, null);
        return mRootView;
    }

    @Override
    public void initView() {
        rlvDynamic = mRootView.findViewById(R.id.rlv_my_dynamic);
        srlDynamic = mRootView.findViewById(R.id.srl_my_dynamic);
        noData = mRootView.findViewById(R.id.no_data);
        // getUserInfo is called twice. The check keeps a missing session from reaching
        // getUserinfo() and leaves userid at 0.
        if (UserUtils.getUserInfo(mContext) != null) {
            userid = UserUtils.getUserInfo(mContext).getUserinfo().getId();
        }
        rlvDynamic.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ElseDynamicAdapter(mContext);
        rlvDynamic.setAdapter(adapter);
        srlDynamic.setOnRefreshListener(refreshLayout -> {
            mPage = CommonConfig.PAGE_INIT;
            getDate();
        });
        srlDynamic.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request so the callback can tell from mPage which page answered.
            // For example, with page 1 shown, load-more sends page 2, and a failure brings mPage
            // back to 1.
            mPage++;
            getDate();
        });
    }

    @Override
    public void initData() {
        // Needs the arguments set by newInstance. Without them getArguments() is null and this
        // line throws.
        id = getArguments().getInt("id");
        getDate();
    }

    private void getDate() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DYNAMIC_LIST)
                .addParam("page", mPage)
                .addParam("publish_id", id)
                .addParam("login_user_id", userid)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        List<MyDynamicBean.DataBean> data = JSONUtils.jsonString2Bean(response, MyDynamicBean.class).getData();
                        // Page one replaces the list and shows the empty view only when it has no
                        // rows. A later page with no rows stops load-more: an empty page 3 leaves
                        // pages 1 and 2 shown and ends further loading.
                        if (mPage == CommonConfig.PAGE_INIT) {
                            adapter.refreshList(data);
                            noData.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
                            srlDynamic.finishRefresh();
                        } else if (data == null || data.isEmpty()) {
                            srlDynamic.finishLoadMoreWithNoMoreData();
                        } else {
                            adapter.appendToList(data);
                            srlDynamic.finishLoadMore();
                        }
                        // Runs after every branch, including the no-more-data case where the rows
                        // did not change.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Undoes the load-more step so the next try asks for the same page again.
                        // Page 1 is never lowered below the start.
                        if (mPage > CommonConfig.PAGE_INIT) {
                            mPage--;
                        }
                        // Both are finished because the callback cannot tell which gesture started
                        // the request.
                        srlDynamic.finishRefresh();
                        srlDynamic.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (mPage > CommonConfig.PAGE_INIT) {
                            mPage--;
                        }
                        srlDynamic.finishRefresh();
                        srlDynamic.finishLoadMore();
                    }
                });
    }
}
