/*
 * Shows a vertical pager of short videos fetched page by page from a server, with one shared
 * VideoView that moves into whichever page is selected. initView builds the pager, the player, the
 * preload manager and the comment popup, then requests page 1. Each reply goes through
 * loadingDataSuccess or loadingError according to the option it was requested with. Page selection
 * drives playback, pull-to-refresh, load-more and view counting, while taps on page buttons send
 * follow, like and collect requests. Those requests update the shared TiktokBean list and the
 * tapped views, then broadcast the bean on RxBus.
 */
package com.ixvera.chebake.ui.playvideo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.ixvera.chebake.widget.controller.TikTokController3;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.dueeeke.videoplayer1.player.VideoView;
import com.dueeeke.videoplayer1.util.L;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 刷视频
 */

public class TikTokFragment3 extends VideoFragment3<VideoView> implements View.OnClickListener{
    private MultipleStatusView multipleStatusView;
    private SmartRefreshLayout refreshLayout;
    private TikTokController3 mController;
    private Tiktok3Adapter mTiktok2Adapter;
    private VerticalViewPager mViewPager;
    /**
     * Last page number loaded into the list; 0 until a first load succeeds, reset to 1 by first
     * load or refresh and incremented by each non-empty load-more.
     */
    private int nowPage = 0;
    /**
     * Adapter position whose page currently holds mVideoView; onPageSelected uses it to skip
     * replaying the same page, and resume replays it.
     */
    private int mCurPos = 0;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<TiktokBean> mVideoList = new ArrayList<>();
    private PreloadManager mPreloadManager;
    LinearLayout noData;
    private CommentPop commentPop;
    // 刷新
    private static final int OPTION_FIRST_LOADING = 1;
    private static final int OPTION_REFRESH = 2;
    // 加载更多
    private static final int OPTION_LOADING = 3;
    private boolean isComplete = false;


    /**
     * Argument key for the pager position that playerVideo jumps to; a missing value falls back to
     * 0.
     */
    private static final String KEY_INDEX = "index";

    public static TikTokFragment3 newInstance(int index) {
        TikTokFragment3 tiktok3Fragment = new TikTokFragment3();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_INDEX, index);
        tiktok3Fragment.setArguments(bundle);
        return tiktok3Fragment;
    }

    private boolean getParentFragmentVisible(){
        HomeVideoFragment parentF = ((HomeVideoFragment)getParentFragment());
        return parentF.isVisible;
    }

    @Override
    protected void initView() {
        super.initView();
        multipleStatusView = (MultipleStatusView) rootView.findViewById(R.id.multiple_status_view);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
        noData = rootView.findViewById(R.id.no_data);
        // A pull-down always asks for page 1 as a refresh, which replaces the list rather than
        // appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRecommendList(1, OPTION_REFRESH);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // The pager and its adapter are set up before the player and the preload manager; the
        // pager listener only reaches mPreloadManager once scrolling starts, after initView has
        // finished.
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getActivity());
        commentPop = new CommentPop(getActivity());
        // The first request is asynchronous, so playback starts later from its success path, by
        // which time commentPop exists for startPlay to fill in.
        addData();
    }

    @Override
    public void playerVideo() {
        // isVisible is inherited from VideoFragment3; while it is false no page is selected and
        // nothing plays.
        if (!isVisible)
            return;
        int index = getArguments().getInt(KEY_INDEX, 0);
        mViewPager.setCurrentItem(index);
        // Posting defers startPlay until after the pager has laid out its pages, because startPlay
        // searches the attached child views and finds nothing before they exist.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video;
    }

    private void initVideoView() {
        // One VideoView is created for the whole fragment and moved between pages by startPlay;
        // looping makes each video replay until another page is selected.
        mVideoView = new VideoView(getActivity());
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mController = new TikTokController3(getActivity());
        mVideoView.setVideoController(mController);
    }

    private void initViewPager() {
        mViewPager = rootView.findViewById(R.id.vvp);
        // Keeping four pages attached on each side means the pages next to the current one already
        // have child views when startPlay searches for them.
        mViewPager.setOffscreenPageLimit(4);
        mTiktok2Adapter = new Tiktok3Adapter(mVideoList);
        mTiktok2Adapter.setTikTokChildClickListener(new Tiktok3Adapter.TikTokChildClickListener() {
            @Override
            public void childClick(View view, View view1, int index, int isHeart) {
                // Every button first requires a logged-in user through LoginCheckUtils; the
                // per-button UserUtils checks below open the login screen instead of the dialog.
                if (!LoginCheckUtils.checkUserIsLogin(getContext())) {
                    LoginCheckUtils.showLoginDialog(getActivity(),true);
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_head:
                        // Any exception from the list lookup or the launch is dropped, so the tap
                        // then simply does nothing.
                        try {
                            Intent intent = new Intent(getActivity(), ParticularsActivity.class);
                            intent.putExtra("id", mVideoList.get(index).getUser_id());
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                        break;
                    case R.id.iv_add_friend:
                        if (!UserUtils.isLogin(getActivity())) {
                            LoginActivity.start(getActivity());
                            return;
                        }
                        //关注好友
                        followUser(view, "" + mVideoList.get(index).getUser_id(), index);
                        break;
                    case R.id.iv_like:
                        if (!UserUtils.isLogin(getActivity())) {
                            LoginActivity.start(getActivity());
                            return;
                        }
                        //点赞视频
                        praiseUser(view, view1, "" + mVideoList.get(index).getVideo_id(), "" + mVideoList.get(index).getUser_id(), index, isHeart);
                        break;
                    case R.id.iv_star:
                        if (!UserUtils.isLogin(getActivity())) {
                            LoginActivity.start(getActivity());
                            return;
                        }
                        //收藏/取消
                        collectionUser(view, view1, "" + mVideoList.get(index).getVideo_id(), index);
                        break;
                    case R.id.iv_msg:
                        if (!UserUtils.isLogin(getActivity())) {
                            LoginActivity.start(getActivity());
                            return;
                        }
                        showCommentPop();
                        break;
                }
            }
        });
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // True when the last reported scroll position was below the page where the drag began,
            // telling the preload manager the user is moving toward earlier videos.
            private boolean mIsReverseScroll;
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While dragging forward the reported position stays equal to mCurItem, so the
                // flag changes only when the position differs; for example, dragging from 5 toward
                // 4 reports 4 and sets it to true.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Refresh and load-more are checked before the early return so they still run when
                // the selected page is already playing.
                setRefreshEnable(position);
                loadingMore(position);
                if (position == mCurPos) return;
                startPlay(position);
                //视频播放量自加一
                videoAddNum(mVideoList.get(position).getVideo_id());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // 首先获取当前页面正在播放的视频的位置
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // 滚动结束，开始预加载
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    // 正在滚动，暂停预加载，以保证滚动的流畅性
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    private void startPlay(int position) {
        try {
            // Only attached pages are searched; each one's tag is its adapter ViewHolder, whose
            // mPosition identifies the list item it shows. If no page matches, nothing changes and
            // mCurPos keeps its old value.
            int count = mViewPager.getChildCount();
            for (int i = 0; i < count; i++) {
                View itemView = mViewPager.getChildAt(i);
                Tiktok3Adapter.ViewHolder viewHolder = (Tiktok3Adapter.ViewHolder) itemView.getTag();
                int index = viewHolder.mPosition;
                if (index == position) {
                    // Playback is stopped and the view detached from its previous page before it
                    // gets the new URL, since a view can have only one parent.
                    mVideoView.release();
                    Utils.removeViewFormParent(mVideoView);
                    TiktokBean TiktokBean2 = mVideoList.get(position);
                    // The preload manager turns the remote URL into the URL actually played, which
                    // lets preloaded data be reused.
                    String playUrl = mPreloadManager.getPlayUrl(TiktokBean2.getVideo_url());
                    L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                    mVideoView.setUrl(playUrl);
                    mController.addControlComponent(viewHolder.mTikTokView, true);
                    // Index 0 places the video underneath the page's other children, so the
                    // overlay drawn by mTikTokView stays on top.
                    viewHolder.mPlayerContainer.addView(mVideoView, 0);
                    mVideoView.start();
                    mCurPos = position;
                    // The comment popup is retargeted here, so opening comments always refers to
                    // the video currently playing, as a top-level comment to its author.
                    commentPop.setVideoId("" + mVideoList.get(position).getVideo_id());
                    commentPop.setParentId("0");
                    commentPop.setToUserId("" + mVideoList.get(position).getUser_id());
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure while switching, such as a missing holder or an out-of-range position,
            // shows the no-data view instead.
            showEmpty();
        }

    }

    public void addData() {
        Log.d("----player----2", "----------" + isVisible);
        getRecommendList(1, OPTION_FIRST_LOADING);
    }

    /**
     * 获取推荐
     */
    private void getRecommendList(int page, int option) {
        // The page number is sent as a form parameter; the reply is parsed as a VideoInfoBean
        // whose data list holds the videos.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_USER_ATTENTION_VIDEO)
                .addParam("page", page)
                .post().build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                isComplete = false;
                VideoInfoBean infoModel = JSONUtils.jsonString2Bean(data, VideoInfoBean.class);
                // For page 1 an empty result shows the no-data view and hides the pager without
                // touching the list, so a first load with no videos never reaches
                // loadingDataSuccess and nothing is played.
                if (page == 1){
                    if (infoModel.getData().size() > 0){
                        noData.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.VISIBLE);
                        loadingDataSuccess(infoModel.getData(), option);
                    }else {
                        noData.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                    }
                }else {
                    // Later pages are always passed on, even when empty; loadingDataSuccess then
                    // only clears the load-more guard.
                    noData.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.VISIBLE);
                    loadingDataSuccess(infoModel.getData(), option);
                }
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

    //刷视频成功时调用
    private void loadingDataSuccess(List<TiktokBean> list, int option) {
        // Each option has its own way of merging the list: first load replaces it, refresh
        // replaces it and may restart playback, and load-more appends to it.
        switch (option) {
            case OPTION_FIRST_LOADING:
                // The list is cleared before the emptiness check, so a failed-to-contain first
                // load leaves the adapter with no pages.
                mVideoList.clear();
                if (list != null && list.size() > 0) {
                    showContent();
                    mVideoList.addAll(list);
                    nowPage = 1;
                } else {
                    showEmpty();
                }

                mTiktok2Adapter.notifyDataSetChanged();
                playerVideo();
                break;
            case OPTION_REFRESH:
                // The old first video id, when there is one, is remembered so playback restarts
                // only when the new first item differs. If the first item is unchanged, the
                // current player keeps going.
                Integer videoId = mVideoList.isEmpty() ? null : mVideoList.get(0).getVideo_id();
                mVideoList.clear();
                // Notifying on the cleared list makes the adapter drop its old pages before the
                // new items are added and notified again below.
                mTiktok2Adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                try {
                    if (list != null && list.size() > 0) {
                        showContent();
                        mVideoList.addAll(list);
                        nowPage = 1;
                        // Worked case: an old first id of 42 with a new first id of 42 leaves
                        // playback alone, a new first id of 57 posts startPlay(0), and an old
                        // empty list always restarts.
                        if (videoId == null || mVideoList.get(0).getVideo_id() != videoId) {
                            mViewPager.post(() -> startPlay(0));
                        }
                    } else {
                        showEmpty();
                    }
                } catch (Exception e) {
                    showEmpty();
                }

                mTiktok2Adapter.notifyDataSetChanged();
                break;
            case OPTION_LOADING:
                // isLoadingData is inherited; clearing it lets loadingMore issue the next page
                // request once this one has finished.
                isLoadingData = false;
                refreshLayout.finishLoadMore();
                if (list != null && list.size() > 0) {
                    mVideoList.addAll(list);
                    // nowPage only advances when the page brought items, so an empty reply lets a
                    // later load-more ask for the same page again.
                    nowPage++;
                    mTiktok2Adapter.notifyDataSetChanged();
                    // The notify rebuilds every page, so the player goes back into the page shown.
                    mViewPager.post(() -> startPlay(mViewPager.getCurrentItem()));
                }
                break;
        }

    }

    private void loadingError(int option) {
        // Each failure path ends the matching refresh or load-more animation; a failed first load
        // shows the no-data view.
        switch (option) {
            case OPTION_FIRST_LOADING:
                // 展示服务器错误或网络走丢等
                showError();
                break;
            case OPTION_REFRESH:
                refreshLayout.finishRefresh();
                ToastUtils.show(getActivity(), "加载出错");
                break;
            case OPTION_LOADING:
                // Clearing the guard on error lets the next page selection near the end retry the
                // same page.
                isLoadingData = false;
                refreshLayout.finishLoadMore();
                ToastUtils.show(getActivity(), "加载出错");
                break;
        }
    }

    /**
     * The empty, error, loading and no-network states all share the single no-data view; only
     * showContent hides it.
     */
    private void showEmpty() {
        noData.setVisibility(View.VISIBLE);
    }

    private void showError() {
        noData.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        noData.setVisibility(View.VISIBLE);
    }

    private void showNoNetWork() {
        noData.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        noData.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending preload work is cancelled when the fragment is destroyed so it does not keep
        // running for a closed screen.
        mPreloadManager.removeAllPreloadTask();
    }

    /**
     * 关注好友
     *
     * @param view
     * @param userId
     */
    private void followUser(View view, String userId, int index) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_ADDONS_FOLLOW)
                .addParam("user_id", userId)
                .post().build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                FollowUserBean infoModel = JSONUtils.jsonString2Bean(data, FollowUserBean.class);
                // The server reply decides the follow state instead of a local toggle; it is
                // stored on the bean and in preferences under the user's id.
                mVideoList.get(index).setIs_focus(infoModel.getFollow());
                MyApplication.mPreferenceProvider.setPayId(userId, infoModel.getFollow());
                // State 0 hides the follow button and 1 shows it; any other value leaves its
                // visibility unchanged.
                switch (mVideoList.get(index).getIs_focus()) {
                    case 0:
                        view.setVisibility(View.GONE);
                        break;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        break;
                }
                // Other RxBus subscribers to the "followUser" tag receive the updated bean so they
                // can show the same state.
                RxBus.get().post("followUser", mVideoList.get(index));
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
     * 点赞
     *
     * @param ivLike
     * @param tvLike
     * @param videoId
     * @param toUserId
     * @param index
     * @param isHeart  1赞了
     */
    private void praiseUser(View ivLike, View tvLike, String videoId, String toUserId, int index, int isHeart) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_PRAISE)
                .addParam("video_id", videoId)
                .addParam("to_user_id", toUserId)
                .post().build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                // The new state comes from flipping the tap-time value passed in, not from
                // re-reading the bean. For example, isHeart 1 with 10 likes becomes 0 with 9 likes
                // and a white heart.
                int heart = isHeart;
                switch (heart) {
                    case 1:
                        heart = 0;
                        mVideoList.get(index).setHeart_number(mVideoList.get(index).getHeart_number() - 1);
                        break;
                    case 0:
                        heart = 1;
                        mVideoList.get(index).setHeart_number(mVideoList.get(index).getHeart_number() + 1);
                        break;
                }
                mVideoList.get(index).setIs_heart(heart);
                // Callers must pass an ImageView and a TextView, or these casts throw inside the
                // callback.
                ImageView mivLike = (ImageView) ivLike;
                TextView mtvLike = (TextView) tvLike;
                switch (mVideoList.get(index).getIs_heart()) {
                    case 0:
                        mivLike.setImageResource(R.mipmap.icon_heard_white);
                        break;
                    case 1:
                        mivLike.setImageResource(R.mipmap.icon_heart_red);
                        break;
                }
                mtvLike.setText(mVideoList.get(index).getHeart_number() + "");
                // Listeners on "praiseUser" receive the updated bean so other screens show the new
                // count.
                RxBus.get().post("praiseUser", mVideoList.get(index));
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
     *
     * @param ivStar
     * @param tvStar
     * @param videoId
     * @param index
     */

    private void collectionUser(View ivStar, View tvStar, String videoId, int index) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_COLLECTION)
                .addParam("video_id", videoId)
                .post().build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                // Unlike praiseUser, the current state is read from the bean itself. For example,
                // 0 with 3 collects becomes 1 with 4 collects and a yellow star.
                int isStar = mVideoList.get(index).getIs_collect();
                // Values other than 0 and 1 fall through unchanged, leaving the count alone.
                switch (isStar) {
                    case 0:
                        isStar = 1;
                        mVideoList.get(index).setCollect_number(mVideoList.get(index).getCollect_number() + 1);
                        break;
                    case 1:
                        isStar = 0;
                        mVideoList.get(index).setCollect_number(mVideoList.get(index).getCollect_number() - 1);
                        break;
                }
                mVideoList.get(index).setIs_collect(isStar);
                ImageView mivStar = (ImageView) ivStar;
                TextView mtvStar = (TextView) tvStar;
                switch (mVideoList.get(index).getIs_collect()) {
                    case 0:
                        mivStar.setImageResource(R.mipmap.icon_start_white);
                        break;
                    case 1:
                        mivStar.setImageResource(R.mipmap.icon_star_yellow);
                        break;
                }
                mtvStar.setText(mVideoList.get(index).getCollect_number() + "");
                // The updated bean is broadcast under "collectionUser" for other subscribers.
                RxBus.get().post("collectionUser", mVideoList.get(index));
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    // 展示评论列表
    private void showCommentPop() {
        commentPop.setPopupGravity(Gravity.BOTTOM);
        // The popup's target video was set by the last startPlay, so the comment list fetched here
        // belongs to the playing video.
        commentPop.showPopupWindow();
        commentPop.getCommentList(1, 1);
    }

    //只有最上面才能下拉刷新
    private void setRefreshEnable(int currentIndex) {
        // Only the first page enables pull-to-refresh, so a downward swipe on any later page moves
        // the pager instead of refreshing.
        if (currentIndex == 0) {
            refreshLayout.setEnableRefresh(true);
        }
        if (currentIndex > 0) {
            refreshLayout.setEnableRefresh(false);
        }
    }

    // 加载更多
    private void loadingMore(int currentIndex) {
        // Loads the next page when fewer than three items remain after the selected one. For
        // example, with 10 items, selecting index 8 gives 2 and starts a request, while index 7
        // gives 3 and does not; the flag stops duplicate requests.
        if (mTiktok2Adapter.getCount() - currentIndex < 3 && !isLoadingData) {
            isLoadingData = true;
            getRecommendList(nowPage + 1, OPTION_LOADING);
        }
    }

    //恢复播放时调用
    @Override
    public void resume() {
        super.resume();
        // Posting waits for the pager to be laid out again, then puts the player back into the
        // last played page.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(mCurPos);
            }
        });
    }

    //视频浏览量自加
    public void videoAddNum(int videoId) {
        // A fire-and-forget count of one view per page switch; the reply and any failure are
        // ignored.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CAR_VIDEO_ADD_NUM)
                .addParam("video_id", videoId)
                .post().build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {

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
