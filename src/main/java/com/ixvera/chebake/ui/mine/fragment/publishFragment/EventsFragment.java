/*
 * Shows the user's events in a list with pull-to-refresh and load-more, fetching pages with a GET
 * to MY_EVENT. initView creates the list and adapter, wires the refresh layout and asks for the
 * initial page. Refresh resets mPage and load more advances it before each getDate call. The same
 * items are held twice: list accumulates everything loaded, while the adapter is either rebuilt
 * from list (initial page) or given only the new page. finishOnError ends the matching indicator
 * and rolls mPage back after a failed load more, so the next load more requests the same page
 * again.
 */
package com.ixvera.chebake.ui.mine.fragment.publishFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.MyEventListAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.EventBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EventsFragment extends LazyBaseFragments {
    @BindView(R.id.rlv_my_event)
    RecyclerView rlvMyDynamic;
    @BindView(R.id.srl_my_event)
    SmartRefreshLayout srlMyDynamic;
    @BindView(R.id.no_data)
    LinearLayout noData;
    private int id;
    /**
     * Page most recently requested: PAGE_INIT after refresh or onResume, one higher for each load
     * more.
     */
    private int mPage = CommonConfig.PAGE_INIT;

    /**
     * Every item loaded since the last initial-page response, in the order received; the adapter
     * is refilled from it when the initial page arrives.
     */
    private ArrayList<EventBean.DataBean> list;

    private MyEventListAdapter adapter;

    /**
     * Stores id under the "id" key of the arguments bundle, which initView reads back with
     * getArguments().
     */
    public static EventsFragment newInstance( int id) {
        EventsFragment fragment = new EventsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates without a parent view and keeps the result in the inherited mRootView field.
        mRootView = inflater.inflate(R.layout.fragment_events, null);
        return mRootView;
    }

    @Override
    public void initView() {
        id = getArguments().getInt("id");
        list = new ArrayList<>();
        getDate(mPage);
        rlvMyDynamic.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyEventListAdapter(mContext);
        rlvMyDynamic.setAdapter(adapter);
        // Refresh always requests PAGE_INIT, so its response takes the replace branch in getDate.
        srlMyDynamic.setOnRefreshListener(refreshLayout -> {
            resetPage();
            getDate(mPage);
        });
        // Load more advances mPage before the request; the response then takes the append branch
        // because the page it asks for is not PAGE_INIT.
        srlMyDynamic.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            getDate(mPage);
        });
    }

    @Override
    public void initData() {
    }


    /**
     * Fetches one page of events and, on success, either replaces the list (initial page) or
     * appends to it; errors and failures finish the indicator and step mPage back after load-more.
     */
    public void getDate(int page) {
        // The request carries only the page parameter; its outcome arrives in one of the three
        // callbacks below, and each of them ends the pending indicator.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_EVENT)
                .addParam("page", page)
                .get()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        EventBean bean = JSONUtils.jsonString2Bean(response, EventBean.class);
                        List<EventBean.DataBean> data = bean.getData();
                        // Branches on the page argument, so a reload of the initial page always
                        // replaces the list.
                        if (page == CommonConfig.PAGE_INIT) {
                            if (list != null && list.size() > 0) {
                                list.clear();
                            }
                            // An empty first page shows the empty view and clears the previous
                            // adapter contents.
                            if (data == null || data.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                                srlMyDynamic.finishRefresh();
                            } else {
                                noData.setVisibility(View.GONE);
                                list.addAll(data);
                                adapter.clear();
                                // refreshList receives list, the whole accumulated content,
                                // whereas the append branch below hands the adapter only the new
                                // page.
                                adapter.refreshList(list);
                                adapter.notifyDataSetChanged();
                                srlMyDynamic.finishRefresh();
                            }
                        } else {
                            // An empty later page puts the layout into its no-more-data state, and
                            // mPage keeps its advanced value.
                            if (data == null || data.size() <= 0) {
                                srlMyDynamic.finishLoadMoreWithNoMoreData();
                            } else {
                                noData.setVisibility(View.GONE);
                                list.addAll(data);
                                adapter.appendToList(data);
                                adapter.notifyDataSetChanged();
                                srlMyDynamic.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        finishOnError(page);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        finishOnError(page);
                    }
                });
    }

    /**
     * For load more, mPage is stepped back only if it still equals page. If load more moves mPage
     * from 2 to 3 and page 3 fails, mPage returns to 2, so the next load more asks for 3 again. If
     * a refresh has already reset mPage, a late failure leaves it alone.
     */
    private void finishOnError(int page) {
        if (page == CommonConfig.PAGE_INIT) {
            srlMyDynamic.finishRefresh(false);
        } else {
            if (mPage == page) {
                mPage--;
            }
            srlMyDynamic.finishLoadMore(false);
        }
    }

    /**
     * 是否是初始页
     *
     * @return true 是
     */
    public boolean isInitPage() {
        return mPage == CommonConfig.PAGE_INIT;
    }

    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }

    /**
     * Called just before a load-more request; finishOnError undoes it when that request fails.
     */
    public void addPage() {
        mPage++;
    }
    /**
     * Reloads the initial page on every resume, in addition to the request made in initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        resetPage();
        getDate(mPage);
    }
}
