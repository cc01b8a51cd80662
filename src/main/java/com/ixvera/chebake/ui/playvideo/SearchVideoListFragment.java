/*
 * Shows a paged two-column grid of videos matching the keyword passed to newInstance, loaded from
 * the search endpoint. Every load goes through getVideoList with an option code. initData loads
 * page 1, pull-to-refresh reloads page 1, and load-more asks for nowPage + 1. Responses go to
 * loadingDataSuccess or loadingError, which switch on the same code to replace or extend
 * videoList, stop the matching refresh animation and toggle the no-data view. videoList is the
 * adapter's backing list, so it is edited in place and followed by notifyDataSetChanged.
 */
package com.ixvera.chebake.ui.playvideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.VideoAdapter2;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.chebake.bean.VideoListInfoBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.chebake.widget.VideoRVItemDecoration;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchVideoListFragment extends LazyBaseFragments {

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.no_data)
    LinearLayout noData;

    private VideoAdapter2 videoAdapter;

    /**
     * Option codes travel through the request callbacks and decide how a response is merged into
     * the list.
     */
    public static final int OPTION_FIRST_LOADING = 1; //初次加载数据
    public static final int OPTION_REFRESH = 2; //下拉刷新
    public static final int OPTION_LOADING = 3; //上拉加载

    /**
     * Last page loaded with results; it stays 0 until the first non-empty response and resets to 1
     * on every successful first load or refresh.
     */
    private int nowPage = 0; //当前页
    private String lat = "";//视频纬度
    private String lng = "";//视频经度
    private String cityName = "";
    private String brandId = "";
    private String seriesId = "";
    private String modelId = "";
    /**
     * Passed to VideoAdapter2 as its data, so every change here must be followed by a notify call.
     */
    List<TiktokBean> videoList = new ArrayList<>();

    public static final int VIDEO_TYPE_CAR = 4; //汽车模块视频的类型
    public static final int VIDEO_TYPE_CITY = 5; //同城模块视频的类型


    public static SearchVideoListFragment newInstance(String key) {
        SearchVideoListFragment videoListFragment = new SearchVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        videoListFragment.setArguments(bundle);
        return videoListFragment;
    }

    /**
     * Requires the "key" argument set by newInstance.
     */
    private String getKeyWord() {
        return getArguments().getString("key");
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_video_list, null);
        return mRootView;
    }

    @Override
    public void initView() {
        iniMltipleStatusView();
        initVideoRV();
        initRefreshLayout();
    }

    private void iniMltipleStatusView() {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) multipleStatusView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        multipleStatusView.setLayoutParams(layoutParams);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getVideoList(1, OPTION_REFRESH);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After pages 1 and 2 have loaded, nowPage is 2, so this requests page 3.
                getVideoList(nowPage + 1, OPTION_LOADING);
            }
        });

    }

    private void initVideoRV() {
        videoAdapter = new VideoAdapter2(R.layout.item_video_layout, videoList, false);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the player with the whole loaded list and the tapped index, then reports
                // the play for that video.
                VideoActivity.start(getActivity(), position, videoAdapter.getData());
                videoAddNum(videoAdapter.getData().get(position).getVideo_id(), position);
            }
        });
        rvVideo.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvVideo.addItemDecoration(new VideoRVItemDecoration(getActivity()));
        rvVideo.setAdapter(videoAdapter);
    }

    /**
     * Handles the "praiseUser" event on the main thread. It copies the heart count and heart flag
     * onto the first video with the same id, then stops.
     */
    @Subscribe(tags = {@Tag("praiseUser")}, thread = EventThread.MAIN_THREAD)
    public void praiseUser(TiktokBean videoBean) {
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getVideo_id() == videoBean.getVideo_id()) {
                videoList.get(i).setHeart_number(videoBean.getHeart_number());
                videoList.get(i).setIs_heart(videoBean.getIs_heart());
                videoAdapter.notifyDataSetChanged();
                return;
            }

        }

    }

    @Override
    public void initData() {
        getVideoList(1, OPTION_FIRST_LOADING);
    }

    private void getVideoList(int page, final int option) {
        getSearchVideoList(page, option);
    }

    /**
     * First load and refresh both replace the list. Load-more appends to it. For example, a
     * load-more returning 10 items after a 20-item list gives 30 items and moves nowPage from 1 to
     * 2.
     */
    private void loadingDataSuccess(List<TiktokBean> response, final int option) {
        switch (option) {
            case OPTION_FIRST_LOADING:
                videoList.clear();
                // Called on first load as well, which only stops a refresh if one is showing.
                refreshLayout.finishRefresh();
                if (response != null && response.size() > 0) {
                    videoList.addAll(response);
                    nowPage = 1;
                    showContent();
                } else {
                    showEmpty();
                }
                videoAdapter.notifyDataSetChanged();
                break;
            case OPTION_REFRESH:
                videoList.clear();
                refreshLayout.finishRefresh();
                if (response != null && response.size() > 0) {
                    videoList.addAll(response);
                    nowPage = 1;
                    showContent();
                } else {
                    // After a refresh with no data, the no-data view is shown.
                    showEmpty();
                }
                videoAdapter.notifyDataSetChanged();
                break;
            case OPTION_LOADING:
                refreshLayout.finishLoadMore();
                if (response != null && response.size() > 0) {
                    videoList.addAll(response);
                    // An empty load-more leaves nowPage unchanged, so the next pull asks for the
                    // same page again.
                    nowPage++;
                } else {
                    ToastUtils.show(getActivity(), "没有更多数据了");
                }
                videoAdapter.notifyDataSetChanged();
                break;


        }
    }

    private void loadingError(final int option) {
        switch (option) {

            // The first load is started directly by initData, not by the refresh layout, so only
            // the error view is shown.
            case OPTION_FIRST_LOADING:
                showError();
                break;
            case OPTION_REFRESH:
                refreshLayout.finishRefresh();
                ToastUtils.show(getActivity(), "加载出错");
                break;
            case OPTION_LOADING:
                refreshLayout.finishLoadMore();
                ToastUtils.show(getActivity(), "加载出错");
                break;

        }
    }

    private void showLoading() {
        noData.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        noData.setVisibility(View.VISIBLE);
    }


    private void showError() {
        noData.setVisibility(View.VISIBLE);
    }

    private void showNoNetWork() {
        noData.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        noData.setVisibility(View.GONE);
    }


    @Subscribe(tags = {@Tag("playvideo")}, thread = EventThread.MAIN_THREAD)
    public void collectionUser(String isLike) {

    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    /**
     * Raises the play count shown in the list only after the server accepts the request. The item
     * is captured at click time, so the increment lands on that object.
     */
    public void videoAddNum(int video_id, final int position) {
        final TiktokBean item = videoList.get(position);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CAR_VIDEO_ADD_NUM)
                .addParam("video_id", video_id)
                .post()
                .build()
                .enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String s) {
                        int playNum = item.getPlay_num() + 1;
                        item.setPlay_num(playNum);
                        videoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private void getSearchVideoList(int page, final int option) {
        String keyWord = getKeyWord();
        // "0" is sent as the user id when nobody is logged in.
        String userId = "0";
        if (UserUtils.isLogin(mContext)) {
            userId = UserUtils.getUserInfo(mContext).getUserinfo().getId() + "";
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SEARCH_VIDEO_NEW)
                .addParam("name", keyWord)//搜索关键字
                .addParam("page", page)
                .addParam("login_user_id", userId)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String s) {
                        // The response is parsed as a VideoListInfoBean, and its data list is
                        // handed on with the original option code.
                        VideoListInfoBean videoListInfoBean = JSONUtils.jsonString2Bean(data, VideoListInfoBean.class);
                        loadingDataSuccess(videoListInfoBean.getData(), option);

                    }

                    @Override
                    public void onError(int code, String msg) {
                        loadingError(option);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadingError(option);
                    }
                });

    }
}
