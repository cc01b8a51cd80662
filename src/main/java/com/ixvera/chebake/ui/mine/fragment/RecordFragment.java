/*
 * Shows a paged list of records fetched from the server, with pull-to-refresh and load-more. mPage
 * holds the page to request: a refresh or resume resets it to CommonConfig.PAGE_INIT, and
 * load-more raises it by one. getDate posts mPage and uses its value when the response arrives to
 * decide whether to replace or extend the list. The fragment keeps its own list, and after every
 * non-empty page it clears the adapter and appends the whole list again. initData creates the list
 * and adapter, which the response callback writes into without checks.
 */
package com.ixvera.chebake.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.RecordAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.RecordBean;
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

public class RecordFragment extends LazyBaseFragments {

    @BindView(R.id.rl_record)
    RecyclerView rlRecord;
    @BindView(R.id.srl_record)
    SmartRefreshLayout srlNearby;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * 列表
     */
    private ArrayList<RecordBean.DataBean> list;

    /**
     * 适配器
     */
    private RecordAdapter adapter;

    /**
     * 当前页面
     */
    private int mPage = CommonConfig.PAGE_INIT;

    @Override
    public View bindLayout(LayoutInflater inflater) {


        View view = inflater.inflate(R.layout.fragment_record, null);

        return view;
    }

    @Override
    public void initView() {
        rlRecord.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        // The list and adapter are created here and used unguarded by getDate's callback, so they
        // must exist before any load.
        list = new ArrayList<>();
        adapter = new RecordAdapter(mContext);
        rlRecord.setAdapter(adapter);
        adapter.refreshList(list);
        // The first load uses the initial value of mPage, so it takes the first-page branch in
        // getDate.
        getDate();
        srlNearby.setOnRefreshListener(refreshLayout -> {
            resetPage();
            getDate();
        });
        srlNearby.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request is sent. Example: from PAGE_INIT the request
            // asks for PAGE_INIT + 1, and its result is appended.
            addPage();
            getDate();
        });
    }

    /**
     * Reloads on every resume starting again from page one.
     */
    @Override
    public void onResume() {
        super.onResume();
        resetPage();
        getDate();
    }

    /**
     * 获取记录列表
     */
    private void getDate() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.RECORD).post().addParam("page", mPage).build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String message) {
                RecordBean orderListBean = JSONUtils.jsonString2Bean(json, RecordBean.class);
                List<RecordBean.DataBean> data = orderListBean.getData();
                // The branch is chosen from mPage when the response arrives, not when the request
                // was sent, so a reset in between makes a later page count as the first page.
                if (isInitPage()) {
                    if (list != null && list.size() > 0) {
                        list.clear();
                    }
                    // An empty first page clears the adapter as well as the list and shows the
                    // no-data view; return skips the filling below.
                    if (data == null || data.size() == 0) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        noData.setVisibility(View.VISIBLE);
                        srlNearby.finishRefresh();
                        return;
                    }

                    noData.setVisibility(View.GONE);
                    list.addAll(data);
                    // The adapter is cleared and given the whole list, not just the new page.
                    adapter.clear();
                    adapter.appendToList(list);
                    adapter.notifyDataSetChanged();
                    srlNearby.finishRefresh();
                } else {
                    if (data != null && data.size() > 0) {
                        noData.setVisibility(View.GONE);
                        list.addAll(data);
                        adapter.clear();
                        adapter.appendToList(list);
                        adapter.notifyDataSetChanged();
                        srlNearby.finishLoadMore();
                    } else {
                        // An empty later page tells the layout there is nothing more to load; the
                        // list and mPage stay as they are.
                        srlNearby.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Errors and failures finish the refresh or load-more spinner.
                ToastUtils.show(mContext, message);
                // Both spinners are finished as failed because the callback does not know whether
                // a refresh or a load-more sent the request.
                srlNearby.finishRefresh(false);
                srlNearby.finishLoadMore(false);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                srlNearby.finishRefresh(false);
                srlNearby.finishLoadMore(false);
            }
        });
    }

    /**
     * 判断当前页面是不是第一页
     *
     * @return true为第一页，否则不是第一页
     */
    public boolean isInitPage() {
        return mPage == CommonConfig.PAGE_INIT;
    }

    /**
     * 重置页码初始值
     */
    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }

    /**
     * 加载更多时页码+1
     */
    public void addPage() {
        mPage += 1;
    }
}
