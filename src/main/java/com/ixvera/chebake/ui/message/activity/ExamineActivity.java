/*
 * Lists verification requests for a group owner and lets the owner decide each one: a tap sends
 * status "20" and a long press sends status "30" for that item's id. The data comes from one
 * request that sends no page number, and the list is read from the "group" key of the response. A
 * refresh and a successful decision both set mPage to 1 before calling getData. Load-more sends no
 * request; it only marks the list as having no more data.
 */
package com.ixvera.chebake.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.message.adapter.ExamineAdapter;
import com.ixvera.chebake.ui.message.bean.ExamineBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * @ClassName ExamineActivity
 * @Description: 圈主消息审核页面
 */
public class ExamineActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_examine)
    RecyclerView rlvExamine;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private ExamineAdapter mAdapter;
    /**
     * Page counter. getData's callbacks treat 1 as a full refresh and any other value as an
     * append.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine;
    }

    @Override
    protected void initData() {
        initTitle("验证信息");
        // 设置布局管理器
        rlvExamine.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ExamineAdapter(mContext);
        rlvExamine.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ExamineBean>() {
            @Override
            public void onItemClick(View view, int position, ExamineBean item) {
                examine("" + item.getId(), "20");
            }

            @Override
            public void onItemLongClick(View view, int position, ExamineBean item) {
                examine("" + item.getId(), "30");
            }
        });
        initRefreshLayout();
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_EXAMINE_LIST)
                .post()
                .json()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String de, String msg) {
                        // Parses the list from the "group" field of the response body. A null
                        // result and an empty result are handled the same way.
                        List<ExamineBean> list = JSONUtils.parserArray(de, "group", ExamineBean.class);

                        // On page 1 the refresh spinner ends first. A non-empty list replaces the
                        // adapter contents and turns load-more back on through resetNoMoreData.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (list != null && list.size() > 0) {
                                refreshLayout.resetNoMoreData();
                                mAdapter.refreshList(list);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                // 数据为空
                                mAdapter.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                // An empty first page clears the adapter, shows the no-data view
                                // and turns off load-more until a later non-empty refresh turns it
                                // on again.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Other pages append their rows; an empty page marks that there is no
                            // more data.
                            refreshLayout.finishLoadMore();
                            if (list != null && list.size() > 0) {
                                mAdapter.appendToList(list);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failure on page 1 is shown as an empty list with load-more turned off.
                        // On a later page the counter steps back by one, so the same page is
                        // requested next time.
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
                        // Handles the failure the same way as onError.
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

    //初始化刷新控件
    private void initRefreshLayout() {
        // 设置刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so onSuccess replaces the rows instead of
                // appending.
                mPage = 1;
                getData();
            }
        });

        // 设置加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more raises the counter but sends no request, and ends the loading state at
                // once with no more data.
                mPage++;
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

    }

    /**
     * 审核
     */
    private void examine(String alrId, String status) {
        // Posts one decision as alr_id and status. On success it shows the server message and
        // reloads page 1, so the list reflects the change.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_EXAMINE)
                .addParam("alr_id", "" + alrId)
                .addParam("status", "" + status)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String de, String msg) {
                        ToastUtils.show(mContext, msg);
                        mPage = 1;
                        getData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On an error only a toast appears; the list stays as it was.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }
}
