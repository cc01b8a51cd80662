/*
 * Shows a paged list of records posted to NetUrlUtils.GIFT with type 2, inside a
 * SmartRefreshLayout with a no-data placeholder. initData builds the adapter and wires two
 * gestures: pull-to-refresh, which resets mPage, and load-more, which advances it. Both then call
 * getDate, as does onResume after resetting. getDate sends the current mPage. Its callback
 * replaces the shared list when mPage is the first page, or appends the reply otherwise, and then
 * ends the matching refresh or load-more state.
 */
package com.ixvera.chebake.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.SendOutAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.SendOutBean;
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

public class SendOutFragment extends LazyBaseFragments {
    @BindView(R.id.rl_record)
    RecyclerView rlRecord;
    @BindView(R.id.srl_record)
    SmartRefreshLayout srlNearby;
    /**
     * Page number sent with each request; compared against PAGE_INIT to choose between replacing
     * and appending.
     */
    private int mPage = CommonConfig.PAGE_INIT;
    @BindView(R.id.no_data)
    LinearLayout noData;
    private SendOutAdapter adapter;
    /**
     * All rows loaded since the last reset; cleared when a first-page reply arrives.
     */
    private ArrayList<SendOutBean.DataBean> list;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_send_out, null);
    }

    @Override
    public void initView() {
        rlRecord.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new SendOutAdapter(mContext);
        rlRecord.setAdapter(adapter);
        adapter.refreshList(list);
        getDate();
        srlNearby.setOnRefreshListener(refreshLayout -> {
            resetPage();
            getDate();
        });
        // The page is advanced before the request, so with mPage at PAGE_INIT the load-more asks
        // for PAGE_INIT + 1.
        srlNearby.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            getDate();
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        resetPage();
        getDate();
    }

    @Override
    public void onDestroy() {
        // Taking the adapter off recycles the rows, which stops their countdowns.
        rlRecord.setAdapter(null);
        super.onDestroy();
    }

    private void getDate() {
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.GIFT).
                post().
                addParam("page", mPage).
                addParam("type", 2)
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                List<SendOutBean.DataBean> data = JSONUtils.jsonString2Bean(result, SendOutBean.class).getData();
                // The branch follows mPage when the reply arrives, not when the request was sent.
                if (isInitPage()) {
                    if (list != null && list.size() > 0) {
                        list.clear();
                    }
                    // A null or empty first page empties the adapter and shows the placeholder
                    // instead of the list.
                    if (data == null || data.size()==0) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        noData.setVisibility(View.VISIBLE);
                        srlNearby.finishRefresh();
                    } else {
                        noData.setVisibility(View.GONE);
                        list.addAll(data);
                        adapter.clear();
                        adapter.refreshList(list);
                        adapter.notifyDataSetChanged();
                        srlNearby.finishRefresh();
                    }


                } else {
                    // The adapter is cleared and given the whole accumulated list, so after pages
                    // of 10 and 10 it holds 20 rows, not just the new 10.
                    if (null != data && data.size() > 0) {
                        noData.setVisibility(View.GONE);
                        list.addAll(data);
                        adapter.clear();
                        adapter.appendToList(list);
                        adapter.notifyDataSetChanged();
                        srlNearby.finishLoadMore();
                    } else {
                        // An empty later page leaves the list as it is and shows the footer's
                        // no-more-data state.
                        srlNearby.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
                // Both states are ended because the callback does not track whether a refresh or a
                // load-more started this request.
                srlNearby.finishRefresh();
                srlNearby.finishLoadMore();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                srlNearby.finishRefresh();
                srlNearby.finishLoadMore();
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
