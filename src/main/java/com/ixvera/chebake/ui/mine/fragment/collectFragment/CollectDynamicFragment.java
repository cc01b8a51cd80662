package com.ixvera.chebake.ui.mine.fragment.collectFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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
     * Starts at 1 rather than CommonConfig.PAGE_INIT, so isInitPage only holds if the two are
     * equal.
     */
    private int mPage = 1;
    private CollectDynamicAdapter collectDynamicAdapter;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_collect_dynamic, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Sets the adapter before the first request so onSuccess always has collectDynamicAdapter
        // to fill.
        initRlv();
        getCollectDynamic(mPage);
        // These listeners replace the ones set in initRlv, since each setter keeps only the last
        // listener.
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
        // A request is sent on both pause and resume with the current mPage.
        getCollectDynamic(mPage);
    }

    @Override
    public void onResume() {
        super.onResume();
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
                        // An empty page shows the no-data view but leaves the adapter's previous
                        // rows as they were.
                        if (list == null || list.isEmpty()) {
                            noData.setVisibility(View.VISIBLE);
                            smart_collectDynamic.finishRefresh();
                            smart_collectDynamic.finishLoadMore();
                            // Called on both paths, so after any successful response load-more
                            // reports no more data.
                            smart_collectDynamic.finishLoadMoreWithNoMoreData();
                        } else {
                            noData.setVisibility(View.GONE);
                            // setDatas receives only this page, so a load-more result takes the
                            // place of earlier pages.
                            collectDynamicAdapter.setDatas(list);
                            smart_collectDynamic.finishRefresh();
                            smart_collectDynamic.finishLoadMore();
                            smart_collectDynamic.finishLoadMoreWithNoMoreData();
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

    /*
     * 初始化布局器*/
    private void initRlv() {
        rcl_collectDynamic.setLayoutManager(new LinearLayoutManager(mContext));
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
        return mPage == CommonConfig.PAGE_INIT;
    }

    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }

    public void addPage() {
        mPage++;
    }
}
