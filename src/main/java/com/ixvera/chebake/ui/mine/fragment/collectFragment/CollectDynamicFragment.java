/*
 * Shows a paged list fetched from COLLECTDYNAMIC, with pull-to-refresh and load-more. initView
 * builds the list through initRlv, sends the first request and sets the gesture listeners.
 * getCollectDynamic posts the page number, and its callback keeps mDatas as the rows of every page
 * loaded since the last first page, handing the whole list to the adapter each time. mPage is set
 * back by resetPage on refresh, pause and resume, and raised by addPage on load-more.
 */
package com.ixvera.chebake.ui.mine.fragment.collectFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.CollectDynamicAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.CollectDynamicBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 收藏--动态列表
 */
public class CollectDynamicFragment extends LazyBaseFragments {
    @BindView(R.id.rcl_collectDynamic)
    RecyclerView rcl_collectDynamic;
    @BindView(R.id.smart_collectDynamic)
    SmartRefreshLayout smart_collectDynamic;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Starts at 1, while resetPage uses CommonConfig.PAGE_INIT. The callback compares the page
     * argument, not this field, with PAGE_INIT.
     */
    private int mPage = 1;
    private CollectDynamicAdapter collectDynamicAdapter;
    /**
     * Final, so the same list object is cleared and refilled rather than replaced, and it is what
     * setDatas receives.
     */
    private final List<CollectDynamicBean.DataBean> mDatas = new ArrayList<>();

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_collect_dynamic, null);
        return mRootView;
    }

    @Override
    public void initView() {
        initRlv();
        // Sent after initRlv so that collectDynamicAdapter exists when the response arrives.
        getCollectDynamic(mPage);
        // Set after the anonymous listeners in initRlv and do the same work: refresh resets to the
        // first page, load-more advances one page.
        smart_collectDynamic.setOnRefreshListener(layout -> {
            resetPage();
            getCollectDynamic(mPage);
        });
        smart_collectDynamic.setOnLoadMoreListener(layout -> {
            addPage();
            getCollectDynamic(mPage);
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // A request for the first page is sent on both pause and resume, so the pages loaded
        // so far are replaced rather than added to again.
        resetPage();
        getCollectDynamic(mPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        resetPage();
        getCollectDynamic(mPage);
    }

    /*
     * 获取收藏动态
     * */
    private void getCollectDynamic(int page) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COLLECTDYNAMIC)
                .addParam("page", page)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String message) {
                        CollectDynamicBean collectDynamicBean = JSONUtils.jsonString2Bean(s, CollectDynamicBean.class);
                        List<CollectDynamicBean.DataBean> list = collectDynamicBean.getData();
                        // An empty page shows the no-data view; an empty first page also clears
                        // the adapter's previous rows.
                        if (list == null || list.isEmpty()) {
                            // Uses the page the request was sent with, so the response is classed
                            // by its own request, not by mPage's current value.
                            if (page == CommonConfig.PAGE_INIT) {
                                mDatas.clear();
                                collectDynamicAdapter.setDatas(mDatas);
                            }
                            noData.setVisibility(View.VISIBLE);
                            smart_collectDynamic.finishRefresh();
                            smart_collectDynamic.finishLoadMore();
                            // Called on the empty path, so after an empty page load-more
                            // reports no more data.
                            smart_collectDynamic.finishLoadMoreWithNoMoreData();
                        } else {
                            noData.setVisibility(View.GONE);
                            // setDatas receives all pages loaded so far, so a load-more result is
                            // appended to earlier pages.
                            if (page == CommonConfig.PAGE_INIT) {
                                mDatas.clear();
                            }
                            mDatas.addAll(list);
                            // For example, a first page of 10 rows followed by a load-more of 5
                            // gives mDatas 15 rows, and all 15 are passed in.
                            collectDynamicAdapter.setDatas(mDatas);
                            smart_collectDynamic.finishRefresh();
                            smart_collectDynamic.finishLoadMore();
                            // Clears the no-more-data state that an earlier empty page may have
                            // set, so load-more works again after rows arrive.
                            smart_collectDynamic.setNoMoreData(false);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The false argument reports to the layout that the refresh or load did
                        // not succeed. Both are called because the request may have come from
                        // either gesture.
                        smart_collectDynamic.finishRefresh(false);
                        smart_collectDynamic.finishLoadMore(false);
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        smart_collectDynamic.finishRefresh(false);
                        smart_collectDynamic.finishLoadMore(false);
                    }
                });
    }

    /*
     * 初始化布局器*/
    private void initRlv() {
        rcl_collectDynamic.setLayoutManager(new LinearLayoutManager(mContext));
        // The helper only goes to the adapter's constructor; the RecyclerView itself uses the
        // plain LinearLayoutManager set above.
        LinearLayoutHelper helper = new LinearLayoutHelper();
        collectDynamicAdapter = new CollectDynamicAdapter(mContext, helper);
        rcl_collectDynamic.setAdapter(collectDynamicAdapter);
        smart_collectDynamic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetPage();
                getCollectDynamic(mPage);
            }
        });

        smart_collectDynamic.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                addPage();
                getCollectDynamic(mPage);
            }
        });
    }

    public boolean isInitPage() {
        // True only when mPage equals PAGE_INIT; the callbacks in this class test the page
        // argument instead.
        return mPage == CommonConfig.PAGE_INIT;
    }

    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }

    public void addPage() {
        // Has no upper bound; only resetPage brings it back.
        mPage++;
    }
}
