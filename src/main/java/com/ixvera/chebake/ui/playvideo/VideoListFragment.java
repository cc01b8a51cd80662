/*
 * Shows a two-column grid of videos for one of two feeds chosen by the "videoType" argument: a car
 * feed filtered by brand, series and model ids, or a city feed filtered by city name. Loading
 * starts with a location-permission request; a one-shot AMap fix, or else the coordinates saved in
 * SPUtils, supplies lat and lng before page 1 is fetched. getVideoList dispatches on the feed type
 * to a POST request whose reply goes to loadingDataSuccess or loadingError, along with an option
 * code that decides whether the list is replaced or extended and which refresh animation ends.
 * videoList is shared by the adapter, the paging counter, the like-event handler and the
 * play-count update.
 */
package com.ixvera.chebake.ui.playvideo;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.chebake.bean.VideoListInfoBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.SPUtils;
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
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 看车-视频列表
 */

public class VideoListFragment extends LazyBaseFragments {
    /**
     * Option codes carried from getVideoList to the reply handlers: first load and pull-to-refresh
     * replace the list, OPTION_LOADING appends the next page.
     */
    public static final int OPTION_FIRST_LOADING=1;
    public static final int OPTION_REFRESH=2;
    public static final int OPTION_LOADING=3;

    /**
     * Values stored under "videoType"; getVideoList handles only these two, so any other type
     * sends no request.
     */
    public static final int VIDEO_TYPE_CAR=4;
    public static final int VIDEO_TYPE_CITY=5;

    /**
     * Last page loaded with items: set to 1 by a replacing load and incremented by each non-empty
     * appended page, so load-more asks for nowPage+1.
     */
    private int nowPage=0;//当前刷新页

    //地理位置信息
    private String lat="";
    /**
     * Sent as strings with every list request; replaced by the saved coordinates in initView and
     * by each successful fix, while cityName stays empty until a fix arrives.
     */
    private String lng="";
    private String cityName="";
    //车品牌系列车型
    private String brandId = "";
    /**
     * Empty until the setters below are called; only the car feed sends these ids.
     */
    private String seriesId = "";
    private String modelId = "";

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    //无数据
    @BindView(R.id.no_data)
    LinearLayout noData;

    private VideoAdapter videoAdapter;
    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    List<TiktokBean> videoList=new ArrayList<>();

    /**
     * Puts the feed type in the arguments bundle, where getVideoType reads it back on every call.
     */
    public static VideoListFragment newInstance(int videoType) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("videoType",videoType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getVideoType(){
        Bundle bundle=getArguments();
        int videoType=bundle.getInt("videoType");
        return videoType;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView=inflater.inflate(R.layout.fragment_video_list,null);
        return mRootView;
    }

    @Override
    public void initView() {
        // The grid and its adapter are set up before the refresh listeners, which load data into
        // that adapter.
        initVideoRV();
        initRefreshLayout();//初始化刷新控件

        //赋值经纬度，以备位置失败后仍然可以获取数据
        lat = (String) SPUtils.getInstance().get(mContext,"latitude","0.00");
        lng = (String) SPUtils.getInstance().get(mContext,"longitude","0.00");
    }

    private void initRefreshLayout(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always asks for page 1, and a page-1 reply with this option clears the
                // list before adding the new items.
                getVideoList(1,OPTION_REFRESH);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, nowPage is 2 and this asks for page 3;
                // nowPage moves to 3 only if that page returns items.
                getVideoList(nowPage+1,OPTION_LOADING);
            }
        });
    }

    private void initVideoRV(){
        // The adapter gets videoList itself plus whether this fragment shows the car feed.
        videoAdapter=new VideoAdapter(R.layout.item_video_layout,videoList,isCarVideo());
        rvVideo.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvVideo.addItemDecoration(new VideoRVItemDecoration(getActivity()));
        rvVideo.setAdapter(videoAdapter);
    }

    //Bus:刷新点赞的列表
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = @Tag("praiseUser"))
    public void praiseUser(TiktokBean tiktokBean) {
        for (int i = 0; i < videoList.size(); i++) {
            if(videoList.get(i).getVideo_id()==tiktokBean.getVideo_id()){
                videoList.get(i).setHeart_number(tiktokBean.getHeart_number());
                videoList.get(i).setIs_heart(tiktokBean.getIs_heart());
                videoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    //Bus:playvideo 事件，不做处理
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = @Tag("playvideo"))
    public void collectionUser(String s) {
    }


    @Override
    public void initData() {
        initLocationData();
    }

    /**
     * 每次可见时执行
     */
    @Override
    public void onResume() {
        super.onResume();
        // Location is asked for again only while the grid has no items.
        if (videoList.isEmpty()) {
            initLocationData();
        }
        // The value 5 matches none of the OPTION_ codes, so the reply handlers skip every list
        // branch and a success only sets the item click listener again.
        getVideoList(1,5);
    }

    private void initLocationData() {
        // The callback gets true only when both permissions are granted, and either branch ends in
        // a first-page request.
        RxPermissions rxPermissions = new RxPermissions(this);
        // The location fix follows if both permissions are granted. On denial the first load
        // uses the stored coordinates, and onResume's request leaves the views untouched.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if(aBoolean) {
                            getLocation();
                        } else {
                            getVideoList(1,OPTION_FIRST_LOADING);
                        }
                    }
                });
    }

    /**
     * The nowPage parameter hides the field of the same name, so the field is not changed here.
     */
    public void getVideoList(int nowPage, final int option) {
        switch (getVideoType()){
            case VIDEO_TYPE_CAR:
                getCarVideoList(nowPage,option);
                break;
            case VIDEO_TYPE_CITY:
                getCityVideoList(nowPage,option);
                break;
        }
    }

    private boolean isCarVideo(){
        return getVideoType()==VIDEO_TYPE_CAR;
    }
    /**
     * 全城视频列表
     * @param page
     * @param option
     */
    private void getCityVideoList(int page, final int option) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CITY_VIDEO_LIST)
                .addParam("page", page)
                .addParam("lat", lat)
                .addParam("lng", lng)
                .addParam("city_name", cityName)
                .post().build()
                .enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        VideoListInfoBean videoListInfoBean = JSONUtils.jsonString2Bean(result, VideoListInfoBean.class);
                        loadingDataSuccess(videoListInfoBean.getData() , option);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        loadingError(option);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadingError(option);
                    }
                });
    }

    /**
     * 发现车视频列表
     */
    public void getCarVideoList(int page, final int option) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CAR_VIDEO_LIST)
                .addParam("page", page)
                .addParam("lat", lat)
                .addParam("lng", lng)
                .addParam("brand_id", brandId)
                .addParam("series_id", seriesId)
                .addParam("model_id", modelId)
                .post().build()
                .enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        VideoListInfoBean videoListInfoBean = JSONUtils.jsonString2Bean(result, VideoListInfoBean.class);
                        loadingDataSuccess(videoListInfoBean.getData() , option);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        loadingError(option);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadingError(option);
                    }
                });
    }

    /**
     * Both replacing options clear the list and end the refresh animation; with items they set
     * nowPage to 1 and hide the no-data view, and with a null or empty page they show the no-data
     * view over the cleared grid.
     */
    private void loadingDataSuccess(List<TiktokBean> newData, int option){
        switch (option){
            case OPTION_FIRST_LOADING:
                videoList.clear();
                refreshLayout.finishRefresh();
                if(newData!=null&&newData.size()>0){
                    videoList.addAll(newData);
                    nowPage = 1;
                    showContent();
                }else{
                    showEmpty();
                }
                videoAdapter.notifyDataSetChanged();
                break;

            case OPTION_REFRESH:
                videoList.clear();
                refreshLayout.finishRefresh();
                if(newData!=null&&newData.size()>0){
                    videoList.addAll(newData);
                    nowPage = 1;
                    showContent();
                }else{
                    showEmpty();
                }
                videoAdapter.notifyDataSetChanged();
                break;

            case OPTION_LOADING:
                refreshLayout.finishLoadMore();
                if(newData!=null&&newData.size()>0) {
                    videoList.addAll(newData);
                    nowPage++;
                }else {
                    // An empty page leaves nowPage unchanged, so the next load-more asks for the
                    // same page again.
                    ToastUtils.show(getActivity(), "没有更多数据了");
                }
                videoAdapter.notifyDataSetChanged();
                break;
        }
        // Set again after every successful reply; a tap opens the player at that position with all
        // loaded items and the feed's filters, then reports one play.
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (getVideoType()){
                    case VIDEO_TYPE_CAR:
                        VideoActivity.start(getActivity(),position,videoAdapter.getData(),lat,lng,brandId,seriesId,modelId,VIDEO_TYPE_CAR);
                        // The adapter's data is videoList, so position indexes the same item in
                        // both.
                        videoAddNum(videoAdapter.getData().get(position).getVideo_id(),position);

                        break;
                    case VIDEO_TYPE_CITY:
                        VideoActivity.start(getActivity(),position,videoAdapter.getData(),lat,lng,cityName,VIDEO_TYPE_CITY);
                        videoAddNum(videoAdapter.getData().get(position).getVideo_id(),position);

                        break;
                }

            }
        });
    }

    /**
     * A first-load failure shows the no-data view without ending the refresh animation; a refresh
     * failure ends it and shows that view while the old items stay in videoList.
     */
    private void loadingError(int option){
        switch (option){
            case OPTION_FIRST_LOADING:
                showError();
                break;

            case OPTION_REFRESH:
                if(refreshLayout!=null){
                    refreshLayout.finishRefresh();
                }
                showEmpty();
                break;

            case OPTION_LOADING:
                if(refreshLayout!=null){
                    refreshLayout.finishLoadMore();
                }
                // A failed load-more shows the no-data view only when the list has no items.
                if (videoList.isEmpty()) {
                    showEmpty();
                }
                break;
        }

    }

    private void showLoading() {
        noData.setVisibility(View.VISIBLE);
    }
    /**
     * These helpers only toggle noData; the null checks cover replies that arrive after unbind has
     * set the bound fields to null.
     */
    private void showEmpty() {
        if (noData!=null) {
            noData.setVisibility(View.VISIBLE);
        }
    }
    private void showError() {
        noData.setVisibility(View.VISIBLE);
        if(noData!=null){
            noData.setVisibility(View.VISIBLE);
        }
    }
    private void showNoNetWork() {
        if(noData!=null){
            noData.setVisibility(View.VISIBLE);
        }
    }
    private void showContent() {
        if(noData!=null){
            noData.setVisibility(View.GONE);
        }
    }

    /**
     * The setters only store the value; it is sent with the next car-feed request.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    // 声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;

    /**
     * Each call creates a new client in mLocationClient; the one-shot option stops it after a
     * single result, which arrives in mAMapLocationListener.
     */
    public void getLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //一次定位后自动停止
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 marks a successful fix; on any other result lat, lng and cityName keep
            // their earlier values before page 1 is fetched.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                lat = amapLocation.getLatitude()+"";
                lng = amapLocation.getLongitude()+"";
                cityName = amapLocation.getCity();
                // With one-shot location, each fix brings one first load. That load clears the
                // list and resets the page to 1; onResume only asks for a fix while the list is empty.
                getVideoList(1,OPTION_FIRST_LOADING);
            } else {
                getVideoList(1,OPTION_FIRST_LOADING);
            }
        }
    };

    /**
     * 播放次数加一
     * @param videoId
     * @param position
     */
    public void videoAddNum(int videoId, final int position) {
        final TiktokBean item = videoList.get(position);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CAR_VIDEO_ADD_NUM)
                .addParam("video_id", videoId)
                .post().build()
                .enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // The item is taken when the request is sent, so a refresh before this
                        // reply does not change which item is updated.
                        int play_num=item.getPlay_num()+1;
                        item.setPlay_num(play_num);
                        videoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int status, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
