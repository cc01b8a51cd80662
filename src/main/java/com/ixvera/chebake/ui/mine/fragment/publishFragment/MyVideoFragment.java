/*
 * Lists the current user's own videos with pull-to-refresh and load-more, posting page plus the
 * logged-in user's id, as both publish_id and user_id, to MY_VIDEO. initView sets up everything:
 * the list, the first request, the layout manager, the adapter, and the refresh and load-more
 * listeners. Those listeners reset or advance mPage before calling getDate. Each resume requests
 * the initial page again. A response rebuilds the adapter from list when mPage is the initial page
 * and otherwise appends the new page; errors only end the indicators.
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
import com.ixvera.chebake.adapter.MyVideoAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.MyVideoBean;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyVideoFragment extends LazyBaseFragments {
    @BindView(R.id.rlv_my_video)
    RecyclerView rlvMyVideo;
    /**
     * Bound to the srl_my_dynamic id inside this fragment's own fragment_my_video layout.
     */
    @BindView(R.id.srl_my_dynamic)
    SmartRefreshLayout srlMyDynamic;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Page most recently requested: PAGE_INIT after refresh or onResume, one higher for each load
     * more.
     */
    private int mPage = CommonConfig.PAGE_INIT;

    /**
     * All items loaded since the last initial-page response; the adapter is refilled from it on
     * that response.
     */
    private ArrayList<MyVideoBean.DataBean> list;

    private MyVideoAdapter adapter;

    public static MyVideoFragment newInstance( int id) {
        MyVideoFragment fragment = new MyVideoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_my_video, null);
        return mRootView;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        getDate(mPage);
        rlvMyVideo.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyVideoAdapter(mContext);
        rlvMyVideo.setAdapter(adapter);
        srlMyDynamic.setOnRefreshListener(refreshLayout -> {
            resetPage();
            getDate(mPage);
        });
        srlMyDynamic.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            getDate(mPage);
        });
    }

    @Override
    public void initData() {
    }


    /**
     * Posts one page of the current user's videos; getUserInfo(mContext) must be non-null or this
     * throws. Errors and failures end the pending refresh or load more.
     */
    public void getDate(int page) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_VIDEO)
                .addParam("page", page)
                .addParam("publish_id", UserUtils.getUserInfo(mContext).getUserinfo().getId())
                .addParam("user_id",  UserUtils.getUserInfo(mContext).getUserinfo().getId())
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        MyVideoBean bean = JSONUtils.jsonString2Bean(response, MyVideoBean.class);
                        List<MyVideoBean.DataBean> data = bean.getData();
                        // Uses mPage, not the page argument.
                        if (isInitPage()) {
                            if (list != null && list.size() > 0) {
                                list.clear();
                            }
                            if (data == null || data.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                                // The adapter's old rows are cleared behind the empty view.
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                                srlMyDynamic.finishRefresh();
                            } else {
                                noData.setVisibility(View.GONE);
                                list.addAll(data);
                                adapter.clear();
                                // The cleared adapter gets the whole accumulated list; the
                                // later-page branch below passes only data.
                                adapter.appendToList(list);
                                adapter.notifyDataSetChanged();
                                srlMyDynamic.finishRefresh();
                            }
                        } else {
                            if (data == null || data.size() <= 0) {
                                // An empty later page sets the no-more-data state and leaves mPage
                                // advanced.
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
                        // Finishes both indicators since the callback does not know which one is
                        // pending. mPage and the list stay unchanged, and no message is shown.
                        srlMyDynamic.finishRefresh();
                        srlMyDynamic.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is handled exactly like a server error.
                        srlMyDynamic.finishRefresh();
                        srlMyDynamic.finishLoadMore();
                    }
                });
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

    public void addPage() {
        // Raised by one before each load-more request; only resetPage lowers it.
        mPage++;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume replaces the list with a fresh initial page, in addition to the request
        // made in initView.
        resetPage();
        getDate(mPage);
    }
}
