/*
 * Shows the user's comments in a paged list that supports pull-to-refresh: a refresh reloads from
 * the first page, and load-more fetches the next page. The request, its callback and the error
 * path all share one page counter. When a response arrives, the callback compares the counter with
 * CommonConfig.PAGE_INIT to decide whether to replace the rows or append to them. The local list
 * mirrors every row given to the adapter. If the user is not logged in, a login dialog appears and
 * no adapter or listeners are set up.
 */
package com.ixvera.chebake.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.DiscussAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.DiscussBean;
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

public class CommentActivity extends BaseActivity {

    @BindView(R.id.rcl_comment)
    RecyclerView rclComment;
    @BindView(R.id.srl_comment)
    SmartRefreshLayout srlComment;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Current page: reset to PAGE_INIT on refresh, raised by one on load-more, and lowered again
     * if that load fails.
     */
    private int mPage = CommonConfig.PAGE_INIT;
    private DiscussAdapter adapter;
    private ArrayList<DiscussBean.DataBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initData() {

        initTitle("评论");

        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            LoginCheckUtils.showLoginDialog(mContext, true);
            return;
        }
        rclComment.setLayoutManager(new LinearLayoutManager(mContext));
        getDate(mPage);

        adapter = new DiscussAdapter(mContext);
        rclComment.setAdapter(adapter);
        adapter.appendToTopList(list);
        srlComment.setOnRefreshListener(refreshlayout -> {
            resetPage();
            getDate(mPage);
        });
        srlComment.setOnLoadMoreListener(refreshlayout -> {
            addPage();
            getDate(mPage);
        });

    }

    /**
     * Posts the page number to the discuss endpoint. The parameter shadows the field, but
     * isInitPage in the callback reads the field as it stands when the response arrives.
     */
    public void getDate(int mPage) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DISCUSS)
                .addParam("page", mPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        DiscussBean discussBean = JSONUtils.jsonString2Bean(response, DiscussBean.class);
                        List<DiscussBean.DataBean> data = discussBean.getData();
                        if (isInitPage()) {
                            if (list != null && list.size() > 0) {
                                list.clear();
                            }
                            // An empty first page shows the no-data view and still ends the
                            // refresh spinner.
                            if(data==null||data.size()==0){
                                noData.setVisibility(View.VISIBLE);
                                srlComment.finishRefresh();
                            }else{
                                noData.setVisibility(View.GONE);
                                list.addAll(data);
                                // The adapter is emptied before the whole list is appended, so a
                                // refresh does not stack new rows on top of old ones.
                                adapter.clear();
                                adapter.appendToList(list);
                                adapter.notifyDataSetChanged();
                                srlComment.finishRefresh();
                            }
                        } else {
                            // When a later page comes back empty, the layout is told there is no
                            // more data, which stops further load-more requests.
                            if (data != null && data.size() > 0) {
                                noData.setVisibility(View.GONE);
                                list.addAll(data);
                                // Only the new page is passed; the adapter already holds the
                                // earlier rows.
                                adapter.appendToList(data);
                                adapter.notifyDataSetChanged();
                                srlComment.finishLoadMore();
                            } else {
                                srlComment.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    // Errors and failures finish the refresh or load-more state as failed.
                    @Override
                    public void onError(int code, String msg) {
                        finishWithError();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        finishWithError();
                    }
                });
    }

    /**
     * 是否是初始页
     *
     * @return true/false
     */
    public boolean isInitPage() {
        // True while the counter is at PAGE_INIT; in that state a response replaces the list
        // instead of appending to it.
        return mPage == CommonConfig.PAGE_INIT;
    }

    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }

    public void addPage() {
        mPage++;
    }

    /**
     * After a failed load-more the counter steps back by one, so the next pull asks for the same
     * page again. For example, a failure while loading page PAGE_INIT+1 leaves mPage at PAGE_INIT.
     */
    private void finishWithError() {
        if (isInitPage()) {
            srlComment.finishRefresh(false);
        } else {
            mPage--;
            srlComment.finishLoadMore(false);
        }
    }
}
