/*
 * A vertically paged, full-screen video feed plays one clip at a time and appends further pages
 * from the server as the user nears the end. A static start overload stores the list in
 * VideoListDataHolder and sets the static filters; initView then copies that list into mVideoList,
 * which backs the adapter, and plays the chosen index. startPlay moves the single shared VideoView
 * into the page being shown, while page-change callbacks call loadingMore, which sends a city or
 * car-series request. The response goes to loadingDataSuccess or loadingError by option code.
 * Like, follow and favourite taps call the server and then update both the list item and the views
 * that were tapped.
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

public class VideoActivity3 extends VideoBaseActivity<VideoView> implements View.OnClickListener {
    public static final int VIDEO_TYPE_CAR = 0x04;//车系
    public static final int VIDEO_TYPE_CITY = 0x05;//同城
    public static final int OPTION_FIRST_LOADING = 0x01;//第一次进入
    public static final int OPTION_REFRESH = 0x02;//刷新
    public static final int OPTION_LOADING = 0x03;//加载更多
    /**
     * These static filters are shared by every instance and outlive a single screen. Each start
     * overload overwrites only the ones it takes, and the list requests send whatever values are
     * currently held.
     */
    public static String cityName = "";//城市名称
    public static String lation = "";
    public static String loniong = "";
    public static String brand_Id = "";
    public static String series_Id = "";
    public static String model_Id = "";
    /**
     * loadingMore picks the request from this value: VIDEO_TYPE_CAR or VIDEO_TYPE_CITY. Any other
     * value, including 0, means no further pages are requested.
     */
    public static int type_Id;//VIDEO_TYPE_CAR 车系 VIDEO_TYPE_CITY 同城

    private VerticalViewPager mViewPager;
    private TikTokController mController;
    private Tiktok3Adapter mTiktok2Adapter;
    private PreloadManager mPreloadManager;
    private static final String KEY_INDEX = "index";
    /**
     * This is the adapter position now holding the VideoView. It is the anchor for preload pause
     * and resume, and it lets onPageSelected skip reselecting the page that is already playing.
     */
    private int mCurPos;
    /**
     * This is a static scratch list used to hand one batch of items to VideoListDataHolder.
     * mVideoList, not this list, is what the pager displays.
     */
    private static List<TiktokBean> videoList;
    /**
     * The adapter is built on this same list object, so items added here appear after
     * notifyDataSetChanged. Every position-based lookup in the click handlers and startPlay
     * indexes into it.
     */
    private List<TiktokBean> mVideoList = new ArrayList<>();
    private CommentPop commentPop;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout layoutBack;//返回
    /**
     * nowPage is the last page appended. It is reset to 1 on a non-empty refresh or first load and
     * raised only when a load-more returns items.
     */
    private int nowPage = 1;
    /**
     * This flag is set before a load-more request and cleared on its success or error, so at most
     * one page request is pending at a time.
     */
    private boolean isLoadingMore = false;

    /**
     * The list is handed over through VideoListDataHolder under "videoList" rather than through
     * the Intent; initView reads it back through addData. The static filters are left as the
     * previous caller set them, and type_Id is cleared so no further pages are requested.
     */
    public static void start(Context context, int index, List<TiktokBean> videoList) {
        type_Id = 0;
        VideoListDataHolder dataHolder = VideoListDataHolder.getInstance();
        dataHolder.setData("videoList", videoList);

        Intent intent = new Intent(context, VideoActivity3.class);
        intent.putExtra(KEY_INDEX, index);
        context.startActivity(intent);
    }

    /**
     * 同城
     */
    public static void start(Context context, int index, List<TiktokBean> videoList, String lng, String lat, String city_name, int type) {
        lation = lng;
        loniong = lat;
        cityName = city_name;
        type_Id = type;

        VideoListDataHolder dataHolder = VideoListDataHolder.getInstance();
        dataHolder.setData("videoList", videoList);

        Intent intent = new Intent(context, VideoActivity3.class);
        intent.putExtra(KEY_INDEX, index);
        context.startActivity(intent);
    }

    /**
     * 车系
     */
    public static void start(Context context, int index, List<TiktokBean> videoList, String lng, String lat, String car_brand_id, String car_series_id, String car_model_id, int type) {
        lation = lng;
        loniong = lat;
        brand_Id = car_brand_id;
        series_Id = car_series_id;
        model_Id = car_model_id;
        type_Id = type;
        VideoListDataHolder dataHolder = VideoListDataHolder.getInstance();
        dataHolder.setData("videoList", videoList);

        Intent intent = new Intent(context, VideoActivity3.class);
        intent.putExtra(KEY_INDEX, index);
        context.startActivity(intent);
    }

    /**
     * The single item is wrapped in a one-element list and the screen opens at index 0. The
     * filters and type_Id keep whatever values were set earlier.
     */
    public static void start(Context context, TiktokBean tiktokBean) {
        videoList = new ArrayList<>();
        videoList.add(tiktokBean);

        VideoListDataHolder dataHolder = VideoListDataHolder.getInstance();
        dataHolder.setData("videoList", videoList);

        Intent intent = new Intent(context, VideoActivity3.class);
        intent.putExtra(KEY_INDEX, 0);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        super.initView();
        // The static field is reassigned here, but the holder still references the list stored by
        // start, so addData below reads the caller's data.
        videoList = new ArrayList<>();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh);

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
        initViewPager();
        initVideoView();
        // This is assigned after the pager listener is installed; the listener reads it only when
        // a scroll state changes, which happens after initView has finished.
        mPreloadManager = PreloadManager.getInstance(this);

        layoutBack = findViewById(R.id.layout_back);
        layoutBack.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //把第一页数据添加进去
        addData(null);
        // A missing extra means index 0. The page is selected here, but playback is posted to run
        // later, because startPlay scans the pager's attached children and these do not exist
        // until layout.
        final int index = getIntent().getIntExtra(KEY_INDEX, 0);
        mViewPager.setCurrentItem(index);
        //手动调用第一次播放
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });
        // Creating this after the post is still in time: the posted startPlay runs only after
        // initView returns, and it writes the video and user ids into commentPop.
        commentPop = new CommentPop(VideoActivity3.this);

    }

    /**
     * 设置VideoView
     */
    private void initVideoView() {
        mVideoView = new VideoView<>(this);
        mVideoView.setLooping(true);

        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }

    private void loadingMore(int position) {
        // A request is sent when fewer than 3 items remain after this position. For example, with
        // 10 items, selecting position 8 or 9 requests page nowPage + 1. No second request is
        // sent while one is still pending.
        if (!isLoadingMore && mTiktok2Adapter.getCount() - position < 3) {
            // Only the car and city types send a request. The flag is set before the call so that
            // a quick second page selection cannot send a duplicate request for the same page.
            switch (type_Id) {
                case VIDEO_TYPE_CAR: {//车系
                    isLoadingMore = true;
                    getCarVideoList(nowPage + 1, OPTION_LOADING);
                }
                break;
                case VIDEO_TYPE_CITY: {//当前城市
                    isLoadingMore = true;
                    getCityVideoList(nowPage + 1, OPTION_LOADING);
                }
                break;
            }
        }
    }

    /**
     * 设置ViewPager
     */
    private void initViewPager() {
        try {
            mViewPager = findViewById(R.id.vvp);
            // Keeping four pages attached on each side of the current one gives startPlay's child
            // scan live holders for nearby positions.
            mViewPager.setOffscreenPageLimit(4);
            mTiktok2Adapter = new Tiktok3Adapter(mVideoList);
            mTiktok2Adapter.setTikTokChildClickListener(new Tiktok3Adapter.TikTokChildClickListener() {
                @Override
                public void childClick(View child, View child2, int position, int type) {
                    // Every child tap first needs a login through LoginCheckUtils. The follow,
                    // like, comment and favourite cases then check UserUtils.isLogin again and
                    // open LoginActivity if that check fails; the avatar case opens the profile
                    // with no second check.
                    if (!LoginCheckUtils.checkUserIsLogin(VideoActivity3.this)) {
                        LoginCheckUtils.showLoginDialog(VideoActivity3.this, true);
                        return;
                    }
                    switch (child.getId()) {
                        case R.id.iv_add_friend://关注
                        {
                            if (!UserUtils.isLogin(VideoActivity3.this)) {
                                LoginActivity.start(VideoActivity3.this);
                                return;
                            }
                            // The tapped follow button is passed along so the response can hide or
                            // show it.
                            followUser(child, mVideoList.get(position).getUser_id() + "", position);
                        }
                        break;
                        case R.id.iv_head://个人主页
                        {
                            Intent intent = new Intent(VideoActivity3.this, ParticularsActivity.class);
                            intent.putExtra("id", mVideoList.get(position).getUser_id());
                            startActivity(intent);
                        }
                        break;
                        case R.id.iv_like://点赞
                        {
                            if (!UserUtils.isLogin(VideoActivity3.this)) {
                                LoginActivity.start(VideoActivity3.this);
                                return;
                            }
                            // Both the icon and the count view are passed, together with type, the
                            // like state reported by the adapter, which praiseUser uses to choose
                            // the direction of the change.
                            praiseUser(child, child2, mVideoList.get(position).getVideo_id() + "", mVideoList.get(position).getUser_id() + "", position, type);
                        }
                        break;
                        case R.id.iv_msg://评论
                        {
                            if (!UserUtils.isLogin(VideoActivity3.this)) {
                                LoginActivity.start(VideoActivity3.this);
                                return;
                            }
                            showCommentPop();
                        }
                        break;
                        case R.id.iv_star://收藏
                        {
                            if (!UserUtils.isLogin(VideoActivity3.this)) {
                                LoginActivity.start(VideoActivity3.this);
                                return;
                            }
                            //收藏
                            collectionUser(child, child2, mVideoList.get(position).getVideo_id() + "", position);
                        }
                        break;
                    }
                }
            });
            mViewPager.setAdapter(mTiktok2Adapter);
            mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

                // mCurItem is the page where the current drag began. Comparing scroll positions
                // with it sets mIsReverseScroll, which tells the preload manager which direction
                // to favour.
                private int mCurItem;
                private boolean mIsReverseScroll;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    if (position == mCurItem) return;
                    mIsReverseScroll = position < mCurItem;
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // This runs before the mCurPos check, so the end-of-list test happens on every
                    // selection, even one that returns to the playing page.
                    loadingMore(position);

                    if (position == mCurPos) return;
                    startPlay(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    // State 1 means dragging, 0 means idle and 2 means settling. Preloading is
                    // paused in every state except idle, so cache downloads do not compete with
                    // the scroll, and it resumes around mCurPos once the pager stops.
                    if (state == 1) {//viewPage被用户拖动
                        mCurItem = mViewPager.getCurrentItem();
                    }
                    if (state == 0) {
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
        // Only attached pages are searched. If no attached holder has this position, nothing plays
        // and mCurPos keeps its old value.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            Tiktok3Adapter.ViewHolder viewHolder = (Tiktok3Adapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {
                // The "playvideo" event carries the video id as a string so that subscribers can
                // react to the clip change.
                RxBus.get().post("playvideo", mVideoList.get(position).getVideo_id() + "");
                // The shared player is released and detached from its previous page before it gets
                // a new URL and a new parent. A View can have only one parent at a time.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                TiktokBean tiktokBean = mVideoList.get(position);

                // The stored URL goes through the preload manager, which returns the URL the
                // player should open, so that cached data is used when available.
                String playUrl = mPreloadManager.getPlayUrl(tiktokBean.getVideo_url());
                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);

                mController.addControlComponent(viewHolder.mTikTokView, true);
                // Inserting at index 0 keeps the player below the page's other children in the
                // container.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                commentPop.setVideoId("" + mVideoList.get(position).getVideo_id());
                // Setting parent id "0" and the video owner as the recipient targets the comment
                // popup at the newly playing video.
                commentPop.setParentId("0");
                commentPop.setToUserId("" + mVideoList.get(position).getUser_id());

                break;
            }
        }
    }

    /**
     * The holder must contain a list under "videoList": ArrayList.addAll throws
     * NullPointerException on null. Items are appended, never replaced, so each call grows the
     * feed by the stored batch.
     */
    public void addData(View view) {
        VideoListDataHolder dataHolder = VideoListDataHolder.getInstance();
        List<TiktokBean> data = (List<TiktokBean>) dataHolder.getData("videoList");
        mVideoList.addAll(data);
        mTiktok2Adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending preload tasks are cancelled, and the proxy video cache is cleared when the
        // screen is destroyed.
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
    }

    /**
     * 关注/取关
     */
    private void followUser(View view, String userId, int position) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_ADDONS_FOLLOW)
                .addParam("user_id", userId)
                .post().build().enqueueNoDialog(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {

                // The response's follow value becomes the item's is_focus and is also saved in
                // preferences under the user id. A value of 0 shows the follow button and 1 hides
                // it; an error or failure leaves both unchanged.
                FollowUserBean followUserBean = JSONUtils.jsonString2Bean(data, FollowUserBean.class);
                mVideoList.get(position).setIs_focus(followUserBean.getFollow());
                MyApplication.mPreferenceProvider.setPayId(userId, followUserBean.getFollow());
                switch (mVideoList.get(position).getIs_focus()) {
                    case 0://没有关注
                        view.setVisibility(View.VISIBLE);
                        break;
                    case 1://已关注
                        view.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 点赞/取消
     */
    private void praiseUser(View view, View view2, String videoId, String toUserId, int position, int type) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_PRAISE)//视频id
                .addParam("video_id", videoId)
                .addParam("to_user_id", toUserId)
                .post().build().enqueueNoDialog(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                ToastUtils.show(VideoActivity3.this, message);
                //选中状态  0点赞1：已赞
                int praiseStatus = type;
                if (type == 1) {
                    praiseStatus = 0;
                    mVideoList.get(position).setHeart_number(mVideoList.get(position).getHeart_number() - 1);
                } else if (type == 0) {
                    praiseStatus = 1;
                    mVideoList.get(position).setHeart_number(mVideoList.get(position).getHeart_number() + 1);
                }
                mVideoList.get(position).setIs_heart(praiseStatus);
                ImageView imageViewLike = (ImageView) view;
                TextView textViewLikeNum = (TextView) view2;
                switch (mVideoList.get(position).getIs_heart()) {
                    case 0://点赞

                        imageViewLike.setImageResource(R.mipmap.icon_heard_white);
                        break;
                    case 1://取消

                        imageViewLike.setImageResource(R.mipmap.icon_heart_red);
                        break;
                }
                textViewLikeNum.setText("" + mVideoList.get(position).getHeart_number());
                // The updated bean is broadcast as "praiseUser" so that other subscribers can show
                // the new count and state.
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

    /**
     * 收藏/取消
     */
    private void collectionUser(View view, View view2, String videoId, int position) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_COLLECTION)//视频id
                .addParam("video_id", videoId).post().build().enqueueNoDialog(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                //选中状态 0收藏1：已收藏
                int selectStatus = mVideoList.get(position).getIs_collect();
                if (mVideoList.get(position).getIs_collect() == 1) {
                    selectStatus = 0;
                    mVideoList.get(position).setCollect_number(mVideoList.get(position).getCollect_number() - 1);
                } else if (mVideoList.get(position).getIs_collect() == 0) {
                    selectStatus = 1;
                    mVideoList.get(position).setCollect_number(mVideoList.get(position).getCollect_number() + 1);
                }
                mVideoList.get(position).setIs_collect(selectStatus);
                ImageView imageViewCollect = (ImageView) view;
                TextView textViewCollectNum = (TextView) view2;
                switch (mVideoList.get(position).getIs_collect()) {
                    case 0://收藏

                        imageViewCollect.setImageResource(R.mipmap.icon_start_white);
                        break;
                    case 1://取消

                        imageViewCollect.setImageResource(R.mipmap.icon_star_yellow);
                        break;
                }
                textViewCollectNum.setText("" + mVideoList.get(position).getCollect_number());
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
        //弹出对话框
        commentPop.setPopupGravity(Gravity.BOTTOM);
        commentPop.showPopupWindow();
        // The popup is already pointed at the playing video by startPlay, so its list is fetched
        // only after it opens.
        commentPop.getCommentList(1, 1);
    }

    private void getVideoList(int page, int option) {
        // Every request made through this method goes to the city endpoint.
        getCityVideoList(page, option);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void getCityVideoList(int page, int option) {
        // The page number and the current static city filters are posted. Success, error and
        // failure each pass the caller's option, so the matching refresh or load-more state is
        // closed.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CITY_VIDEO_LIST)
                .addParam("page", page)
                .addParam("lat", lation)
                .addParam("lng", loniong)
                .addParam("city_name", cityName)
                .post().build().enqueueNoDialog(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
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

    public void getCarVideoList(int page, int option) {
        // This is the same as the city request but uses the car-series filters; it is public,
        // unlike the city variant.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CAR_VIDEO_LIST)
                .addParam("page", page)
                .addParam("lat", lation)
                .addParam("lng", loniong)
                .addParam("brand_id", brand_Id)
                .addParam("series_id", series_Id)
                .addParam("model_id", model_Id)
                .post().build().enqueueNoDialog(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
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

    /*
     *根据参数加载数据
     * */
    private void loadingDataSuccess(List<TiktokBean> data, int option) {
        // The option codes decide how a result is used: refresh and first load work on videoList
        // and end the refresh spinner, while load-more appends to the displayed feed.
        switch (option) {
            case OPTION_REFRESH: {
                videoList.clear();
                refreshLayout.finishRefresh();
                if (data != null && data.size() > 0) {
                    videoList.addAll(data);
                    nowPage = 1;
                }
                mTiktok2Adapter.notifyDataSetChanged();
            }
            break;
            case OPTION_LOADING: {
                refreshLayout.finishLoadMore();
                isLoadingMore = false;
                // An empty page leaves nowPage as it is, so the next approach to the end asks for
                // the same page number again.
                if (data == null || data.size() <= 0) {
                    ToastUtils.show(this, "没有更多数据了");
                } else {
                    // only the new page is handed to addData, which appends it
                    videoList.clear();
                    videoList.addAll(data);
                    VideoListDataHolder dataHolder = VideoListDataHolder.getInstance();
                    dataHolder.setData("videoList", videoList);
                    addData(null);
                    // addData rebuilds every page, so the player goes back into the page shown.
                    mViewPager.post(() -> startPlay(mViewPager.getCurrentItem()));
                    // For example, with nowPage 1 a 10-item page 2 is appended and nowPage becomes
                    // 2, so the next load-more asks for page 3.
                    nowPage++;
                }
            }
            break;
            case OPTION_FIRST_LOADING: {
                videoList.clear();
                refreshLayout.finishRefresh();
                if (data != null && data.size() > 0) {
                    videoList.addAll(data);
                    nowPage = 1;
                }
                mTiktok2Adapter.notifyDataSetChanged();
            }
            break;
        }
    }

    /*
     *加载错误处理
     * */
    private void loadingError(int option) {
        // Clearing isLoadingMore on a load-more error allows the next page selection to retry. A
        // failed first load ends no indicator and shows nothing.
        switch (option) {
            case OPTION_REFRESH: {
                refreshLayout.finishRefresh();
                ToastUtils.show(this, "加载出错");
            }
            break;
            case OPTION_LOADING: {
                refreshLayout.finishLoadMore();
                isLoadingMore = false;
                ToastUtils.show(this, "加载出错");
            }
            break;
            case OPTION_FIRST_LOADING: {

            }
            break;
        }
    }

    private void fillData(TiktokBean data) {

    }
}
