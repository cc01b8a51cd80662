/*
 * Shows a paged list of records posted to NetUrlUtils.GIFT with type 1. Pull-to-refresh and
 * onResume reset mPage, load-more advances it, and getDate's reply either replaces or extends the
 * shared list depending on the page. Failed requests end the refresh and load-more states marked
 * as unsuccessful. Tapping a row posts its order_no to NetUrlUtils.GET_GIFT_ATTENTION, and only a
 * successful reply removes that row from the list and the adapter.
 */
package com.ixvera.chebake.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.adapter.UnclaumedAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.UnclaimedBean;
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

public class UnclaimedFragment extends LazyBaseFragments {
    @BindView(R.id.rl_record)
    RecyclerView rlRecord;
    @BindView(R.id.srl_record)
    SmartRefreshLayout srlNearby;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Page sent with each request; PAGE_INIT marks a first-page request, whose reply replaces
     * rather than appends.
     */
    private int mPage = CommonConfig.PAGE_INIT;
    private UnclaumedAdapter adapter;

    private ArrayList<UnclaimedBean.DataBean> list;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_unclaimed, null);
    }

    @Override
    public void initView() {
        rlRecord.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new UnclaumedAdapter(mContext);
        rlRecord.setAdapter(adapter);
        // The adapter starts from the empty list so nothing is shown before the first reply.
        adapter.refreshList(list);
        getDate();
        srlNearby.setOnRefreshListener(refreshLayout -> {
            resetPage();
            getDate();
        });
        // Advanced before the request, so the first load-more after a reset asks for PAGE_INIT +
        // 1.
        srlNearby.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            getDate();
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, replacing whatever pages were loaded before.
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

        // Posts the current page with type 1 without a loading dialog; the click listener below is
        // set on each call, after this request is queued.
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.GIFT).
                post().
                addParam("page", mPage).
                addParam("type", 1)
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                List<UnclaimedBean.DataBean> data = JSONUtils.jsonString2Bean(result, UnclaimedBean.class).getData();
                // Chosen by mPage at the time the reply arrives.
                if (isInitPage()) {
                    if (list != null && list.size() > 0) {
                        list.clear();
                    }
                    // A null or empty first page clears the adapter and shows the placeholder.
                    if (data == null || data.size() == 0) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        noData.setVisibility(View.VISIBLE);
                        srlNearby.finishRefresh();

                    } else {
                        noData.setVisibility(View.GONE);
                        list.addAll(data);
                        adapter.clear();
                        // refreshList gets the fragment's own list, the same one that later pages
                        // are appended to.
                        adapter.refreshList(list);
                        adapter.notifyDataSetChanged();
                        srlNearby.finishRefresh();

                    }


                } else {
                    if (null != data && data.size() > 0) {
                        noData.setVisibility(View.GONE);
                        list.addAll(data);
                        adapter.clear();
                        // The adapter is cleared and then given the whole list, so it ends up
                        // holding every loaded page, not only this reply.
                        adapter.appendToList(list);
                        adapter.notifyDataSetChanged();
                        srlNearby.finishLoadMore();
                    } else {
                        // No rows on a later page switches the footer to its no-more-data state
                        // and leaves the list unchanged.
                        srlNearby.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
                // Passing false ends the refresh and load-more as failed rather than successful;
                // both are ended since the callback does not know which one started the request.
                srlNearby.finishRefresh(false);
                srlNearby.finishLoadMore(false);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                srlNearby.finishRefresh(false);
                srlNearby.finishLoadMore(false);
            }
        });

        // Tapping an item claims the gift and removes it from the list
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<UnclaimedBean.DataBean>() {
            @Override
            public void onItemClick(View itemView, int position, UnclaimedBean.DataBean data) {
                // The request carries only the tapped row's order_no.
                BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_GIFT_ATTENTION)
                        .addParam("order_no", data.getOrder_no())
                        .post()
                        .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        ToastUtils.show(mContext, msg);
                        // The tapped item itself is removed from both the fragment's list and the
                        // adapter's list, so a later load-more does not bring it back.
                        list.remove(data);
                        adapter.getList().remove(data);
                        // A full redraw shows the list without the claimed row.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On an error reply the row stays in the list and only the message is
                        // shown.
                        ToastUtils.show(mContext, msg);
                    }

                    // A network failure leaves the row in place and shows nothing.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
            }

            // Long presses do nothing.
            @Override
            public void onItemLongClick(View itemView, int position, UnclaimedBean.DataBean data) {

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
