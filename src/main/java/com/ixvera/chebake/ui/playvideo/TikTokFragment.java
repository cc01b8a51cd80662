/*
 * Shows a vertically paged, looping video feed in which a single VideoView is moved into whichever
 * page is selected. The videoType argument picks the source: the follow or recommend endpoints,
 * paged over the network, or a list held in VideoListDataHolder. initView wires the refresh
 * layout, pager and player, then requests page 1. loadingDataSuccess fills mVideoList, notifies
 * the adapter and, when the fragment is visible, starts playback at the index argument. Selecting
 * a page near the end of the list triggers at most one load-more request at a time, while preload
 * tasks pause during scrolling and resume when it stops.
 */
package com.ixvera.chebake.ui.playvideo;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.chebake.R;
import com.ixvera.chebake.adapter.Tiktok2Adapter;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.FollowBean;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.chebake.bean.VideoInfoBean;
import com.ixvera.chebake.bean.VideoListInfoBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.utils.Utils;
import com.ixvera.chebake.utils.VideoListDataHolder;
import com.ixvera.chebake.utils.cache.PreloadManager;
import com.ixvera.chebake.utils.cache.ProxyVideoCacheManager;
import com.ixvera.chebake.widget.TikTokRenderViewFactory;
import com.ixvera.chebake.widget.VerticalViewPager;
import com.ixvera.chebake.widget.controller.TikTokController;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.dueeeke.videoplayer1.player.VideoView;
import com.dueeeke.videoplayer1.util.L;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TikTokFragment extends VideoFragment<VideoView> {
    /**
     * Values for the videoType argument that getVideoList switches on; any other value makes
     * getVideoList request nothing.
     */
    public static final int VIDEO_TYPE_FOLLOW = 4;
    public static final int VIDEO_TYPE_RECOMMEND = 5;
    public static final int VIDEO_TYPE_VIDEO_LIST = 6;
    private static final String KEY_VIDEO_TYPE = "videoType";
    private static final String KEY_USER_ID = "userId";

    private static final String KEY_INDEX = "index";
    /**
     * Tells the shared success and error handlers whether a response belongs to the first load, a
     * pull-to-refresh or a load-more.
     */
    private static final int OPTION_FIRST_LOADING = 1;
    private static final int OPTION_REFRESH = 2;
    private static final int OPTION_LOADING = 3;

    /**
     * Last page number appended to mVideoList; it stays 0 until a non-empty first page arrives, so
     * the first load-more asks for page 1 + nowPage.
     */
    private int nowPage = 0;
    private List<TiktokBean> mVideoList = new ArrayList<>();
    private VerticalViewPager mViewPager;
    private Tiktok2Adapter mTiktok2Adapter;
    private PreloadManager mPreloadManager;
    private TikTokController mController;
    /**
     * Adapter position whose page currently holds mVideoView; onPageSelected compares against it
     * to avoid restarting the same clip.
     */
    private int mCurPos;
    private MultipleStatusView multipleStatusView;
    /**
     * True while a load-more request is in flight, so page selections near the end don't stack
     * requests.
     */
    private boolean loadingDataFlag = false;
    /**
     * Set when a load-more returns no items, and cleared again only by a first load or a refresh.
     */
    private boolean noMoreData = false;
    /**
     * Set by startPlay once the player is attached, so setUserVisibleHint starts playback only the
     * first time the fragment becomes visible.
     */
    private boolean isStartPayer = false;
    private SmartRefreshLayout refreshLayout;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isCreateView && !isStartPayer) {
                int index = getIndex();
                startPlay(index);
            }
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video;

    }

    @Override
    protected void initView() {
        // The order matters: refreshLayout must exist before the pager's page-selected callback
        // calls setRefreshEnable, and mPreloadManager must be set before scroll-state callbacks
        // use it.
        multipleStatusView = (MultipleStatusView) rootView.findViewById(R.id.multiple_status_view);
        initRefreshLayout();
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getActivity());
        // The starting page is set again once the first page has loaded, since the adapter is
        // still empty here; startPlay(getIndex()) then plays the video.
        mViewPager.setCurrentItem(getIndex());
        getVideoList(1, OPTION_FIRST_LOADING);
    }

    private void initRefreshLayout() {
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getVideoList(1, OPTION_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one appended, so a successful load-more leaves
                // nowPage one higher.
                getVideoList(nowPage + 1, OPTION_LOADING);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Pull-up load-more is switched off; paging is driven instead by loadingData whenever a
        // page is selected.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * One VideoView is shared across all pages, and looping makes a clip repeat until the user
     * swipes away.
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
        // Keeping four pages on each side attached means startPlay can usually find the target
        // page among the pager's children.
        mViewPager.setOffscreenPageLimit(4);
        mTiktok2Adapter = new Tiktok2Adapter(mVideoList);
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // mCurItem is captured when a drag begins; onPageScrolled reports the page at the
            // leading edge, so swiping back from item 3 reports 2 and sets mIsReverseScroll, which
            // tells the preload manager which direction to favour.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Runs before the same-position check, so the refresh switch and the load-more
                // test happen on every selection.
                setRefreshEnable(position);
                if (position == mCurPos) return;
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Records the starting item only at the start of a drag, so later scroll callbacks
                // compare against the page the user left.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //闲置状态，恢复preload任务
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    //滚动状态，暂停preload任务
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    //下拉刷新监听
    private void setRefreshEnable(int position) {
        // Pull-to-refresh works only on the first item; on later items a downward drag pages the
        // pager back instead.
        if (position == 0) {
            refreshLayout.setEnableRefresh(true);
        }
        if (position > 0) {
            refreshLayout.setEnableRefresh(false);
        }
        loadingData(position);
    }

    /**
     * Looks for the attached page whose holder position matches; if none is attached yet, for
     * example before the adapter has items, nothing happens and isStartPayer stays false.
     */
    private void startPlay(int position) {
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) mViewPager.getChildAt(i).getTag();
            if (holder.mPosition == position) {
                // Releasing and detaching first takes the player out of the previous page's
                // container, since a view can have only one parent.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                TiktokBean tiktokBean = mVideoList.get(position);
                // The URL goes through the preload manager, which may hand back a cached or
                // proxied address instead of the raw video_url.
                String playUrl = mPreloadManager.getPlayUrl(tiktokBean.getVideo_url());
                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(holder.mTikTokView, true);
                // Index 0 puts the player first in the container, so it is drawn under the
                // container's other children.
                holder.mPlayerContainer.addView(mVideoView, 0);
                isStartPayer = true;
                mVideoView.start();
                mCurPos = position;
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(getActivity());
    }

    /**
     * 不同页面传入不同参数
     *
     * @param index     位置
     * @param userId    userId
     * @param videoType 视频类型 关注、推荐、视频列表
     */
    public static TikTokFragment newInstance(int index, String userId, int videoType) {
        TikTokFragment someObject = new TikTokFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_INDEX, index);
        bundle.putInt(KEY_VIDEO_TYPE, videoType);
        bundle.putString(KEY_USER_ID, userId);
        someObject.setArguments(bundle);
        return someObject;
    }

    /**
     * Also stores latitude and longitude, which getLat and getLng read back for the city request
     * parameters.
     */
    public static TikTokFragment newInstance(int index, String userId, int videoType, String lat, String lng) {
        TikTokFragment someObject = new TikTokFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_INDEX, index);
        bundle.putInt(KEY_VIDEO_TYPE, videoType);
        bundle.putString(KEY_USER_ID, userId);
        bundle.putString("lat", lat);
        bundle.putString("lng", lng);
        someObject.setArguments(bundle);
        return someObject;
    }

    private String getLat() {
        return getArguments().getString("lat");

    }

    private String getLng() {
        return getArguments().getString("lng");
    }


    /**
     * Bundle.getInt returns 0 when the key is absent, which matches no video type, so no list is
     * ever requested.
     */
    private int getVideoType() {
        return getArguments().getInt(KEY_VIDEO_TYPE);
    }

    private String getUserId() {
        return getArguments().getString(KEY_USER_ID);
    }

    private int getIndex() {
        return getArguments().getInt(KEY_INDEX);
    }

    private void getVideoList(int page, int option) {
        // Every source reports back through loadingDataSuccess or loadingError with the same
        // option, so the handling for each option is shared across sources.
        switch (getVideoType()) {
            case VIDEO_TYPE_FOLLOW:
                getFollowVideo(page, option);
                break;
            case VIDEO_TYPE_RECOMMEND:
                getRecommendList(page, option);
                break;
            case VIDEO_TYPE_VIDEO_LIST:
                int index = getIndex();
                List<TiktokBean> data = (List<TiktokBean>) VideoListDataHolder.getInstance().getData("videoList");
                // This type reads a list held in shared memory instead of the network, and only
                // loads it whole, so it never pages or prefetches.
                if (option == OPTION_LOADING) {
                    loadingDataFlag = false;
                    break;
                }
                // The held list goes straight to the success handler; a null or empty list shows
                // the empty state, and a refresh reads the same held list again.
                loadingDataSuccess(data, option);
                break;
        }
    }



    /**
     * Posts the page number and login_user_id and parses the body as VideoInfoBean; a server error
     * and a transport failure are handled the same way.
     */
    private void getRecommendList(int page, int option) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_LIST)
                .addParam("page", page)
                .addParam("login_user_id", getUserId())
                .post()
                .build()
                .enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        VideoInfoBean videoInfoBean = JSONUtils.jsonString2Bean(data, VideoInfoBean.class);
                        List<TiktokBean> pageList = videoInfoBean.getData();
                        loadingDataSuccess(pageList, option);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        loadingError(option);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadingError(option);
                    }
                });
    }

    private void getCarVideoList(int page, int option) {
    }

    private void getCityVideoList(int page, int option) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CITY_VIDEO_LIST)
                .addParam("page", page)
                .addParam("lat", getLat())
                .addParam("lng", getLng())
                .post()
                .build()
                .enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        loadingError(option);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadingError(option);
                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        VideoListInfoBean videoInfoBean = JSONUtils.jsonString2Bean(data, VideoListInfoBean.class);
                        List<TiktokBean> pageList = videoInfoBean.getData();
                        loadingDataSuccess(pageList, option);
                    }
                });
    }

    //关注接口
    private void getFollowVideo(int page, int option) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_USER_ATTENTION_VIDEO)
                .addParam("page", page)
                .post()
                .build()
                .enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        VideoInfoBean videoInfoBean = JSONUtils.jsonString2Bean(data, VideoInfoBean.class);
                        List<TiktokBean> pageList = videoInfoBean.getData();
                        loadingDataSuccess(pageList, option);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        loadingError(option);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadingError(option);
                    }
                });
    }

    /**
     * For a first load or a refresh the list is replaced, and nowPage resets to 1 only when items
     * came back. A load-more appends the items and bumps nowPage, for example from 2 to 3. An
     * empty load-more sets noMoreData, so loadingData stops asking.
     */
    private void loadingDataSuccess(List<TiktokBean> pageList, int option) {
        switch (option) {
            case OPTION_FIRST_LOADING:
                mVideoList.clear();
                noMoreData = false;
                if (pageList != null && pageList.size() > 0) {
                    mVideoList.addAll(pageList);
                    nowPage = 1;
                } else {
                    showEmpty();
                }
                mTiktok2Adapter.notifyDataSetChanged();
                // The index argument is applied again now that the adapter has items. For index 3
                // and a first page of 10, the pager jumps to item 3 and startPlay(3) finds its
                // attached holder.
                mViewPager.setCurrentItem(getIndex());
                if (getUserVisibleHint()) {
                    // Playback starts here only while visible; otherwise setUserVisibleHint starts
                    // it later.
                    startPlay(getIndex());
                }
                break;
            case OPTION_REFRESH:
                mVideoList.clear();
                noMoreData = false;
                refreshLayout.finishRefresh();
                if (pageList != null && pageList.size() > 0) {
                    mVideoList.addAll(pageList);
                    nowPage = 1;
                } else {
                    showEmpty();
                }
                // A refresh does not move the pager or restart the player; it only rebinds the
                // pages to the new list.
                mTiktok2Adapter.notifyDataSetChanged();
                break;
            case OPTION_LOADING:
                // Clearing the flag before checking the result lets the next page selection
                // request again whenever more data may exist.
                loadingDataFlag = false;
                refreshLayout.finishLoadMore();
                if (pageList != null && pageList.size() > 0) {
                    mVideoList.addAll(pageList);
                    nowPage++;
                } else {
                    noMoreData = true;
                    ToastUtils.show(getActivity(), "没有更多数据了");
                }

                mTiktok2Adapter.notifyDataSetChanged();
                break;
        }
    }


    private void loadingError(int option) {
        // A failed first load shows the error state, while a failed refresh or load-more keeps the
        // current list and shows a toast. A failed load-more clears loadingDataFlag, so a later
        // page selection near the end can try again.
        switch (option) {
            case OPTION_FIRST_LOADING:
                showError();
                break;
            case OPTION_LOADING:
                loadingDataFlag = false;
                refreshLayout.finishLoadMore();
                ToastUtils.show(getActivity(), "加载出错");
                break;
            case OPTION_REFRESH:
                refreshLayout.finishRefresh();
                ToastUtils.show(getActivity(), "加载出错");
                break;
        }
    }

    //加载数据
    private void loadingData(int position) {
        // Loads more only when fewer than five items follow the selected one. With 10 items,
        // selecting position 6 leaves 4 and triggers a request, while position 5 leaves exactly 5
        // and returns.
        if (mVideoList.size() - position >= 5) {
            return;
        }
        // One request at a time: the flag is cleared when an OPTION_LOADING request finishes.
        if (loadingDataFlag)
            return;
        if (noMoreData)
            return;
        loadingDataFlag = true;
        // For the held-list type, this call clears the flag at once without requesting anything.
        getVideoList(nowPage + 1, OPTION_LOADING);
    }


    //关注
    private void followUser(int userId, int position) {
        // On success, the follow state returned for the user is written into the item at position,
        // and the adapter is refreshed so the page shows it.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_ADDONS_FOLLOW)
                .addParam("user_id", userId)
                .post().build()
                .enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        FollowBean followBean = JSONUtils.jsonString2Bean(data, FollowBean.class);
                        mVideoList.get(position).setIs_focus(followBean.getFollow());
                        mTiktok2Adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(int errCode, String errMsg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    //视频收藏
    private void CollectionVideo(String videoId, int position) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_COLLECTION)
                .addParam("video_id", videoId)
                .post()
                .build()
                .enqueueNoDialog(getActivity(), new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {


                    }

                    @Override
                    public void onError(int errCode, String errMsg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //视频点赞
    private void likeVideo(String videoId, String commentId, String toUserId) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_PRAISE)
                .addParam("video_id", videoId)
                .addParam("comment_id", commentId)
                .addParam("to_user_id", toUserId)
                .post()
                .build()
                .enqueueNoDialog(getActivity(), new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {


                    }

                    @Override
                    public void onError(int errCode, String errMsg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    private void showLoading() {
        multipleStatusView.showLoading();
    }

    /**
     * Used when a first load or a refresh comes back with no items.
     */
    private void showEmpty() {
        multipleStatusView.showEmpty();
    }

    /**
     * Used only when the first load fails; later failures show a toast instead.
     */
    private void showError() {
        multipleStatusView.showError();
    }

    private void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    private void showContent() {
        multipleStatusView.showContent();
    }

}
