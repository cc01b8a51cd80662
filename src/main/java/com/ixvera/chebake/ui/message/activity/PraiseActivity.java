/*
 * Loads the likes list from PRAISE into PraiseAdapter, page by page, inside a SmartRefreshLayout.
 * Pull-to-refresh resets mPage to the first page and load-more bumps it; both then call getData.
 * One callback serves both gestures and tells them apart only by whether mPage is the first page.
 * On error or failure it undoes the page bump.
 */
package com.ixvera.chebake.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.PraiseAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.PraiseBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Likes I received on my videos and posts, page by page; the rows open the liked item or the
 * liker's profile, and delete a like from the list.
 */
public class PraiseActivity extends BaseActivity {

    private SmartRefreshLayout srlPraise;
    private LinearLayout noData;
    private PraiseAdapter adapter;
    /**
     * Page number of the latest request. The callback reads it to choose between replacing and
     * appending, so it must be changed before getData is called.
     */
    private int mPage = CommonConfig.PAGE_INIT;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_praise;
    }

    @Override
    protected void initData() {
        initTitle("点赞");
        srlPraise = findViewById(R.id.srl_praise);
        noData = findViewById(R.id.no_data);
        RecyclerView rclPraise = findViewById(R.id.rcl_praise);
        rclPraise.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PraiseAdapter(mContext);
        rclPraise.setAdapter(adapter);
        srlPraise.setOnRefreshListener(refreshLayout -> {
            mPage = CommonConfig.PAGE_INIT;
            getData();
        });
        srlPraise.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request. If that request fails, onError or onFailure steps it
            // back, e.g. from 3 to 2, so the next load-more asks for page 3 again.
            mPage++;
            getData();
        });
        getData();
    }

    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PRAISE)
                .addParam("page", mPage)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        List<PraiseBean.DataBean> list = JSONUtils.parserArray(json, "data", PraiseBean.DataBean.class);
                        boolean empty = list == null || list.isEmpty();
                        // The first page replaces the whole list and is the only case that toggles
                        // the empty view; a null list is passed to refreshList unchanged.
                        if (mPage == CommonConfig.PAGE_INIT) {
                            srlPraise.finishRefresh();
                            adapter.refreshList(list);
                            noData.setVisibility(empty ? View.VISIBLE : View.GONE);
                        } else if (empty) {
                            srlPraise.finishLoadMoreWithNoMoreData();
                        } else {
                            adapter.appendToList(list);
                            srlPraise.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                        if (mPage > CommonConfig.PAGE_INIT) {
                            mPage--;
                        }
                        // Both finish calls run because the callback does not track which gesture
                        // started the request.
                        srlPraise.finishRefresh();
                        srlPraise.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (mPage > CommonConfig.PAGE_INIT) {
                            mPage--;
                        }
                        srlPraise.finishRefresh();
                        srlPraise.finishLoadMore();
                    }
                });
    }
}
