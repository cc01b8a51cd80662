/*
 * Lists friend requests in a pull-to-refresh view and sends the user's answer for each one.
 * initView wires the adapter and refresh listeners and makes the first getData call. getData posts
 * to the same list endpoint the group screen uses and reads the friend array. By the value of
 * mPage it then replaces or appends rows and sets the empty view and refresh footer. A tap or long
 * press calls examine with one of two status codes, and a successful answer reloads from page 1.
 */
package com.ixvera.chebake.ui.message.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.message.adapter.RequestAdapter;
import com.ixvera.chebake.ui.message.bean.RequestBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class RequestFragment extends LazyBaseFragments {
    /**
     * RequestFragment_ViewBinding fills these three views and assigns them directly, so they
     * cannot be private.
     */
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_examine)
    RecyclerView rlvExamine;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private RequestAdapter mAdapter;
    /**
     * Starts at 1. A refresh or a successful examine resets it to 1, load-more adds one, and a
     * failed later page takes it back. In getData it only decides whether the answer replaces or
     * extends the list.
     */
    private int mPage = 1;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_request, null);
        return mRootView;
    }

    @Override
    public void initView() {
        rlvExamine.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RequestAdapter(mContext);
        rlvExamine.setAdapter(mAdapter);
        // A tap answers the request's id with status 20, and a long press answers it with status
        // 30.
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<RequestBean>() {
            @Override
            public void onItemClick(View view, int position, RequestBean requestBean) {
                examine(requestBean.getId() + "", "20");
            }

            @Override
            public void onItemLongClick(View view, int position, RequestBean requestBean) {
                examine(requestBean.getId() + "", "30");
            }
        });
        // Sets the refresh and load-more listeners, then loads the first page.
        initRefreshLayout();
        getData();
    }

    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_EXAMINE_LIST)
                .post()
                .json()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // Rows come from the friend array of the result; a null or empty list
                        // counts as no data below.
                        List<RequestBean> requestBeans = JSONUtils.parserArray(result, "friend", RequestBean.class);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (requestBeans != null && requestBeans.size() > 0) {
                                // A non-empty first page clears any earlier no-more-data state so
                                // the footer can load again, then replaces all rows and hides the
                                // empty view.
                                refreshLayout.resetNoMoreData();
                                mAdapter.refreshList(requestBeans);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                // An empty first page clears the rows, shows the empty view and
                                // stops load-more.
                                mAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Later pages close the load-more footer and append their rows; an
                            // empty page marks the end of the data.
                            refreshLayout.finishLoadMore();
                            if (requestBeans != null && requestBeans.size() > 0) {
                                mAdapter.appendToList(requestBeans);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On a first-page error the empty view appears while any rows already
                        // shown stay in the adapter. On a later page mPage is rolled back, so the
                        // next load-more repeats that page.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures take the same path as server errors.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page and at once marks the footer as having no more data, without
                // calling getData. The count stays raised until a refresh sets it back to 1.
                mPage++;
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * Posts the request id as alr_id, with the chosen status code, to the same endpoint the group
     * screen uses.
     */
    private void examine(String alr_id, String status) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_EXAMINE)
                .addParam("alr_id", alr_id + "")
                .addParam("status", status + "")
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        ToastUtils.show(mContext, msg);
                        // After a successful answer the server's message is shown and the list
                        // reloads from page 1.
                        mPage = 1;
                        getData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures show a fixed message instead of the server's.
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }

    @Override
    public void initData() {

    }
}
