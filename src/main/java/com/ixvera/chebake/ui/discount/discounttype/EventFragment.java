/*
 * Lists events from BUCK_EVENT_LIST page by page with pull to refresh, filtered by status (all,
 * ongoing, ended), an age range string and a city id. Filters change through EventMessageBean
 * events on EventBus, which return to the first page and reload; onResume reloads page 1 as well.
 * A first-page reply replaces list and a later one is appended, and the adapter is refilled from
 * list each time. onLoadFailed steps the page back after a failed load-more.
 */
package com.ixvera.chebake.ui.discount.discounttype;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.EventAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.EventBean;
import com.ixvera.chebake.bean.EventMessageBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventFragment extends LazyBaseFragments {
    @BindView(R.id.rcl_event)
    RecyclerView rclEvent;
    @BindView(R.id.srl_event)
    SmartRefreshLayout srlEvent;
    @BindView(R.id.no_data)
    LinearLayout noData;
    private int mPage = CommonConfig.PAGE_INIT;
    private EventAdapter adapter;
    private ArrayList<EventBean.DataBean> list = new ArrayList<>();
    public int status = 0;//0全部，1进行中，2已结束
    /**
     * The age range is sent as this string, "0-100" by default; city is empty until the first
     * filter event sets it.
     */
    private String age = "0-100";
    private String city = "";


    public static EventFragment newInstance() {
        EventFragment fragment = new EventFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Registered while the layout is built and unregistered in onDestroy, so getMessage
        // receives filter events while the fragment exists.
        EventBus.getDefault().register(this);
        mRootView = inflater.inflate(R.layout.fragment_event, null);
        return mRootView;
    }

    @Override
    public void initView() {
        rclEvent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new EventAdapter(mContext);
        rclEvent.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first request uses the current filters and page CommonConfig.PAGE_INIT; the
        // listeners set up after it handle later refreshes and load-mores.
        getData(mPage, age, status, city);
        srlEvent.setOnRefreshListener(refreshLayout -> {
            resetPage();
            getData(mPage, age, status, city);
        });
        srlEvent.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            getData(mPage, age, status, city);
        });
    }

    /**
     * Posts the page and filters as form parameters; the city string goes out as city_id.
     */
    public void getData(int page, String age, int status, String city) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.BUCK_EVENT_LIST)
                .addParam("page", page)
                .addParam("status", status)
                .addParam("age", age)
                .addParam("city_id", city)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                // For an empty body none of the list, adapter or refresh-indicator updates below
                // run.
                if (!json.isEmpty()) {
                    EventBean eventBean = JSONUtils.jsonString2Bean(json, EventBean.class);
                    List<EventBean.DataBean> data = eventBean.getData();
                    // On the first page the rows replace the old list. For example, 10 rows on
                    // page 1 give a list of 10, and 10 more on page 2 grow it to 20, all of which
                    // are put back into the adapter.
                    if (isInitPage()) {
                        if (list != null && list.size() > 0) {
                            list.clear();
                        }
                        if (data == null || data.size() == 0) {
                            ToastUtils.show(mContext, "无数据");
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                            srlEvent.finishRefresh();
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                            list.addAll(data);
                            adapter.clear();
                            adapter.appendToList(list);
                            adapter.notifyDataSetChanged();

                            srlEvent.finishRefresh();
                        }
                    } else {
                        if (data != null && data.size() > 0) {
                            noData.setVisibility(View.GONE);
                            list.addAll(data);
                            adapter.clear();
                            adapter.appendToList(list);
                            adapter.notifyDataSetChanged();
                            srlEvent.finishLoadMore();
                        } else {
                            // An empty later page ends loading with the no-more-data state, and
                            // mPage stays at that page number.
                            srlEvent.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Server errors show their message before rolling back, while network failures
                // roll back without a toast.
                ToastUtils.show(mContext, msg);
                onLoadFailed();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                onLoadFailed();
            }
        });
    }

    /**
     * On a later page mPage is stepped back so the next load-more retries it; for example, a
     * failed page 4 sets mPage to 3, and the next load-more asks for page 4 again.
     */
    private void onLoadFailed() {
        if (isInitPage()) {
            srlEvent.finishRefresh();
        } else {
            mPage--;
            srlEvent.finishLoadMore();
        }
    }

    /**
     * 是否是第一页
     *
     * @return
     */
    public boolean isInitPage() {
        return mPage == CommonConfig.PAGE_INIT;
    }

    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }

    public void addPage() {
        mPage++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessageBean messageBean) {
        // age and city are always taken from the event, but status changes only for the three
        // known labels; any other label keeps the previous status.
        String all = messageBean.getState();

        age = messageBean.getAge();
        city = messageBean.getCity();
        if (all.equals("全部")) {
            status = 0;
        } else if (all.equals("进行中")) {
            status = 1;

        } else if (all.equals("已结束")) {
            status = 2;
        }
        // This request resets mPage and asks for page 1, so the reply replaces the list.
        resetPage();
        getData(mPage, age, status, city);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every time the fragment resumes, the list is reloaded from page 1 with the current
        // filters.
        mPage = 1;
        getData(mPage, age, status, city);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindLayout, so no events arrive after the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


}
