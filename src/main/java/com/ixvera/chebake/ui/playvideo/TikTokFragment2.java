/*
 * Shows a vertically swiped feed of videos, loading pages of items from the server into
 * mVideoList, which the pager adapter also reads. One VideoView is reused: startPlay moves it into
 * the container of the selected page and starts it, and mCurPos records which page holds it. Page
 * selection drives playback, view counting, pull-to-refresh enabling and fetching the next page
 * when few items remain. Taps on a page's avatar, comment, collect, like and follow controls go
 * through one adapter listener; network callbacks then update the list item and its views and post
 * the changed item on RxBus. The isVisible flag, set by the visibility and resume hooks, decides
 * whether playerVideo may start playback.
 */
package com.ixvera.chebake.ui.playvideo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.Tiktok2Adapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.FollowUserBean;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.chebake.bean.VideoInfoBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.ui.login.login.LoginActivity;
import com.ixvera.chebake.utils.LoginCheckUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.chebake.utils.Utils;
import com.ixvera.chebake.utils.cache.PreloadManager;
import com.ixvera.chebake.widget.TikTokRenderViewFactory;
import com.ixvera.chebake.widget.VerticalViewPager;
import com.ixvera.chebake.widget.controller.TikTokController;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.dueeeke.videoplayer1.player.VideoView;
import com.dueeeke.videoplayer1.util.L;
import com.hwangjr.rxbus.RxBus;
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

import razerdp.basepopup.BasePopupWindow;

/**
 * 视频列表
 */
public class TikTokFragment2 extends VideoFragment2<VideoView> implements View.OnClickListener {

    /**
     * Argument key for the page index that playerVideo selects and plays first.
     */
    private static final String KEY_INDEX = "index";

    private VerticalViewPager mViewPager;
    private TikTokController mController;
    /**
     * Page whose container holds mVideoView; -1 until startPlay first finds a matching page, and
     * resume() treats -1 as playback never started.
     */
    private int mCurPos = -1;
    private PreloadManager mPreloadManager;
    /**
     * The same list instance is handed to the adapter, so every change must be followed by
     * notifyDataSetChanged, and callbacks index it by pager position.
     */
    private List<TiktokBean> mVideoList = new ArrayList<>();
    private Tiktok2Adapter mTiktok2Adapter;
    private SmartRefreshLayout refreshLayout;
    private MultipleStatusView multipleStatusView;
    /**
     * Last page loaded successfully: 0 before any data, set to 1 by a first load or refresh, and
     * raised by load-more only when it returned items; the next load-more asks for nowPage + 1.
     */
    private int nowPage = 0;
    private TextView tvMsg;
    /**
     * Set by loadingMore before the request and cleared in both the success and error paths for
     * OPTION_LOADING, so at most one load-more request runs at a time.
     */
    private boolean isLoadingData = false;//是否正在加载数据
    private CommentPop commentPop;

    private boolean requestIsComplete = true;//当前点赞请求是否完成
    private FrameLayout frameLayout;
    /**
     * These values pass through getRecommendList to the success and error handlers and choose how
     * a result merges into the list.
     */
    private static final int OPTION_FIRST_LOADING = 1;//第一次加载
    private static final int OPTION_REFRESH = 2;//刷新
    private static final int OPTION_LOADING = 3;//加载更多

    public static TikTokFragment2 newInstance(int position) {
        TikTokFragment2 pageFragment = new TikTokFragment2();
        Bundle args = new Bundle();
        args.putInt(KEY_INDEX, position);
        pageFragment.setArguments(args);
        return pageFragment;
    }


    /**
     * Together these flags mean that only the first resume and the first visible hint allow
     * playback; later ones clear isVisible.
     */
    private boolean isFristResume = true;
    private boolean isFristVisble = true;

    /**
     * A visible hint sets isVisible true only the first time and false after that; a hidden hint
     * leaves it unchanged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFristVisble) {
                isVisible = true;
                isFristVisble = false;
            } else {
                isVisible = false;
            }
        }
    }

    /**
     * The first resume marks the fragment visible and returns; a later resume clears isVisible
     * only while the visibility hint is true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFristResume) {
            isFristResume = false;
            isVisible = true;
            return;
        }
        if (getUserVisibleHint()) {
            isVisible = false;
        }
    }


    /**
     * The order matters: the pager and adapter, the video view and the preload manager must all
     * exist before addData, because its callback notifies the adapter and may call startPlay,
     * which needs the manager.
     */
    @Override
    protected void initView() {
        super.initView();
        frameLayout = rootView.findViewById(R.id.framelayout);
        multipleStatusView = rootView.findViewById(R.id.multiple_status_view);
        refreshLayout = rootView.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRecommendList(1, OPTION_REFRESH);
            }
        });
        // This listener does nothing and load-more is disabled below; paging is driven by
        // loadingMore when a page is selected.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getActivity());
        addData();
    }

    /**
     * Selects the page from the arguments, then posts startPlay so it runs after the pager has
     * laid out the children for that item; startPlay looks pages up among the children and would
     * otherwise find no match.
     */
    @Override
    public void playerVideo() {
        if (!isVisible) {
            return;
        }


        int index = getArguments().getInt(KEY_INDEX, 0);
        mViewPager.setCurrentItem(index);
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });
    }

    /**
     * A single looping VideoView and controller are created once and moved between pages rather
     * than created per page.
     */
    private void initVideoView() {
        mVideoView = new VideoView(getActivity());
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mController = new TikTokController(getActivity());
        mVideoView.setVideoController(mController);
    }

    private void initViewPager() {
        mViewPager = rootView.findViewById(R.id.vvp);
        // Keeps up to four pages on each side as live children, which startPlay searches.
        mViewPager.setOffscreenPageLimit(4);
        initAdapter();
    }

    private void initAdapter() {
        mTiktok2Adapter = new Tiktok2Adapter(mVideoList);
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // mCurItem is the item when a drag starts; mIsReverseScroll is true when the scrolled
            // position is below it, meaning the user moves back toward earlier items, and the
            // preload manager gets this direction.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                // Example: a drag starts on item 5 and onPageScrolled reports position 4, so
                // mIsReverseScroll becomes true; a report of position 5 returns early and keeps
                // the previous value.
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setRefreshEnable(position);
                loadingMore(position);

                if (position == mCurPos) return;
                startPlay(position);
                //添加播放量
                videoAddNum(mVideoList.get(position).getVideo_id());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    /**
     * Scans the live child pages for the one whose tag holder has this position; if none matches
     * yet, nothing plays and mCurPos stays unchanged.
     */
    private void startPlay(int position) {

        Log.d("----pos----1", position + "");
        //如果要实现预加载功能则必须通过getPlayUrl()方法获取视频的播放地址，如果你不想使用预加载功能，可以直接传入视频原地址
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);

            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            Log.d("----pos----2", viewHolder.mPosition + "");

            if (viewHolder.mPosition != position) continue;


            // Stops the previous playback and detaches the shared view from its old page before it
            // is attached to the new one; a view cannot have two parents.
            mVideoView.release();
            Utils.removeViewFormParent(mVideoView);
            TiktokBean videoBean = mVideoList.get(position);
            String playUrl = mPreloadManager.getPlayUrl(videoBean.getVideo_url());
            L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
            mVideoView.setUrl(playUrl);
            mController.addControlComponent(viewHolder.mTikTokView, true);
            // Added at index 0, so the video sits below the container's other children.
            viewHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            // Updated only after the player is attached and started, so onPageSelected skips
            // reselecting the page that is actually playing.
            mCurPos = position;
            break;
        }

    }


    /**
     * Builds a new popup for each tap, aimed at the video and its author with a top-level parent
     * id, and loads the first page of comments; on dismiss the input hint goes back to its
     * default.
     */
    private void showCommentPop(TextView textView, int position) {
        commentPop = new CommentPop(getActivity(), textView);
        commentPop.setVideoId(mVideoList.get(position).getVideo_id() + "");
        commentPop.setParentId("0");
        commentPop.setToUserId(mVideoList.get(position).getUser_id() + "");
        commentPop.setPopupGravity(Gravity.BOTTOM);
        commentPop.showPopupWindow();

        commentPop.getCommentList(1, 1);
        commentPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                commentPop.etInputComment.setHint("写评论...");
            }
        });
    }

    public void addData() {
        getRecommendList(1, OPTION_FIRST_LOADING);
    }

    /**
     * Sends an empty login_user_id when nobody is logged in; the option value is carried unchanged
     * into the success or error handling.
     */
    public void getRecommendList(int page, int option) {
        String user_id = "";
        if (UserUtils.isLogin(getContext())) {
            user_id = UserUtils.getUserInfo(getContext()).getUserinfo().getId() + "";
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_LIST)
                .addParam("page", page)
                .addParam("login_user_id", user_id)
                .post()
                .build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                VideoInfoBean videoInfoBean = JSONUtils.jsonString2Bean(data, VideoInfoBean.class);
                loadingDataSuccess(videoInfoBean.getData(), option);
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
     * Merges one page of results into mVideoList according to option, then installs the child
     * click listener again.
     */
    private void loadingDataSuccess(List<TiktokBean> videoList, int option) {
        switch (option) {
            case OPTION_FIRST_LOADING:
                // The list is cleared even when the response is empty, so the adapter empties and
                // the empty view shows; playerVideo still runs and returns early if isVisible is
                // false.
                mVideoList.clear();
                if ((videoList != null) && (videoList.size() > 0)) {
                    showContent();
                    mVideoList.addAll(videoList);
                    nowPage = 1;
                } else {
                    showEmpty();
                }
                mTiktok2Adapter.notifyDataSetChanged();
                Log.d("-----init----1","------");
                playerVideo();
                break;
            case OPTION_REFRESH:

                // The first id is saved before clearing so a refresh can tell whether the top
                // video changed. Example: old first id 57 and new first id 57 means playback is
                // not restarted; a new first id of 60 posts startPlay(0). When the list was empty,
                // the placeholder 0 is never compared.
                boolean wasEmpty = mVideoList.isEmpty();
                int firstVideoId = wasEmpty ? 0 : mVideoList.get(0).getVideo_id();
                mVideoList.clear();
                refreshLayout.finishRefresh();
                if ((videoList != null) && (videoList.size() > 0)) {
                    mVideoList.addAll(videoList);
                    nowPage = 1;
                    if (wasEmpty || mVideoList.get(0).getVideo_id() != firstVideoId) {
                        // Posted so it runs after the notifyDataSetChanged below has rebuilt the
                        // pages.
                        mViewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                startPlay(0);
                            }
                        });
                    }
                } else {
                    // A refresh that returns nothing leaves the list cleared and shows the empty
                    // view.
                    showEmpty();
                }
                mTiktok2Adapter.notifyDataSetChanged();
                break;
            case OPTION_LOADING:
                isLoadingData = false;
                refreshLayout.finishLoadMore();
                // An empty page leaves nowPage unchanged, so the next trigger asks for the same
                // page again.
                if ((videoList != null) && (videoList.size() > 0)) {
                    mVideoList.addAll(videoList);
                    nowPage++;
                    mTiktok2Adapter.notifyDataSetChanged();
                    // The notify rebuilds every page, so the player goes back into the page shown.
                    mViewPager.post(() -> startPlay(mViewPager.getCurrentItem()));
                }
                break;
        }

        // Reinstalled after every successful load of any kind; the handler reads mVideoList by
        // position at tap time, so it sees the current list.
        mTiktok2Adapter.setTikTokChildClickListener(new Tiktok2Adapter.TikTokChildClickListener() {
            @Override
            public void childClick(View view, View parentView, int position, int index) {
                // Every child tap first requires a login dialog check; the later per-case checks
                // send an unlogged user to the login screen instead.
                if (!LoginCheckUtils.checkUserIsLogin(getContext())) {
                    LoginCheckUtils.showLoginDialog(getActivity(), true);
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_head:
                        try {
                            Intent intent = new Intent(getActivity(), ParticularsActivity.class);
                            intent.putExtra("id", mVideoList.get(position).getUser_id());
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                        break;
                    case R.id.iv_msg:
                        if (!UserUtils.isLogin(getActivity())) {
                            LoginActivity.start(getActivity());
                            return;
                        }
                        // Remembered so the commentNum event can update this count view after a
                        // comment is posted.
                        tvMsg = (TextView) parentView;
                        showCommentPop(tvMsg, position);
                        break;
                    case R.id.iv_star:
                        if (!UserUtils.isLogin(getActivity())) {
                            LoginActivity.start(getActivity());
                            return;
                        }
                        collectionUser(view, parentView, mVideoList.get(position).getVideo_id() + "", position);
                        break;
                    case R.id.iv_like:
                        if (!UserUtils.isLogin(getActivity())) {
                            LoginActivity.start(getActivity());
                            return;
                        }
                        // requestIsComplete lets only one like request run at a time; it becomes
                        // true again when the like request ends, whether it succeeds or fails.
                        if (requestIsComplete) {
                            requestIsComplete = false;
                            praiseUser(view, parentView, mVideoList.get(position).getVideo_id() + "",
                                    mVideoList.get(position).getUser_id() + "", position, index);
                        }
                        break;
                    case R.id.iv_add_friend:
                        if (!UserUtils.isLogin(getActivity())) {
                            LoginActivity.start(getActivity());
                            return;
                        }
                        followUser(view, mVideoList.get(position).getUser_id() + "", position);
                        break;

                }
            }
        });
    }

    /**
     * RxBus subscriber on the "commentNum" tag, run on the main thread; it writes the formatted
     * count into the comment view of the most recently opened popup.
     */
    @Subscribe(tags = {@Tag("commentNum")}, thread = EventThread.MAIN_THREAD)
    public void commentNum(int num) {

        tvMsg.setText(StringUtils.getWanStr(num));
    }

    /**
     * A failed first load shows the error page; a failed refresh or load-more stops its indicator
     * and shows a toast, and load-more also clears isLoadingData so the next page selection can
     * retry.
     */
    private void loadingError(int option) {
        switch (option) {
            case OPTION_FIRST_LOADING:
                showError();
                break;
            case OPTION_REFRESH:
                refreshLayout.finishRefresh();
                ToastUtils.show(getActivity(), "加载出错");
                break;
            case OPTION_LOADING:
                isLoadingData = false;
                refreshLayout.finishLoadMore();
                ToastUtils.show(getActivity(), "加载出错");
                break;
        }
    }

    /**
     * These wrappers switch the status view among its empty, error, loading, no-network and
     * content states.
     */
    private void showEmpty() {
        multipleStatusView.showEmpty();
    }

    private void showError() {
        multipleStatusView.showError();
    }

    private void showLoading() {
        multipleStatusView.showLoading();
    }

    private void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    private void showContent() {
        multipleStatusView.showContent();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video2;
    }


    /**
     * Cancels all preload tasks of the shared preload manager when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPreloadManager.removeAllPreloadTask();
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * The server returns the new follow state, which is stored on the item and in preferences; the
     * follow button hides on 1 and shows on 0, and any other value leaves it as it is.
     */
    private void followUser(View vClick, String toUserId, int position) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_ADDONS_FOLLOW)
                .addParam("user_id",toUserId)
                .post()
                .build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                FollowUserBean followUserBean = JSONUtils.jsonString2Bean(data, FollowUserBean.class);
                mVideoList.get(position).setIs_focus(followUserBean.getFollow());
                MyApplication.mPreferenceProvider.setPayId(toUserId, followUserBean.getFollow());
                switch (mVideoList.get(position).getIs_focus()) {
                    case 0:
                        vClick.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        vClick.setVisibility(View.GONE);
                        break;
                }
                RxBus.get().post("followUser", mVideoList.get(position));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }

    /**
     * isLike is the like state passed by the adapter, not read from the list. On success 1 becomes
     * 0 with one heart fewer and 0 becomes 1 with one more; example: liked with 12 hearts gives 11
     * and a white icon. requestIsComplete is reset in all three callbacks.
     */
    private void praiseUser(View ivLike, View tvLike, String videoId, String toUserId, int position, int isLike) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_PRAISE)
                .addParam("video_id", videoId)
                .addParam("to_user_id", toUserId)
                .post()
                .build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                requestIsComplete = true;
                ImageView imageView = (ImageView) ivLike;
                TextView textView = (TextView) tvLike;

                // For a value other than 0 or 1, neither case runs: the count stays the same and
                // is_heart is set to that value.
                int isheart = isLike;
                switch (isheart) {
                    case 1:
                        isheart = 0;
                        imageView.setImageResource(R.mipmap.icon_heard_white);
                        mVideoList.get(position).setHeart_number(mVideoList.get(position).getHeart_number() - 1);
                        break;
                    case 0:
                        isheart = 1;
                        imageView.setImageResource(R.mipmap.icon_heart_red);
                        mVideoList.get(position).setHeart_number(mVideoList.get(position).getHeart_number() + 1);
                        break;
                }
                mVideoList.get(position).setIs_heart(isheart);
                String heart_number = mVideoList.get(position).getHeart_number() + "";
                textView.setText(heart_number);

                RxBus.get().post("praiseUser", mVideoList.get(position));
            }

            @Override
            public void onError(int code, String msg) {
                requestIsComplete = true;
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                requestIsComplete = true;
            }
        });

    }

    /**
     * Unlike praiseUser, the current state is read from the list item. Example: is_collect 0 with
     * 5 collections becomes 1 with 6 and a yellow star; 1 with 6 becomes 0 with 5 and a white
     * star.
     */
    private void collectionUser(View ivCollect, View tvCollect, String videoId, int position) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_COLLECTION)
                .addParam("video_id", videoId)
                .post()
                .build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                int is_collect = mVideoList.get(position).getIs_collect();
                switch (is_collect) {
                    case 1:
                        is_collect = 0;
                        mVideoList.get(position).setCollect_number(mVideoList.get(position).getCollect_number() - 1);
                        break;
                    case 0:
                        mVideoList.get(position).setCollect_number(mVideoList.get(position).getCollect_number() + 1);
                        is_collect = 1;
                        break;
                }
                mVideoList.get(position).setIs_collect(is_collect);
                ImageView imageView = (ImageView) ivCollect;
                TextView textView = (TextView) tvCollect;
                switch (mVideoList.get(position).getIs_collect()) {
                    case 1:
                        imageView.setImageResource(R.mipmap.icon_star_yellow);
                        break;
                    case 0:
                        imageView.setImageResource(R.mipmap.icon_start_white);
                        break;
                }
                String collect_number = mVideoList.get(position).getCollect_number() + "";
                textView.setText(collect_number);
                RxBus.get().post("collectionUser", mVideoList.get(position));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Pull-to-refresh is allowed only while the first page is selected.
     */
    private void setRefreshEnable(int position) {
        if (position == 0) {
            refreshLayout.setEnableRefresh(true);
        }
        if (position > 0) {
            refreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * numberSurplus counts items from the selected page to the end. Example: with 10 items,
     * position 8 gives 2, below 3, so page nowPage + 1 is requested; position 7 gives 3 and loads
     * nothing.
     */
    private void loadingMore(int position) {
        int numberSurplus = mTiktok2Adapter.getCount() - position;

        if ((numberSurplus < 3) && (!isLoadingData)) {
            isLoadingData = true;
            getRecommendList(nowPage + 1, OPTION_LOADING);
        }
    }


    /**
     * If no page has played yet, playback starts through playerVideo, which still honours
     * isVisible; otherwise the existing player resumes.
     */
    @Override
    public void resume() {
        super.resume();
        if (mCurPos == -1) {
            playerVideo();
        } else {
            mVideoView.resume();
        }
    }

    /**
     * 视频播放量
     */
    public void videoAddNum(int video_id) {
        // Sends a view-count increment for the video; all three callbacks are empty, so the result
        // and any failure are ignored.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CAR_VIDEO_ADD_NUM)
                .addParam("video_id", video_id)
                .post()
                .build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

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
