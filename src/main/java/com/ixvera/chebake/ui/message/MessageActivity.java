/*
 * Shows the system message list with pull-to-refresh and paged load-more. getData's paged request
 * fills both the list field and the NewsAdapter. mPage is shared state: at PAGE_INIT a response
 * replaces the list, and on any later page it is appended. A refresh resets mPage before
 * requesting, and onRequestFailed undoes a load-more increment. Users who are not logged in get a
 * login dialog and nothing else is set up.
 */
package com.ixvera.chebake.ui.message;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.NewsAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.NewsBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 系统消息
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.rcl_message)
    RecyclerView rclMessage;
    @BindView(R.id.srl_message)
    SmartRefreshLayout srlMessage;
    @BindView(R.id.no_data)
    LinearLayout noData;
    private NewsAdapter adapter;
    /**
     * Running copy of every loaded message; on a first page the adapter is refilled from it.
     */
    private ArrayList<NewsBean.DataBean> list;
    /**
     * Current page number. It equals PAGE_INIT for the first page and again after each refresh.
     */
    private int mPage = CommonConfig.PAGE_INIT;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        initTitle("系统消息");
        // Without a login the method stops here, so no request is sent and the adapter and refresh
        // listeners are not set up.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            LoginCheckUtils.showLoginDialog(mContext, true);
            return;
        }
        getData(mPage);
        rclMessage.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NewsAdapter(mContext);
        rclMessage.setAdapter(adapter);
        srlMessage.setOnRefreshListener(refreshLayout -> {
            resetPage();
            getData(mPage);
        });
        // Load-more advances the page before requesting; a failed request steps it back.
        srlMessage.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            getData(mPage);
        });
    }

    private void getData(int page) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MESSAGE_LIST)
                .addParam("page", page)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String json, String msg) {
                        Log.i("tag",json);
                        NewsBean newsBean = JSONUtils.jsonString2Bean(json, NewsBean.class);
                        List<NewsBean.DataBean> dataList = newsBean.getData();
                        // First-page responses replace the contents: after a refresh that returns
                        // 5 items over 10 old ones, both the list and the adapter hold just the 5.
                        if (isInitPage()) {
                            if (list != null && list.size() > 0) {
                                list.clear();
                            }
                            // An empty first page shows the empty-state view and still ends the
                            // refresh indicator.
                            if (dataList == null || dataList.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                srlMessage.finishRefresh();
                            } else {
                                noData.setVisibility(View.GONE);
                                list.addAll(dataList);
                                // The adapter is cleared before the whole list is appended, so
                                // earlier rows are not shown twice.
                                adapter.clear();
                                adapter.appendToList(list);
                                adapter.notifyDataSetChanged();
                                srlMessage.finishRefresh();
                            }
                        } else {
                            // An empty later page ends paging in the no-more-data state; mPage
                            // stays on that empty page's number.
                            if (dataList == null || dataList.size() <= 0) {
                                srlMessage.finishLoadMoreWithNoMoreData();
                            } else {
                                noData.setVisibility(View.GONE);
                                list.addAll(dataList);
                                // Only the new page is appended to the adapter.
                                adapter.appendToList(dataList);
                                adapter.notifyDataSetChanged();
                                srlMessage.finishLoadMore();
                            }

                        }
                    }

                    // Errors and network failures end the refresh or load-more indicator as failed.
                    @Override
                    public void onError(int code, String message) {
                        onRequestFailed();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        onRequestFailed();
                    }
                });
    }

    /**
     * Decides both which branch a response takes and how a failure is undone.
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

    private void onRequestFailed() {
        if (isInitPage()) {
            // A failed refresh leaves mPage at PAGE_INIT, since there was no increment to undo.
            srlMessage.finishRefresh(false);
        } else {
            // Example: a load-more for page 3 fails, mPage returns to 2, and the next load-more
            // asks for page 3 again.
            mPage--;
            srlMessage.finishLoadMore(false);
        }
    }
}
