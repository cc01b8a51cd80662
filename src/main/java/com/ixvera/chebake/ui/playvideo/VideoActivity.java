/*
 * Shows a vertically paged, full-screen feed of short videos, where one shared VideoView moves to
 * whichever page is selected. A static start overload puts the list in VideoListDataHolder and
 * keeps location and filter values in static fields. initView then copies that list into the
 * adapter's backing list and plays the requested index once layout is done. Selecting a page plays
 * it and, for car or city feeds, fetches the next page when the user nears the end, appending it
 * through the same holder. Like, collect and follow taps post to the server and change the bean
 * and views only on success.
 */
package com.ixvera.chebake.ui.playvideo;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.Tiktok3Adapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.FollowUserBean;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.chebake.bean.VideoListInfoBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.ui.login.login.LoginActivity;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.chebake.utils.Utils;
import com.ixvera.chebake.utils.VideoListDataHolder;
import com.ixvera.chebake.utils.cache.PreloadManager;
import com.ixvera.chebake.utils.cache.ProxyVideoCacheManager;
import com.ixvera.chebake.widget.VerticalViewPager;
import com.ixvera.chebake.widget.controller.TikTokController;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.dueeeke.videoplayer1.player.VideoView;
import com.dueeeke.videoplayer1.util.L;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 抖音播放页面
 */
public class VideoActivity extends VideoBaseActivity<VideoView> implements View.OnClickListener {

    /**
     * Intent extra carrying the start position; initView reads it with a default of 0.
     */
    private static final String KEY_INDEX = "index";
    /**
     * Option codes 1 to 3 choose the branch in loadingDataSuccess and loadingError; loadingMore
     * passes only OPTION_LOADING.
     */
    public static final int OPTION_FIRST_LOADING = 1;
    public static final int OPTION_REFRESH = 2;
    public static final int OPTION_LOADING = 3;
    /**
     * Values of type_Id that loadingMore maps to getCarVideoList (4) and getCityVideoList (5).
     */
    public static final int VIDEO_TYPE_CAR = 4;
    public static final int VIDEO_TYPE_CITY = 5;
    private PreloadManager mPreloadManager;
    private TikTokController mController;
    private Tiktok3Adapter mTiktok2Adapter;
    private VerticalViewPager mViewPager;
    /**
     * Backing list handed to the adapter in initViewPager; it grows only by appending through
     * addData, and each change needs notifyDataSetChanged before the pager shows it.
     */
    private List<TiktokBean> mVideoList = new ArrayList<>();
    /**
     * Position that currently holds the player, set at the end of a successful startPlay; it
     * starts at 0.
     */
    private int mCurPos;
    /**
     * Static scratch list: start(bean) builds the one-item list here, initView swaps in a fresh
     * empty list, and loadingDataSuccess adds each fetched page to it.
     */
    private static List<TiktokBean> videoList;
    private LinearLayout layoutBack;
    private CommentPop commentPop;
    private SmartRefreshLayout refreshLayout;
    /**
     * Last page number fetched; paging asks for nowPage + 1 and raises nowPage only when that page
     * comes back non-empty.
     */
    private int nowPage = 1;
    /**
     * Stops overlapping page requests; loadingMore sets it, and both OPTION_LOADING outcomes clear
     * it.
     */
    private boolean isLoadingMore = false;

    /**
     * Opens the player on a list without location or filters; type_Id 0 means loadingMore never
     * fetches more.
     */
    public static void start(Context context, int index, List<TiktokBean> videoList) {
        type_Id = 0;
        // The list travels through the singleton holder rather than the intent; addData reads it
        // back under the same key.
        VideoListDataHolder.getInstance().setData("videoList", videoList);
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(KEY_INDEX, index);
        context.startActivity(intent);
    }


    /**
     * Latitude and longitude go out as lat and lng in both list requests; cityName goes out only
     * in the city request.
     */
    public static String lation = "";
    public static String loniong = "";
    public static String cityName = "";
    /**
     * Feed kind chosen by the caller; loadingMore compares it with VIDEO_TYPE_CAR and
     * VIDEO_TYPE_CITY.
     */
    public static int type_Id;

    public static void start(Context context, int index, List<TiktokBean> videoList, String latitude, String longitude, String cityName, int type_Id) {
        // These static fields outlive the activity, so values from an earlier start call remain
        // for later paging requests unless a later start overwrites them; the four-argument start
        // and the bean start clear only type_Id.
        lation = latitude;
        loniong = longitude;
        VideoActivity.cityName = cityName;
        VideoActivity.type_Id = type_Id;
        VideoListDataHolder.getInstance().setData("videoList", videoList);
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(KEY_INDEX, index);
        context.startActivity(intent);
    }

    /**
     * Filter ids sent only by getCarVideoList.
     */
    public static String brand_Id = "";
    public static String series_Id = "";
    public static String model_Id = "";

    /**
     * Car-feed start: stores location and the brand, series and model filters so getCarVideoList
     * can page with them; cityName keeps whatever an earlier call set.
     */
    public static void start(Context context, int index, List<TiktokBean> videoList, String lation, String loniong, String brand_Id, String series_Id, String model_Id, int type_Id) {
        VideoActivity.lation = lation;
        VideoActivity.loniong = loniong;
        VideoActivity.brand_Id = brand_Id;
        VideoActivity.series_Id = series_Id;
        VideoActivity.model_Id = model_Id;
        VideoActivity.type_Id = type_Id;
        VideoListDataHolder.getInstance().setData("videoList", videoList);
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(KEY_INDEX, index);
        context.startActivity(intent);
    }

    public static void start(Context context, TiktokBean bean) {
        // A one-item list with index 0 opens a single video; type_Id is cleared, so no further
        // pages are requested.
        type_Id = 0;
        videoList = new ArrayList<>();
        videoList.add(bean);
        VideoListDataHolder.getInstance().setData("videoList", videoList);
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(KEY_INDEX, 0);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // Replaces the static list with an empty one; the holder still keeps the list the start
        // call stored, and addData reads that list below.
        videoList = new ArrayList<>();
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        setStatusBarTransparent();
        // Order matters: initViewPager creates the adapter that addData notifies, and
        // initVideoView creates the player that startPlay attaches.
        initViewPager();
        initVideoView();
        // Singleton preload manager; startPlay asks it for the URL to play, and the scroll
        // listener pauses or resumes preloading.
        mPreloadManager = PreloadManager.getInstance(this);
        layoutBack = findViewById(R.id.layout_back);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Copies the started list into mVideoList; it must come after initViewPager because it
        // notifies the adapter created there.
        addData(null);

        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        mViewPager.setCurrentItem(index);
        /**
         * 等布局完成后播放指定位置的视频
         */
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });
        commentPop = new CommentPop(this);
    }

    private void initVideoView() {
        // One player instance serves every page; startPlay detaches it and reattaches it each
        // time.
        mVideoView = new VideoView<>(this);
        // Each video repeats until another page is played.
        mVideoView.setLooping(true);

        mController = new TikTokController(this);
        // startPlay adds each page's overlay to this controller as a control component.
        mVideoView.setVideoController(mController);
    }

    /**
     * 接近底部时请求数据
     *
     * @param position 当前页面
     */
    private void loadingMore(int position) {
        // Paging is triggered when fewer than 3 pages remain after the selected one; with 10
        // items, selecting position 8 gives 10 - 8 = 2 and requests page nowPage + 1. Any type_Id
        // other than VIDEO_TYPE_CAR or VIDEO_TYPE_CITY never loads more, so a list opened through
        // the single-bean or index-only start stays at what was handed in.
        // No second request is sent while one is still pending.
        if (!isLoadingMore && (mTiktok2Adapter.getCount() - position) < 3) {
            switch (type_Id) {
                case VIDEO_TYPE_CAR:
                    // Set before the request, so another onPageSelected while it is pending does
                    // nothing.
                    isLoadingMore = true;
                    getCarVideoList(nowPage + 1, OPTION_LOADING);
                    break;
                case VIDEO_TYPE_CITY:
                    isLoadingMore = true;
                    getCityVideoList(nowPage + 1, OPTION_LOADING);
                    break;
            }
        }
    }

    private void initViewPager() {
        try {
            mViewPager = findViewById(R.id.vvp);
            // Keeps 4 pages on each side of the current one attached, so startPlay can usually
            // find the target page among the pager's children.
            mViewPager.setOffscreenPageLimit(4);
            mTiktok2Adapter = new Tiktok3Adapter(mVideoList);
            mTiktok2Adapter.setTikTokChildClickListener(new Tiktok3Adapter.TikTokChildClickListener() {
                @Override
                public void childClick(View view, View viewText, int position, int is_heart) {
                    // Every child tap first needs a login, shown as a dialog; the per-button
                    // UserUtils checks below open LoginActivity instead.
                    if (!LoginCheckUtils.checkUserIsLogin(VideoActivity.this)) {
                        LoginCheckUtils.showLoginDialog(VideoActivity.this, true);
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.iv_head:
                            //跳转到用户个人主页
                            Intent intent = new Intent(VideoActivity.this, ParticularsActivity.class);
                            // position comes from the adapter and indexes mVideoList directly.
                            intent.putExtra("id", mVideoList.get(position).getUser_id());
                            startActivity(intent);
                            break;
                        case R.id.iv_add_friend:
                            //关注用户
                            if (!UserUtils.isLogin(VideoActivity.this)) {
                                LoginActivity.start(VideoActivity.this);
                                return;
                            }
                            // The author's user id is passed in the parameter named videoId.
                            followUser(view, "" + mVideoList.get(position).getUser_id(), position);
                            break;
                        case R.id.iv_like:
                            if (!UserUtils.isLogin(VideoActivity.this)) {
                                LoginActivity.start(VideoActivity.this);
                                return;
                            }
                            // is_heart is the state the adapter reported at tap time; praiseUser
                            // toggles from it.
                            praiseUser(view, viewText, "" + mVideoList.get(position).getVideo_id(), "" + mVideoList.get(position).getUser_id(), position, is_heart);
                            break;
                        case R.id.iv_star:
                            if (!UserUtils.isLogin(VideoActivity.this)) {
                                LoginActivity.start(VideoActivity.this);
                                return;
                            }
                            collectionUser(view, viewText, "" + mVideoList.get(position).getVideo_id(), position);
                            break;
                        case R.id.iv_msg:
                            if (!UserUtils.isLogin(VideoActivity.this)) {
                                LoginActivity.start(VideoActivity.this);
                                return;
                            }
                            // commentPop already targets the current video, set by the last
                            // startPlay.
                            showCommentPop();
                            break;
                    }
                }
            });
            mViewPager.setAdapter(mTiktok2Adapter);
            mViewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
            mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                /**
                 * 是否是反向滑动，即播放上一个视频
                 */
                private boolean mIsReverseScroll;

                /**
                 * 开始拖动时的当前页
                 */
                private int mCurItem;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    // Only scrolls away from the page where dragging began set the direction:
                    // dragging from page 5 toward 4 reports position 4, which sets it true;
                    // dragging toward 6 reports 5 and returns early, keeping the previous value.
                    if (position == mCurItem) {
                        return;
                    }
                    mIsReverseScroll = position < mCurItem;
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Paging is checked before the duplicate check, so reselecting the playing
                    // page can still trigger a fetch.
                    loadingMore(position);
                    // Skips restarting the video that is already playing.
                    if (position == mCurPos) return;
                    startPlay(position);

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        // Recorded at drag start as the reference for onPageScrolled.
                        mCurItem = mViewPager.getCurrentItem();
                    }
                    // Preloading around mCurPos pauses during any drag or settle and resumes, in
                    // the recorded direction, when the pager comes to rest.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                    } else {
                        mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                    }
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    private void startPlay(int position) {
        // Walks the attached pages to find the one whose holder matches position; if none matches,
        // nothing plays and mCurPos stays the same.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            // Each page view carries its Tiktok3Adapter.ViewHolder as its tag.
            Tiktok3Adapter.ViewHolder viewHolder = (Tiktok3Adapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition != position) continue;
            // Announces the video id on the "playvideo" bus channel before switching.
            RxBus.get().post("playvideo", "" + mVideoList.get(position).getVideo_id());
            mVideoView.release();
            // A View may have only one parent, so the player is taken out of the previous page
            // before addView below.
            Utils.removeViewFormParent(mVideoView);

            TiktokBean videoBean = mVideoList.get(position);
            //边播边存
            String playUrl = mPreloadManager.getPlayUrl(videoBean.getVideo_url());
            L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
            mVideoView.setUrl(playUrl);
            mController.addControlComponent(viewHolder.mTikTokView, true);
            // Index 0 puts the player beneath the container's other children, which are drawn
            // after it.
            viewHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            // mCurPos changes only after the player has started; onPageSelected compares against
            // it.
            mCurPos = position;
            // The comment popup is pointed at the new video with parent id "0" and the author as
            // recipient, so the next time it opens it uses this video.
            commentPop.setVideoId("" + mVideoList.get(position).getVideo_id());
            commentPop.setParentId("0");
            commentPop.setToUserId("" + mVideoList.get(position).getUser_id());
            break;
        }
    }


    public void addData(View view) {
        // Raw cast of whatever the holder stores under "videoList"; it must be a non-null list of
        // TiktokBean for addAll. Items are appended, never replaced: the first call adds the
        // started list, and each later call adds one fetched page.
        List<TiktokBean> data = (List) VideoListDataHolder.getInstance().getData("videoList");
        mVideoList.addAll(data);
        mTiktok2Adapter.notifyDataSetChanged();
    }

    private void fillData(TiktokBean tiktokBean) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除所有预加载
        mPreloadManager.removeAllPreloadTask();
        // 销毁所有的缓存文件
        ProxyVideoCacheManager.clearAllCache(this);

    }

    private void followUser(View view, String videoId, int position) {
        // Posts the author's id; the response's follow value replaces is_focus, so the server
        // decides the new state rather than a local toggle.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_ADDONS_FOLLOW)
                .addParam("user_id", videoId)
                .post()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        FollowUserBean followUserBean = JSONUtils.jsonString2Bean(s, FollowUserBean.class);
                        mVideoList.get(position).setIs_focus(followUserBean.getFollow());
                        // The follow state is also stored in preferences, keyed by the user id
                        // string.
                        MyApplication.mPreferenceProvider.setPayId(videoId, followUserBean.getFollow());
                        // 0 shows the follow button and 1 hides it; any other value leaves its
                        // visibility as it was.
                        switch (mVideoList.get(position).getIs_focus()) {
                            case 0:
                                view.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                view.setVisibility(View.GONE);
                                break;
                        }

                    }

                    // Errors and failures here, as in praiseUser and collectionUser, leave the
                    // bean and the views as they were.
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    private void praiseUser(View view, View viewText, String videoId, String toUserId, int position, int is_heart) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_PRAISE)
                .addParam("video_id", videoId)
                .addParam("to_user_id", toUserId)
                .post()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String s, String msg) {
                        // Shows the server's message before the local state changes.
                        ToastUtils.show(VideoActivity.this, msg);

                        // Toggles from the tapped state: 1 becomes 0 and the count drops by one,
                        // for example 12 to 11; 0 becomes 1 and 12 becomes 13; any other value
                        // keeps both.
                        int heart = is_heart;
                        if (heart == 1) {
                            heart = 0;
                            mVideoList.get(position).setHeart_number((mVideoList.get(position).getHeart_number()) - 1);
                        } else if (heart == 0) {
                            heart = 1;
                            mVideoList.get(position).setHeart_number((mVideoList.get(position).getHeart_number()) + 1);
                        }
                        mVideoList.get(position).setIs_heart(heart);
                        // The adapter passes the heart icon and its count label; the casts expect
                        // an ImageView and a TextView.
                        ImageView imageView = (ImageView) view;
                        TextView textView = (TextView) viewText;
                        switch (mVideoList.get(position).getIs_heart()) {
                            case 0:
                                imageView.setImageResource(R.mipmap.icon_heard_white);
                                break;
                            case 1:
                                imageView.setImageResource(R.mipmap.icon_heart_red);
                                break;
                        }
                        textView.setText("" + mVideoList.get(position).getHeart_number());
                        // Posts the updated bean on the "praiseUser" channel after the views
                        // change.
                        RxBus.get().post("praiseUser", mVideoList.get(position));
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private void collectionUser(View view, View viewText, String videoId, int position) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_COLLECTION)
                .addParam("video_id", videoId)
                .post()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String s, String msg) {
                        // Unlike praiseUser, the toggle starts from the bean's stored is_collect:
                        // 1 with 7 collections becomes 0 with 6.
                        int is_collect = mVideoList.get(position).getIs_collect();
                        if (is_collect == 1) {
                            is_collect = 0;
                            mVideoList.get(position).setCollect_number((mVideoList.get(position).getCollect_number()) - 1);
                        } else if (is_collect == 0) {
                            is_collect = 1;
                            mVideoList.get(position).setCollect_number((mVideoList.get(position).getCollect_number()) + 1);
                        }
                        mVideoList.get(position).setIs_collect(is_collect);
                        ImageView imageView = (ImageView) view;
                        TextView textView = (TextView) viewText;
                        // The icon follows the new state; values other than 0 or 1 leave it
                        // unchanged.
                        switch (mVideoList.get(position).getIs_collect()) {
                            case 0:
                                imageView.setImageResource(R.mipmap.icon_start_white);
                                break;
                            case 1:
                                imageView.setImageResource(R.mipmap.icon_star_yellow);
                                break;
                        }
                        textView.setText("" + mVideoList.get(position).getCollect_number());
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });

    }

    private void showCommentPop() {
        // The popup is anchored at the bottom, and its list is requested with arguments 1, 1 each
        // time it opens.
        commentPop.setPopupGravity(Gravity.BOTTOM);
        commentPop.showPopupWindow();
        commentPop.getCommentList(1, 1);
    }


    private void getVideoList(int page, int option) {
        // Forwards to the city request with the same page and option.
        getCityVideoList(page, option);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void getCityVideoList(int page, int option) {
        // Sends the page with the static location and city name; both outcomes are routed by
        // option, so the paging state gets reset either way.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CITY_VIDEO_LIST)
                .addParam("page", page)
                .addParam("lat", lation)
                .addParam("lng", loniong)
                .addParam("city_name", cityName)
                .post()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        VideoListInfoBean videoListInfoBean = JSONUtils.jsonString2Bean(data, VideoListInfoBean.class);
                        // The parsed data list may be null or empty; loadingDataSuccess handles
                        // both.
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

    public void getCarVideoList(int page, int option) {
        // Same flow as getCityVideoList, but sends brand, series and model ids instead of the city
        // name.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CAR_VIDEO_LIST)
                .addParam("page", page)
                .addParam("lat", lation)
                .addParam("lng", loniong)
                .addParam("brand_id", brand_Id)
                .addParam("series_id", series_Id)
                .addParam("model_id", model_Id)
                .post()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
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

    /**
     * option picks the branch: OPTION_FIRST_LOADING and OPTION_REFRESH reset the static list and,
     * when data arrives, set nowPage to 1; OPTION_LOADING appends one page.
     */
    private void loadingDataSuccess(List<TiktokBean> list, int option) {
        switch (option) {
            case OPTION_FIRST_LOADING:
                videoList.clear();

                refreshLayout.finishRefresh();
                if (list != null && list.size() > 0) {
                    videoList.addAll(list);
                    nowPage = 1;
                }
                mTiktok2Adapter.notifyDataSetChanged();
                break;
            case OPTION_REFRESH:
                videoList.clear();

                refreshLayout.finishRefresh();
                if (list != null && list.size() > 0) {
                    videoList.addAll(list);
                    nowPage = 1;
                }
                mTiktok2Adapter.notifyDataSetChanged();
                break;
            case OPTION_LOADING:
                // Ends the footer animation and reopens paging whether or not data came back.
                refreshLayout.finishLoadMore();
                isLoadingMore = false;
                // A null or empty page leaves nowPage unchanged, so the next selection near the
                // end asks for the same page again.
                if (list != null && list.size() > 0) {
                    videoList.addAll(list);
                    // 只追加本页新数据
                    VideoListDataHolder.getInstance().setData("videoList", list);
                    addData(null);
                    // addData rebuilds every page, so the player goes back into the page shown.
                    mViewPager.post(() -> startPlay(mViewPager.getCurrentItem()));
                    // After page 2 arrives, nowPage goes from 1 to 2, and the next fetch asks for
                    // page 3.
                    nowPage++;
                } else {
                    ToastUtils.show(this, "没有更多数据了");
                }
                break;
        }
    }

    /**
     * Mirrors the success branches: OPTION_FIRST_LOADING does nothing, and the others stop their
     * indicator and show a toast; OPTION_LOADING also clears isLoadingMore so a later selection
     * can retry.
     */
    private void loadingError(int option) {
        switch (option) {
            case OPTION_FIRST_LOADING:
                break;
            case OPTION_REFRESH:
                refreshLayout.finishRefresh();
                ToastUtils.show(this, "加载出错");
                break;
            case OPTION_LOADING:
                refreshLayout.finishLoadMore();
                isLoadingMore = false;
                ToastUtils.show(this, "加载出错");
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        // Layout resource for this screen; initView looks up refresh, vvp and layout_back in it.
        return R.layout.activity_video;
    }


    @Override
    public void onClick(View v) {

    }
}
