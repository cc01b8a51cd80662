/*
 * Lists the user's joined events in a pull-to-refresh list with paging. A refresh resets mPage to
 * the first page, a load-more increments it, and getEvents asks JOIN_EVENT_LIST for that page. The
 * response handler reads mPage to choose between replacing the list, appending to it or reporting
 * the end. When a request fails, onEventsFailed undoes a load-more's increment, so mPage names the
 * last page shown or the one being loaded.
 */
package com.ixvera.chebake.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.MyJoinEventListAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.EventBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * My events (Mine tab ll_event): the events I signed up for (JOIN_EVENT_LIST, paged); a row opens
 * the event's group chat.
 */
public class EventsActivity extends BaseActivity {

    private SmartRefreshLayout srlEvents;
    private LinearLayout noData;
    private MyJoinEventListAdapter adapter;
    /**
     * Page number sent to the server. It is shared by the refresh, load-more and response
     * callbacks, and equals PAGE_INIT for the first page.
     */
    private int mPage = CommonConfig.PAGE_INIT;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_events;
    }

    @Override
    protected void initData() {
        initTitle("我的活动");
        srlEvents = findViewById(R.id.srl_events);
        noData = findViewById(R.id.no_data);
        RecyclerView rvEvents = findViewById(R.id.rv_events);
        rvEvents.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyJoinEventListAdapter(mContext);
        rvEvents.setAdapter(adapter);
        srlEvents.setOnRefreshListener(refreshLayout -> {
            mPage = CommonConfig.PAGE_INIT;
            getEvents();
        });
        srlEvents.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getEvents();
        });
        getEvents();
    }

    private void getEvents() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.JOIN_EVENT_LIST)
                .addParam("page", mPage)
                .get()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<EventBean.DataBean> events = JSONUtils.jsonString2Bean(data, EventBean.class).getData();
                        // On the first page the list is replaced, and the empty view shows when
                        // nothing came back, e.g. page 1 with zero items shows no_data.
                        if (mPage == CommonConfig.PAGE_INIT) {
                            adapter.refreshList(events);
                            noData.setVisibility(events == null || events.isEmpty() ? View.VISIBLE : View.GONE);
                            srlEvents.finishRefresh();
                        } else if (events == null || events.isEmpty()) {
                            srlEvents.finishLoadMoreWithNoMoreData();
                        } else {
                            adapter.appendToList(events);
                            srlEvents.finishLoadMore();
                        }
                        // Redraws after every branch, including the no-more-data one where the
                        // list did not change.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        onEventsFailed();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        onEventsFailed();
                    }
                });
    }

    private void onEventsFailed() {
        if (mPage == CommonConfig.PAGE_INIT) {
            srlEvents.finishRefresh(false);
        } else {
            // Rolls the page back so the next load-more asks for the same page again. For example,
            // a failed page 3 leaves mPage at 2, and the next pull increments it back to 3.
            mPage--;
            srlEvents.finishLoadMore(false);
        }
    }
}
