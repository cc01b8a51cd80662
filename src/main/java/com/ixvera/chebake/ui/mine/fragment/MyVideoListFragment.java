/*
 * Shows a two-column grid of videos for one of three list types, fetched page by page from the
 * server and opened in the player on tap. The type passed to newInstance picks the endpoint: types
 * 5 and 6 call the published-video list with a user id, and type 4 calls the collected list with
 * the current coordinates. The initial request in initRefreshLayout, pull-to-refresh, load-more
 * and the one-shot location fix all reach the same two request methods. Each list response lands
 * in loadingDataSuccess or loadingError, which update the shared videoList, nowPage and the
 * no-data view. An event-bus subscriber keeps like counts in step with changes made elsewhere, and
 * only type 5 lets the user delete items.
 */
package com.ixvera.chebake.ui.mine.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.VideoAdapter2;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.base.LazyBaseFragments;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.chebake.bean.VideoListInfoBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.playvideo.VideoActivity3;
import com.ixvera.chebake.utils.SPUtils;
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
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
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

public class MyVideoListFragment extends LazyBaseFragments {
    /**
     * Values 4 to 6 are list types stored under "videoType". Values 1 to 3 tell loadingDataSuccess
     * and loadingError whether a response replaces the list, appends to it, or is the reload after
     * a location fix.
     */
    public static final int ELSE_VIDEO_TYPE_ISSUE = 6;
    public final static int OPTION_FIRST_LOADING = 1;
    public final static int OPTION_REFRESH = 2;    // 刷新
    public final static int OPTION_LOADING = 3;   // 加载
    public static final int VIDEO_TYPE_COLLECT = 4;
    public static final int VIDEO_TYPE_ISSUE = 5;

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
     * Number of the last page that returned data. A non-empty refresh sets it to 1 and each
     * non-empty load-more raises it, so load-more asks for nowPage + 1; an empty result leaves it
     * unchanged.
     */
    private int nowPage = 0;
    /**
     * Coordinates are kept as strings and sent as they are to the collected-list request and the
     * player. initView replaces them with saved values, and the location listener replaces them
     * with a live fix.
     */
    private String lat = "0.00";
    private String lng = "0.00";
    /**
     * Filled only by a successful location fix, and passed to the player for types 5 and 6.
     */
    private String cityName = "";
    /**
     * Set from outside through the setters below, and forwarded to the player only for type 4.
     */
    private String brandId = "";
    private String seriesId = "";
    private String modelId = "";

    /**
     * Backing list handed to the adapter; refreshes clear it and load-more appends to it.
     */
    List<TiktokBean> videoList = new ArrayList<>();

    /**
     * Creates the fragment with only a list type, which is enough for types 4 and 5 because
     * neither reads the "id" argument.
     */
    public static MyVideoListFragment newInstance(int videoType){
        MyVideoListFragment myVideoListFragment = new MyVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("videoType",videoType);
        myVideoListFragment.setArguments(bundle);
        return myVideoListFragment;
    }
    /**
     * Adds the user id that type 6 sends as publish_id and user_id in place of the logged-in
     * user's id.
     */
    public static MyVideoListFragment newInstance(int videoType,int id){
        MyVideoListFragment myVideoListFragment = new MyVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("videoType",videoType);
        bundle.putInt("id",id);
        myVideoListFragment.setArguments(bundle);
        return myVideoListFragment;
    }
    /**
     * Arguments are read without a null check, so the fragment must be created through
     * newInstance. Bundle.getInt returns 0 for a missing key, which matches no type, so every type
     * switch then does nothing.
     */
    private int getVideoType(){
        return getArguments().getInt("videoType");
    }
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Keeps the view in the base class's mRootView as well as returning it. Because it is
        // inflated with no parent, the root layout params from the XML are not applied.
        mRootView = inflater.inflate(R.layout.fragment_video_list, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // The adapter must exist before the request sent by initRefreshLayout returns, because
        // that response is written into it.
        initVideoRV();
        initRefreshLayout();
        // The saved coordinates are read only after initRefreshLayout has sent its first request,
        // so a type 4 first request still carries the field defaults "0.00". Later requests use
        // the saved values until a live fix replaces them.
        lat= (String) SPUtils.getInstance().get(mContext,"latitude","0.00");
        lng= (String) SPUtils.getInstance().get(mContext,"longitude","0.00");

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always restarts at page 1, and its result replaces the list.
                getVideoList(1,OPTION_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after a refresh nowPage is 1, so this asks for page 2; a non-empty
                // answer moves nowPage to 2.
                getVideoList(nowPage+1,OPTION_LOADING);
            }
        });
        // Initial load, sent as soon as the view is set up and before any location fix, and
        // handled like a pull-to-refresh. A type other than 4, 5 or 6 sends nothing.
        switch (getVideoType()){
            case VIDEO_TYPE_ISSUE:
                getCityVideoList(1,OPTION_REFRESH);
                break;
            case ELSE_VIDEO_TYPE_ISSUE:
                getCityVideoList(1,OPTION_REFRESH);
                break;
            case VIDEO_TYPE_COLLECT:
                getCarVideoList(1,OPTION_REFRESH);
                break;
        }
    }

    private void initVideoRV() {
        // Only type 5 uses the item layout with a delete icon and registers clicks on it. Both
        // branches use a two-column grid with the same decoration.
        if (getVideoType()==VIDEO_TYPE_ISSUE){
            videoAdapter = new VideoAdapter2(R.layout.item_my_video_layout, videoList, isCarVideo(),1);
            rvVideo.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvVideo.addItemDecoration(new VideoRVItemDecoration(getActivity()));
            videoAdapter.addChildClickViewIds(R.id.iv_del);
            rvVideo.setAdapter(videoAdapter);
        }else {
            videoAdapter = new VideoAdapter2(R.layout.item_video_layout, videoList, isCarVideo(),2);
            rvVideo.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvVideo.addItemDecoration(new VideoRVItemDecoration(getActivity()));
            rvVideo.setAdapter(videoAdapter);
        }
    }
    @Subscribe(
            thread = EventThread.MAIN_THREAD,//代表处理在 UI 线程。
            tags = {
                    @Tag("praiseUser")//Event 类型
            })
    public void praiseUser(TiktokBean videoItem){
        // Matches by video id and copies only the like count and liked flag onto the first
        // matching item. Videos not in this list are ignored.
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getVideo_id()==videoItem.getVideo_id()){
                videoList.get(i).setHeart_number(videoItem.getHeart_number());
                videoList.get(i).setIs_heart(videoItem.getIs_heart());
                videoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
    @Subscribe(
            thread = EventThread.MAIN_THREAD,//代表处理在 UI 线程。
            tags = {
                    @Tag("playvideo")//Event 类型
            })
    public void collectionUser(String type){

    }
    @Override
    public void initData() {
        // Requests location permission. A location fix reloads the list only if both permissions
        // are granted; otherwise the list keeps what initRefreshLayout fetched.
        initLocationData();
    }

    @SuppressLint("CheckResult")
    private void initLocationData() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean){
                            // 权限通过
                            // 定位
                            getLocation();
                        }
                    }
                });
    }

    /**
     * Routes a page request to the endpoint for this fragment's type, using the same mapping as
     * the initial load in initRefreshLayout.
     */
    private void getVideoList(int page,int option) {
        switch (getVideoType()){
            case VIDEO_TYPE_ISSUE:
                getCityVideoList(page,option);
                break;
            case ELSE_VIDEO_TYPE_ISSUE:
                getCityVideoList(page,option);
                break;
            case VIDEO_TYPE_COLLECT:
                getCarVideoList(page,option);
                break;
        }
    }
    /**
     * Tells the adapter whether this is the type 4 list.
     */
    private boolean isCarVideo(){
        return getVideoType()==VIDEO_TYPE_COLLECT;
    }
    private void getCityVideoList(int page, int option) {
        // The user id stays 0 unless the type is 5 (the logged-in user) or 6 (the "id" argument);
        // getVideoList only calls this method for those two types.
        int userid=0;
        if (getVideoType()==VIDEO_TYPE_ISSUE){
            userid= UserUtils.getUserInfo(mContext).getUserinfo().getId();
        }else if (getVideoType()==ELSE_VIDEO_TYPE_ISSUE){
            userid=getArguments().getInt("id");
        }
        // The same id is sent as both publish_id and user_id. The callback keeps the caller's
        // option, so the response is handled as a refresh, load-more or first load.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_VIDEO)
                .addParam("page", page)
                .addParam("publish_id", userid)
                .addParam("user_id", userid)
                .post()
                .build()
                .enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // Parses the body into VideoListInfoBean and passes on its list, which may
                        // be null or empty; loadingDataSuccess treats both as no data.
                        VideoListInfoBean videoListInfoBean = JSONUtils.jsonString2Bean(data, VideoListInfoBean.class);
                        loadingDataSuccess(videoListInfoBean.getData(),option);
                    }

                    @Override
                    public void onError(int code, String message) {
                        loadingError(option);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadingError(option);
                    }
                });
    }

    public void getCarVideoList(int page,int option) {
        // The collected list is requested with the current coordinate strings, and no user id is
        // sent.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COLLECT_VIDEO_LIST)
                .addParam("page", page)
                .addParam("lat", lat)
                .addParam("lng", lng)
                .post()
                .build()
                .enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        VideoListInfoBean videoListInfoBean = JSONUtils.jsonString2Bean(data, VideoListInfoBean.class);
                        loadingDataSuccess(videoListInfoBean.getData(),option);
                    }

                    @Override
                    public void onError(int code, String message) {
                        loadingError(option);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadingError(option);

                    }
                });
    }

    /**
     * Applies a page of results according to option. Refresh and first load replace videoList and
     * show either the grid or the no-data view; load-more appends and shows a toast when nothing
     * more comes back. The item-click and delete listeners are set again after every successful
     * response, replacing the previous ones.
     */
    private void loadingDataSuccess(List<TiktokBean> list, int option) {
        switch (option) {
            case OPTION_REFRESH:
                // The list is cleared before the size check, so an empty refresh leaves an empty
                // grid. finishRefresh stops the pull spinner in both cases.
                videoList.clear();
                refreshLayout.finishRefresh();
                if (list != null && list.size() > 0) {
                    videoList.addAll(list);
                    nowPage = 1;
                    showContent();
                } else {
                    showEmpty();
                }
                videoAdapter.notifyDataSetChanged();
                break;
            case OPTION_LOADING:
                refreshLayout.finishLoadMore();
                if (list != null && list.size() > 0) {
                    videoList.addAll(list);
                    // nowPage advances only when data arrives, so a load-more after an empty page
                    // asks for the same page again.
                    nowPage++;
                } else {
                    ToastUtils.show(getActivity(), "没有更多数据了");
                }
                videoAdapter.notifyDataSetChanged();
                break;
            // Handled the same as a refresh; it is used for the reload after a location fix.
            case OPTION_FIRST_LOADING:
                videoList.clear();
                refreshLayout.finishRefresh();
                if (list != null && list.size() > 0) {
                    videoList.addAll(list);
                    nowPage = 1;
                    showContent();
                } else {
                    showEmpty();
                }
                videoAdapter.notifyDataSetChanged();
                break;
        }
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the player at the tapped position with the whole adapter list, then
                // reports the view to the server. Type 4 also passes the brand, series and model
                // ids and the number 4; types 5 and 6 pass the city name and the number 5.
                switch (getVideoType()){
                    case VIDEO_TYPE_COLLECT:
                        VideoActivity3.start(getActivity(), position, videoAdapter.getData(), lat, lng,brandId,seriesId,modelId,4);
                        videoAddNum(videoAdapter.getData().get(position).getVideo_id(), position);
                        break;
                    case VIDEO_TYPE_ISSUE:
                        VideoActivity3.start(getActivity(), position, videoAdapter.getData(), lat, lng, cityName,5);
                        videoAddNum(videoAdapter.getData().get(position).getVideo_id(), position);
                        break;
                    case ELSE_VIDEO_TYPE_ISSUE:
                        VideoActivity3.start(getActivity(), position, videoAdapter.getData(), lat, lng, cityName,5);
                        videoAddNum(videoAdapter.getData().get(position).getVideo_id(), position);
                        break;
                }
            }
        });
        if (getVideoType()==VIDEO_TYPE_ISSUE){
            videoAdapter.setOnItemChild(new VideoAdapter2.OnItemChild() {
                @Override
                public void child(TiktokBean item) {
                    // Deletion happens only after the user confirms in this dialog.
                    MessageDialog.show((AppCompatActivity) mContext, "温馨提示","是否删除？", "确定", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // The video id is posted with a comma appended. On success the
                                    // item is removed from the adapter data and the grid redraws;
                                    // errors and failures leave the list as it was and show no
                                    // message.
                                    BaseOkHttpClient.newBuilder()
                                            .url(NetUrlUtils.DELETE_VIDEO)
                                            .addParam("id",item.getVideo_id()+",")
                                            .post().build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
                                                @Override
                                                public void onSuccess(String data, String message) {
                                                    ToastUtils.show(getContext(),message);
                                                    videoAdapter.getData().remove(item);
                                                    videoAdapter.notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onError(int code, String message) {

                                                }

                                                @Override
                                                public void onFailure(Call call, IOException e) {

                                                }
                                            });
                                    return false;
                                }
                            }).show();
                }
            });
        }
    }

    /**
     * Refresh and load-more errors stop their spinner and show a toast. A failed first load after
     * a location fix shows only the no-data view, with no toast.
     */
    private void loadingError(int option) {
        switch (option) {
            case OPTION_REFRESH:
                refreshLayout.finishRefresh();
                ToastUtils.show(getActivity(), "加载出错");
                break;
            case OPTION_LOADING:
                refreshLayout.finishLoadMore();
                ToastUtils.show(getActivity(), "加载出错");
                break;
            case OPTION_FIRST_LOADING:
                showError();
                break;
        }
    }

    /**
     * All four non-content states share one no-data view, so an error looks the same as an empty
     * list.
     */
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
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;

    //声明定位回调监听器
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location or a non-zero error code is ignored, so no reload happens and the
            // earlier coordinates stay.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    lat = amapLocation.getLatitude() + "";//获取纬度
                    lng = amapLocation.getLongitude() + "";//获取经度
                    cityName = amapLocation.getCity();
                    // Reloads page 1 as a first load with the new coordinates; they are not
                    // written back to preferences here.
                    getVideoList(1, OPTION_FIRST_LOADING);
                }
            }
        }
    };

    /**
     * Each call creates a new client set for a single fix, so the listener reports once per call.
     */
    public void getLocation() {
        mLocationClient = new AMapLocationClient(getActivity());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setOnceLocation(true);
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    public void videoAddNum(int videoId, int position) {
        final TiktokBean item = videoList.get(position);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CAR_VIDEO_ADD_NUM)
                .addParam("video_id", videoId)
                .post().build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // Updates the item taken when the request was sent, even if the list
                        // changed meanwhile.
                        int i = item.getPlay_num();
                        // The play count rises by one locally only after the server accepts the
                        // request; errors and failures leave it unchanged.
                        i++;
                        item.setPlay_num(i);
                        videoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
