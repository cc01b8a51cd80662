/*
 * Shows a paged list fetched from the server for a type that newIntent stores in the fragment
 * arguments. A pull-to-refresh reloads from page PAGE_INIT, loading more moves to the next page,
 * and onResume reloads from the first page. Each reply passes through one callback: it uses
 * isInitPage to decide whether to replace or extend the list, and loadFailed to undo the page step
 * when a request fails.
 */
package com.ixvera.chebake.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.LoseAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.LoseBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LoseFragment extends LazyBaseFragments {
    @BindView(R.id.rl_record)
    RecyclerView rlRecord;
    @BindView(R.id.srl_record)
    SmartRefreshLayout srlNearby;
    /**
     * This is the page number sent with the next request. It changes only through resetPage,
     * addPage and loadFailed.
     */
    private int mPage = CommonConfig.PAGE_INIT;
    private LoseAdapter adapter;
    /**
     * This list holds every item loaded so far, and the adapter is refilled from it.
     */
    private ArrayList<LoseBean.DataBean> list;
    @BindView(R.id.no_data)
    LinearLayout noData;

    @Override
    public View bindLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.fragment_lose, null);
    }
    /**
     * This factory is the only code shown that sets the "type" argument. getDate reads that
     * argument on every request.
     */
    public static LoseFragment newIntent(int type) {
        LoseFragment mFragment = new LoseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void initView() {
        rlRecord.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new LoseAdapter(mContext);
        rlRecord.setAdapter(adapter);
        getDate();
        //刷新
        srlNearby.setOnRefreshListener(refreshLayout -> {
            resetPage();
            getDate();
        });
        //加载
        srlNearby.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            getDate();

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches from page one again so the reply replaces the list.
        resetPage();
        getDate();
    }

    private void getDate() {
        // getArguments() must be non-null here, so the fragment has to be created through
        // newIntent.
        int type = getArguments().getInt("type");
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GIFT)
                .post()
                .addParam("page",mPage)
                .addParam("type",type)
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LoseBean bean = JSONUtils.jsonString2Bean(result,LoseBean.class);
                        List<LoseBean.DataBean> dataBeans = bean.getData();

                        // On the first page, the reply replaces everything. An empty reply shows
                        // noData and ends the refresh.
                        if (isInitPage()) {
                            if (list !=null && list.size()>0){
                                list.clear();
                            }
                            if (dataBeans ==null || dataBeans.size() ==0) {
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                                noData.setVisibility(View.VISIBLE);
                                srlNearby.finishRefresh();
                            } else {
                                noData.setVisibility(View.GONE);
                                list.addAll(dataBeans);
                                adapter.clear();
                                adapter.refreshList(list);
                                adapter.notifyDataSetChanged();
                                srlNearby.finishRefresh();
                            }
                        }else {
                            // On a later page, the new items are added to list, and the adapter is
                            // then cleared and given the whole accumulated list. An empty page
                            // marks the end of the data but keeps mPage where it is.
                            if (dataBeans !=null && dataBeans.size()>0){
                                noData.setVisibility(View.GONE);
                                list.addAll(dataBeans);
                                adapter.clear();
                                adapter.appendToList(list);
                                adapter.notifyDataSetChanged();
                                srlNearby.finishLoadMore();
                            }else {
                                srlNearby.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext,msg);
                        loadFailed();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadFailed();
                    }
                });
    }


    /**
     * 是否是第一页数据
     *
     * @return true 是，false 不是
     */
    public boolean isInitPage() {
        return mPage == CommonConfig.PAGE_INIT;
    }

    /**
     * 刷新的时候将页码设置成初始值
     */
    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }
    /**
     * 增加页码
     */
    public void addPage() {
        mPage++;
    }

    /**
     * If a request fails on page PAGE_INIT+2, mPage falls back to PAGE_INIT+1, so the next
     * load-more asks for PAGE_INIT+2 again. A failed first page only ends the refresh with a
     * failure.
     */
    private void loadFailed() {
        if (isInitPage()) {
            srlNearby.finishRefresh(false);
        } else {
            mPage--;
            srlNearby.finishLoadMore(false);
        }
    }
}
