package com.ixvera.chebake.ui.playvideo;

import android.Manifest;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.VideoAdapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.BaseActivity;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.chebake.bean.VideoListInfoBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.widget.VideoRVItemDecoration;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Two-column grid of videos for one label, loaded page by page using the device location. The list
 * only loads after location permission is granted and a fix arrives.
 */
public class VideoLabelListActivity extends BaseActivity {
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    private VideoAdapter videoAdapter;
    private int page = 1;
    private String lat = "";
    private String lng = "";
    private String label = "";

    List<TiktokBean> videoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list_label;
    }

    @Override
    protected void initData() {
        init();
        initLocationData();
    }

    private void init(){
        // label may be null if the intent has no "label_name" extra. The value goes both to the
        // title and to the request parameter.
        label = getIntent().getStringExtra("label_name");
        initTitle(label);
        initRefreshLayout();
        initVideoRV();
    }

    /**
     * 初始化视频列表RV
     */
    private void initVideoRV() {
        videoAdapter = new VideoAdapter(R.layout.item_video_layout, videoList, false);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                VideoActivity.start(mContext, position, videoAdapter.getData());
                // The play count is increased only after the player has been launched. The item
                // at this position is taken when the play-count request is sent.
                videoAddNum(videoAdapter.getData().get(position).getVideo_id(), position);
            }
        });
        rvVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvVideo.addItemDecoration(new VideoRVItemDecoration(mContext));
        rvVideo.setAdapter(videoAdapter);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        //设置下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //清空重新加载
                videoList.clear();
                videoAdapter.notifyDataSetChanged();
                page = 1;
                initLocationData();
            }
        });
        //设置加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is incremented before the request and is rolled back on
                // error, but not on an empty result. A retry after an error asks for the same page.
                page++;
                getLabelVideoList();
            }
        });
    }

    /**
     * 获取定位的权限申请
     */
    private void initLocationData() {
        // If permission is denied, nothing is requested and the load ends in the error state.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            getLocation();
                        } else {
                            loadingError();
                        }
                    }
                });
    }

    public void getLocation() {
        //初始化定位
        AMapLocationClient mLocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(@Nullable AMapLocation location) {
            // Any error code other than 0, or a null fix, ends the load in the error state, and no
            // list request is sent.
            if (location != null && location.getErrorCode() == 0) {
                // The coordinates are sent as their plain double text, for example 31.23 becomes
                // "31.23".
                lat = location.getLatitude() + "";
                lng = location.getLongitude() + "";
                getLabelVideoList();
            } else {
                loadingError();
            }
        }
    };

    private void getLabelVideoList() {
        multipleStatusView.showLoading();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LABEL_VIDEO_LIST)
                .addParam("page", page)
                .addParam("lat", lat)
                .addParam("lng", lng)
                .addParam("label", label)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        VideoListInfoBean videoListInfoBean = JSONUtils.jsonString2Bean(response, VideoListInfoBean.class);
                        // This assumes the response parses and the bean is not null. A null data
                        // list from the bean is handled by loadingDataSuccess.
                        loadingDataSuccess(videoListInfoBean.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loadingError();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadingError();
                    }
                });
    }

    /**
     * Both finish calls run because either refresh or load more could have started the request.
     * The full screen error is shown only for the first page. Later pages get the toast, the list
     * is shown again and the page number is stepped back.
     */
    private void loadingError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(mContext, "加载出错");
        if (page == 1) {
            multipleStatusView.showError();
        } else {
            multipleStatusView.showContent();
            page--;
        }
    }

    /**
     * The content view is shown first, so an empty first page replaces it with the empty view
     * afterwards.
     */
    private void loadingDataSuccess(List<TiktokBean> bean) {
        multipleStatusView.showContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        //判断是否加载的有数据
        if (bean != null && !bean.isEmpty()) {
            videoList.addAll(bean);
        } else {
            if (page == 1) {
                multipleStatusView.showEmpty();
            } else {
                ToastUtils.show(mContext, "没有更多数据了");
            }
        }
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * 视频添加播放次数
     *
     * @param videoId
     * @param position
     */
    public void videoAddNum(int videoId, int position) {
        final TiktokBean item = videoList.get(position);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CAR_VIDEO_ADD_NUM)
                .addParam("video_id", videoId)
                .post()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // The item is taken from videoList when the request is sent, so a refresh
                        // before the response arrives does not change which item is updated.
                        int num = 1 + item.getPlay_num();
                        item.setPlay_num(num);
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

}
