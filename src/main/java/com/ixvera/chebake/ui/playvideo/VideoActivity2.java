/*
 * Shows a vertically swiped, full-screen feed of short videos. One shared VideoView moves into
 * whichever page is selected, and only that page plays. A static start method stores the list in
 * VideoListDataHolder under "videoList" and passes the start index as an intent extra. initView
 * then reads the list back through addData. Nearing the end of the list asks the server for the
 * next label page, using the paging fields kept static on the class. Follow, like, favourite and
 * comment taps on a page pass through a login check, call the server, and update the item in
 * mVideoList and the tapped views in place.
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
import com.ixvera.chebake.adapter.Tiktok4Adapter;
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

public class VideoActivity2 extends VideoBaseActivity<VideoView> implements View.OnClickListener {
    /**
     * Intent extra holding the page to open first; initView reads it with a default of 0.
     */
    private static final String KEY_INDEX = "index";
    public static final int VIDEO_TYPE_CAR = 4;
    public static final int VIDEO_TYPE_CITY = 5;
    /**
     * Scratch list used only by the single-video start overload, which replaces it with a new list
     * on each call.
     */
    private static List<TiktokBean> videoList = new ArrayList<>();

    /**
     * Opens the feed at index without changing the static paging fields, so a later load-more
     * reuses whatever values they already hold.
     */
    public static void start(Context context, int index, List<TiktokBean> list) {
        VideoListDataHolder.getInstance().setData("videoList", list);
        Intent intent = new Intent(context, VideoActivity2.class);
        intent.putExtra(KEY_INDEX, index);
        context.startActivity(intent);
    }

    /**
     * Query values for getLabelVideoList, set by the seven-argument start; they stay empty strings
     * until that overload is called. nowPage is the last page already loaded.
     */
    public static String lation = "";
    public static String loniong = "";
    public static String lableName = "";
    public static int nowPage = 1;

    //加载下页时要
    public static void start(Context context, int index, List<TiktokBean> list,
                             String lation, String loniong, String lableName, int nowPage) {
        VideoActivity2.lation = lation;
        VideoActivity2.loniong = loniong;
        VideoActivity2.lableName = lableName;
        VideoActivity2.nowPage = nowPage;
        VideoListDataHolder.getInstance().setData("videoList", list);
        Intent intent = new Intent(context, VideoActivity2.class);
        intent.putExtra(KEY_INDEX, index);
        context.startActivity(intent);
    }

    /**
     * Opens a one-item feed at index 0 for a single bean.
     */
    public static void start(Context context, TiktokBean bean) {
        videoList = new ArrayList<>();
        videoList.add(bean);
        VideoListDataHolder.getInstance().setData("videoList", videoList);
        Intent intent = new Intent(context, VideoActivity2.class);
        intent.putExtra(KEY_INDEX, 0);
        context.startActivity(intent);
    }


    /**
     * One controller, player, pager and preload manager per activity. mCurPos is the position
     * currently playing, and mLoadingMore blocks overlapping page requests.
     */
    private TikTokController mController;
    private Tiktok4Adapter mTiktok2Adapter;
    private VerticalViewPager mViewPager;
    private int mCurPos;
    private boolean mLoadingMore;
    private PreloadManager mPreloadManager;
    private LinearLayout layoutBack;
    /**
     * Backing list of the adapter; every callback indexes it by the pager position it received.
     */
    private List<TiktokBean> mVideoList = new ArrayList<>();
    private CommentPop commentPop;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        super.initView();

        SmartRefreshLayout refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        setStatusBarTransparent();

        // The pager and adapter must exist before addData calls notifyDataSetChanged, and the
        // player must exist before the posted startPlay runs.
        initViewPager();
        initVideoView();
        // 列表预加载功能
        mPreloadManager = PreloadManager.getInstance(this);

        layoutBack = findViewById(R.id.layout_back);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addData(null);
        // Example: with index 0, a page-selected callback for 0 returns early because mCurPos
        // already starts at 0, so the posted startPlay is what starts the first video.
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        mViewPager.setCurrentItem(index);
        // Deferred so the pager has laid out its child pages first, because startPlay looks for a
        // child whose holder matches the position. By the time the runnable runs, commentPop has
        // also been assigned.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });
        commentPop = new CommentPop(this);
    }

    private void initVideoView() {
        // A single looping player shared by all pages; startPlay moves it from container to
        // container rather than creating one per page.
        mVideoView = new VideoView<>(this);
        mVideoView.setLooping(true);

        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }

    private void initViewPager() {
        try {
            mViewPager = findViewById(R.id.vvp);
            // Keeps up to four pages on each side attached. A page only plays if its view is still
            // a child when startPlay searches for it.
            mViewPager.setOffscreenPageLimit(4);
            mTiktok2Adapter = new Tiktok4Adapter(mVideoList);
            mTiktok2Adapter.setTikTokChildClickListener(new Tiktok4Adapter.TikTokChildClickListener() {
                @Override
                public void childClick(View view, View twoView, int position, int id) {
                    // Every child tap requires login first; most cases then repeat a second check
                    // through UserUtils before calling the server.
                    if (!LoginCheckUtils.checkUserIsLogin(VideoActivity2.this)) {
                        LoginCheckUtils.showLoginDialog(VideoActivity2.this, true);
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.iv_add_friend://关注
                            if (!UserUtils.isLogin(VideoActivity2.this)) {
                                LoginActivity.start(VideoActivity2.this);
                                return;
                            }
                            followUser(view, "" + mVideoList.get(position).getUser_id(), position);
                            break;
                        case R.id.iv_head://头像
                            Intent intent = new Intent(VideoActivity2.this, ParticularsActivity.class);
                            intent.putExtra("id", mVideoList.get(position).getUser_id());
                            startActivity(intent);
                            break;
                        case R.id.iv_like://点赞
                            if (!UserUtils.isLogin(VideoActivity2.this)) {
                                LoginActivity.start(VideoActivity2.this);
                                return;
                            }
                            // The adapter's int id is forwarded as the like state at the moment of
                            // the tap, and praiseUser toggles from that value.
                            praiseUser(view, twoView, "" + mVideoList.get(position).getVideo_id(), "" + mVideoList.get(position).getUser_id(),
                                    position, id);
                            break;
                        case R.id.iv_msg://评论
                            if (!UserUtils.isLogin(VideoActivity2.this)) {
                                LoginActivity.start(VideoActivity2.this);
                                return;
                            }
                            showCommentPop();
                            break;
                        case R.id.iv_star://收藏
                            if (!UserUtils.isLogin(VideoActivity2.this)) {
                                LoginActivity.start(VideoActivity2.this);
                                return;
                            }
                            collectionUser(view, twoView, "" + mVideoList.get(position).getVideo_id(), position);
                            break;
                    }
                }
            });
            mViewPager.setAdapter(mTiktok2Adapter);
            mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

                // mCurItem is the page under the finger when a drag began. mIsReverseScroll
                // records whether the scroll moves toward lower positions; for example, dragging
                // back from page 5 reports position 4, so it becomes true.
                private boolean mIsReverseScroll;
                private int mCurItem;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    int curItem = mCurItem;
                    if (position != curItem) {
                        mIsReverseScroll = position < curItem;
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Checked before the early return so that reselecting the playing page can
                    // still trigger loading more.
                    loadingMore(position);
                    if (mCurPos == position) return;
                    startPlay(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        mCurItem = mViewPager.getCurrentItem();
                    }
                    // Preloading around the playing position runs only while the pager is idle and
                    // is paused during dragging or settling, passing the scroll direction along.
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

    private void loadingMore(int position) {
        // True when fewer than three pages remain from this position. Example: with 10 items,
        // position 8 gives 2, which loads more; position 7 gives 3, which does not.
        boolean lastItem = (mTiktok2Adapter.getCount() - position) < 3;
        if (lastItem && !mLoadingMore) {
            // nowPage only advances when a response succeeds. While a request is in flight, no
            // further page is requested.
            mLoadingMore = true;
            getLabelVideoList(nowPage + 1);
        }
    }

    private void startPlay(int position) {
        // Only attached children are searched, so if no page holds this position, nothing is
        // played and mCurPos is left unchanged.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            Tiktok4Adapter.ViewHolder viewHolder = (Tiktok4Adapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {
                // Tells other subscribers which video id is about to play, as a string.
                RxBus.get().post("playvideo", mVideoList.get(position).getVideo_id() + "");
                // The player is released and detached from its previous container before being
                // reused, since a view can have only one parent.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                TiktokBean tiktokBean = mVideoList.get(position);
                // Asks the preload manager for the URL to play, which may point at cached content
                // rather than the raw video URL.
                String playUrl = mPreloadManager.getPlayUrl(tiktokBean.getVideo_url());
                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(viewHolder.mTikTokView, true);
                // Inserted at index 0 so the video is drawn beneath the page's other children.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                // Points the comment popup at this video and its author, resetting the parent id
                // to "0" whenever the page changes.
                commentPop.setVideoId("" + mVideoList.get(position).getVideo_id());
                commentPop.setParentId("0");
                commentPop.setToUserId("" + mVideoList.get(position).getUser_id());
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    public void addData(View view) {
        // Appends the list stored by start or by loadingDataSuccess; the stored value is cast
        // without a check.
        List<TiktokBean> list = (List<TiktokBean>) VideoListDataHolder.getInstance().getData("videoList");
        mVideoList.addAll(list);
        mTiktok2Adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending preloads and clears the proxy video cache when the screen closes.
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
    }

    /**
     * 关注用户
     *
     * @param topIcon 关注
     * @param userId  关注用户ID
     */
    private void followUser(View topIcon, String userId, int position) {
        // Posts the follow toggle without a progress dialog; the server response carries the new
        // follow state.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_ADDONS_FOLLOW)
                .addParam("user_id", userId)
                .post()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String failCode) {
                        FollowUserBean userBean = JSONUtils.jsonString2Bean(data, FollowUserBean.class);
                        // Stores the returned state on the item and saves it in preferences keyed
                        // by user id, so other screens can read it.
                        mVideoList.get(position).setIs_focus(userBean.getFollow());
                        //关注的用户存在本地
                        MyApplication.mPreferenceProvider.setPayId(userId, userBean.getFollow());
                        // Hides the follow button once the user is followed and shows it again at
                        // 0; any other value leaves it as it is. Error and failure callbacks
                        // change nothing.
                        switch (mVideoList.get(position).getIs_focus()) {
                            case 0://未关注
                                topIcon.setVisibility(View.VISIBLE);
                                break;
                            case 1://已关注
                                topIcon.setVisibility(View.GONE);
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
     * Options for loadingError; only OPTION_LOADING and OPTION_REFRESH show a toast.
     */
    public static final int OPTION_FIRST_LOADING = 1;
    public static final int OPTION_REFRESH = 2;
    public static final int OPTION_LOADING = 3;

    /**
     * 点赞
     *
     * @param topIcon  点赞
     * @param title    点赞数量
     * @param videoId  点赞视频ID
     * @param toUserId 被点赞用户ID
     * @param is_heart 当前点赞状态
     */
    private void praiseUser(View topIcon, View title, String videoId, String toUserId, int position, int is_heart) {
        // The count and icon change only after the server succeeds; on error or failure the item
        // and views stay as they were.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_PRAISE)
                .addParam("video_id", videoId)
                .addParam("to_user_id", toUserId)
                .post()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String s) {
                        // Shows the message string the callback passes as its second argument.
                        ToastUtils.show(VideoActivity2.this, s);
                        // Toggles from the state passed in at tap time rather than the item's
                        // current field. Example: is_heart 1 with 12 likes becomes 11 likes and
                        // the white icon; a value other than 0 or 1 keeps both the count and the
                        // state.
                        int heart = is_heart;
                        if (heart == 1) {
                            mVideoList.get(position).setHeart_number(mVideoList.get(position).getHeart_number() - 1);
                            heart = 0;
                        } else if (heart == 0) {
                            mVideoList.get(position).setHeart_number(mVideoList.get(position).getHeart_number() + 1);
                            heart = 1;
                        }
                        mVideoList.get(position).setIs_heart(heart);
                        int isHeart = mVideoList.get(position).getIs_heart();
                        if (isHeart == 0) {
                            ((ImageView) topIcon).setImageResource(R.mipmap.icon_heard_white);
                        } else if (isHeart == 1) {
                            ((ImageView) topIcon).setImageResource(R.mipmap.icon_heart_red);
                        }
                        ((TextView) title).setText(mVideoList.get(position).getHeart_number() + "");
                        // Sends the updated bean so other screens showing the same video can
                        // update it.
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
     * 收藏
     *
     * @param topIcon 收藏
     * @param title   收藏数量
     * @param videoId 收藏视频ID
     */
    private void collectionUser(View topIcon, View title, String videoId, int position) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_COLLECTION)
                .addParam("video_id", videoId)
                .post()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String s) {
                        // Unlike praiseUser, this toggles from the item's own stored state.
                        // Example: 0 with 3 favourites becomes 4 and the yellow star.
                        int is_collect = mVideoList.get(position).getIs_collect();
                        if (is_collect == 1) {
                            mVideoList.get(position).setCollect_number(mVideoList.get(position).getCollect_number() - 1);
                            is_collect = 0;
                        } else if (is_collect == 0) {
                            mVideoList.get(position).setCollect_number(mVideoList.get(position).getCollect_number() + 1);
                            is_collect = 1;
                        }
                        mVideoList.get(position).setIs_collect(is_collect);
                        int isCollect = mVideoList.get(position).getIs_collect();
                        if (isCollect == 0) {
                            ((ImageView) topIcon).setImageResource(R.mipmap.icon_start_white);
                        } else if (isCollect == 1) {
                            ((ImageView) topIcon).setImageResource(R.mipmap.icon_star_yellow);
                        }
                        ((TextView) title).setText(mVideoList.get(position).getCollect_number() + "");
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
     * 展示评论区
     */
    private void showCommentPop() {
        // Anchors the popup at the bottom, shows it, then loads the comment list using the video
        // set by startPlay.
        commentPop.setPopupGravity(Gravity.BOTTOM);
        commentPop.showPopupWindow();
        commentPop.getCommentList(1, 1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void getLabelVideoList(int page) {
        // Sends the requested page together with the static lat, lng and label values set by the
        // seven-argument start.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LABEL_VIDEO_LIST)
                .addParam("page", page)
                .addParam("lat", lation)
                .addParam("lng", loniong)
                .addParam("label", lableName)
                .post()
                .build().enqueueNoDialog(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String failCode) {
                // Each callback clears the flag, so a later scroll near the end can request again;
                // nowPage advances only on success.
                mLoadingMore = false;
                VideoListInfoBean infoBean = JSONUtils.jsonString2Bean(data, VideoListInfoBean.class);
                nowPage = page;
                loadingDataSuccess(infoBean.getData());
            }

            @Override
            public void onError(int code, String msg) {
                mLoadingMore = false;
                // Errors are reported as OPTION_REFRESH, which shows a toast.
                loadingError(OPTION_REFRESH);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mLoadingMore = false;
                loadingError(OPTION_REFRESH);
            }
        });
    }

    /**
     * 加载数据成功
     *
     * @param list
     */
    private void loadingDataSuccess(List<TiktokBean> list) {
        // An empty page adds nothing and leaves nowPage at the newly loaded page number.
        if (list == null || list.isEmpty()) {
            return;
        } else {
            mVideoList.addAll(list);
            // Makes the holder refer to the live list, so it holds the full feed that has been
            // loaded.
            VideoListDataHolder.getInstance().setData("videoList", mVideoList);
            mTiktok2Adapter.notifyDataSetChanged();
            // notifyDataSetChanged rebuilds every page, so the player goes back into the page shown.
            mViewPager.post(() -> startPlay(mViewPager.getCurrentItem()));
        }
    }


    /**
     * 加载数据错误
     */
    private void loadingError(int option) {
        // OPTION_FIRST_LOADING fails silently; the other two options show the same toast.
        switch (option) {
            case OPTION_FIRST_LOADING:
                break;
            case OPTION_LOADING:
            case OPTION_REFRESH:
                ToastUtils.show(VideoActivity2.this, "加载出错");
                break;
        }
    }
}
