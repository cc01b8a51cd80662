/*
 * Shows a paged list fetched from COLLECT_VIDEO_LIST, sending the device location with each page
 * request. initView creates the list and adapter and sends the first request, and initData wires
 * refresh and load-more. getVideoListDatas posts the page number and coordinates. Its callback
 * uses isInitPage, read from the shared mPage, to choose between replacing and appending rows, and
 * resume and pause both reset mPage and request the first page.
 */
package com.ixvera.chebake.ui.mine.fragment.collectFragment;

import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.CollectVideoAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.CollectVideo;
import com.ixvera.chebake.config.CommonConfig;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.LocationUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*收藏--视频列表*/
public class CollectVideoFragment extends LazyBaseFragments {
    @BindView(R.id.rcl_collectVideo)
    RecyclerView rclCollectVideo;
    @BindView(R.id.smart_collectVideo)
    SmartRefreshLayout smart_collectVideo;
    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * Rows of every page received since the last first page; created in initView before the first
     * request.
     */
    private ArrayList<CollectVideo.DataBean> list;
    private CollectVideoAdapter collectVideoAdapter;
    /**
     * Page number for the next request, changed only by resetPage and addPage.
     */
    private int mPage = CommonConfig.PAGE_INIT;


    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_collect_video, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Created before initRlv and the request, so the callback always finds a list to fill.
        list = new ArrayList<>();
        initRlv();
        getVideoListDatas(mPage);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The first page is requested again on both resume and pause, replacing the list.
        resetPage();
        getVideoListDatas(mPage);
    }
    @Override
    public void onPause() {
        super.onPause();
        resetPage();
        getVideoListDatas(mPage);

    }
    @Override
    public void initData() {
        // Refresh sets mPage to PAGE_INIT before requesting, so the response replaces the rows.
        // Load-more raises it by one, so the response is appended.
        smart_collectVideo.setOnRefreshListener(layout -> {
            resetPage();
            getVideoListDatas(mPage);
        });
        smart_collectVideo.setOnLoadMoreListener(layout -> {
            addPage();
            getVideoListDatas(mPage);
        });
    }

    /*
     * 初始化布局管理器*/
    private void initRlv() {
        rclCollectVideo.setLayoutManager(new LinearLayoutManager(mContext));
        collectVideoAdapter = new CollectVideoAdapter(mContext);
        rclCollectVideo.setAdapter(collectVideoAdapter);

    }

    /*
     * 获取列表数据*/
    private void getVideoListDatas(int page) {
        // The variable named lng holds the whole Location; its longitude and latitude are both
        // sent as strings.
        Location lng = LocationUtils.getInstance(mContext).showLocation();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COLLECT_VIDEO_LIST)
                .addParam("page", page)
                .addParam("lng", String.valueOf(lng.getLongitude()))
                .addParam("lat", String.valueOf(lng.getLatitude()))
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String s, String message) {
                        CollectVideo videoBean = JSONUtils.jsonString2Bean(s, CollectVideo.class);
                        List<CollectVideo.DataBean> dataList = videoBean.getData();
                        // Decided by mPage when the response arrives. For example, a first page of
                        // 8 rows empties list, adds the 8 rows, clears the adapter and appends the
                        // whole list to it.
                        if (isInitPage()) {
                            if (null != list && list.size() > 0) {
                                list.clear();
                            }
                            // An empty first page shows the no-data view and clears the adapter's
                            // earlier rows.
                            if (dataList == null || dataList.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                                collectVideoAdapter.clear();
                                collectVideoAdapter.notifyDataSetChanged();
                                smart_collectVideo.finishRefresh();
                            } else {
                                noData.setVisibility(View.GONE);
                                list.addAll(dataList);
                                collectVideoAdapter.clear();
                                collectVideoAdapter.appendToList(list);
                                collectVideoAdapter.notifyDataSetChanged();
                                smart_collectVideo.finishRefresh();
                            }

                        } else {
                            // An empty later page leaves mPage at its advanced value and marks
                            // load-more as having no more data.
                            if (dataList != null && dataList.size() > 0) {
                                noData.setVisibility(View.GONE);
                                list.addAll(dataList);
                                // Only dataList is passed each time a later page arrives.
                                collectVideoAdapter.appendToList(dataList);
                                collectVideoAdapter.notifyDataSetChanged();
                                smart_collectVideo.finishLoadMore();
                            } else {
                                smart_collectVideo.finishLoadMoreWithNoMoreData();
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors are logged and the refresh or load-more indicator is finished.
                        Log.i("EventActivity", code + msg);
                        // Chooses the animation to finish from mPage, for example refresh when it
                        // equals PAGE_INIT, and load-more otherwise.
                        if (isInitPage()) {
                            smart_collectVideo.finishRefresh();
                        } else {
                            smart_collectVideo.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Failures are logged with the exception's message, and the matching
                        // animation is ended the same way as in onError.
                        Log.i("EventActivity", e.getLocalizedMessage());
                        if (isInitPage()) {
                            smart_collectVideo.finishRefresh();
                        } else {
                            smart_collectVideo.finishLoadMore();
                        }
                    }
                });

    }

    public boolean isInitPage() {
        // True only while mPage equals PAGE_INIT.
        return mPage == CommonConfig.PAGE_INIT;
    }

    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }

    public void addPage() {
        // Has no upper bound; only resetPage brings it back.
        mPage++;
    }
}
