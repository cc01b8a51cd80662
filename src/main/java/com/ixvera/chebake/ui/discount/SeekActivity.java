/*
 * Shows a paged list of search results from the SEEK endpoint, filtered by the string extras the
 * launching Intent carries. initData wires the pull-to-refresh and load-more gestures. Both adjust
 * the shared page counter mPage and then call getDate, which posts that page with every filter
 * extra. The response callback uses mPage to decide whether the result replaces the list, ends
 * paging, or is appended. The error paths step mPage back so that the next load-more asks for the
 * same page again.
 */
package com.ixvera.chebake.ui.discount;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.SeekAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.SeekBean;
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
 * The people who match the conditions chosen on ScreenActivity (extras sex, age, city,
 * constellation_id, industry_id, tags, interest_ids), paged.
 */
public class SeekActivity extends BaseActivity {
    private SmartRefreshLayout srlSeek;
    private LinearLayout noData;
    private SeekAdapter adapter;
    /**
     * Number of the page most recently requested, with PAGE_INIT meaning the first page; the
     * gesture listeners and the response callbacks both read and change it.
     */
    private int mPage = CommonConfig.PAGE_INIT;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seek;
    }

    @Override
    protected void initData() {
        initTitle("筛选结果");
        srlSeek = findViewById(R.id.srl_seek);
        noData = findViewById(R.id.no_data);
        RecyclerView rlvSeek = findViewById(R.id.rlv_seek);
        rlvSeek.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SeekAdapter(mContext);
        rlvSeek.setAdapter(adapter);
        srlSeek.setOnRefreshListener(refreshLayout -> {
            // A refresh starts over from the first page, so the callback replaces the list instead
            // of appending to it.
            mPage = CommonConfig.PAGE_INIT;
            getDate();
        });
        srlSeek.setOnLoadMoreListener(refreshLayout -> {
            // Advancing before the request means mPage names the page being fetched; the error and
            // failure paths undo this step.
            mPage++;
            getDate();
        });
        getDate();
    }

    private void getDate() {
        // The filters are read from the Intent on every call, so each page is requested with the
        // same conditions.
        Intent intent = getIntent();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SEEK)
                .addParam("page", mPage)
                .addParam("sex", intent.getStringExtra("sex"))
                .addParam("age", intent.getStringExtra("age"))
                .addParam("city", intent.getStringExtra("city"))
                .addParam("constellation_id", intent.getStringExtra("constellation_id"))
                .addParam("industry_id", intent.getStringExtra("industry_id"))
                .addParam("tags", intent.getStringExtra("tags"))
                .addParam("interest_ids", intent.getStringExtra("interest_ids"))
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<SeekBean.DataBean> list = JSONUtils.parserArray(data, "data", SeekBean.DataBean.class);
                        // On the first page the result replaces the list, and the empty view shows
                        // when nothing came back; for example, a refresh that answers an empty
                        // array shows noData.
                        if (mPage == CommonConfig.PAGE_INIT) {
                            adapter.refreshList(list);
                            noData.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                            srlSeek.finishRefresh();
                        } else if (list == null || list.isEmpty()) {
                            srlSeek.finishLoadMoreWithNoMoreData();
                        } else {
                            adapter.appendToList(list);
                            srlSeek.finishLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                        // Stepping back undoes the load-more increment: a failed request for page
                        // 3 leaves mPage at 2, so the next load-more asks for 3 again. The first
                        // page is never stepped below PAGE_INIT.
                        if (mPage > CommonConfig.PAGE_INIT) {
                            mPage--;
                        }
                        // Both are finished because the callback does not know which gesture
                        // started the request.
                        srlSeek.finishRefresh();
                        srlSeek.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (mPage > CommonConfig.PAGE_INIT) {
                            mPage--;
                        }
                        srlSeek.finishRefresh();
                        srlSeek.finishLoadMore();
                    }
                });
    }
}
