/*
 * Supplies a ViewPager with one page per TiktokBean, reusing page views that earlier pages gave up
 * and queueing a video preload for each page as it is built. instantiateItem binds the page:
 * thumbnail, title, label chips, avatar, follow, like and collect state, and the counts.
 * destroyItem drops the page's preload task and pools its view. Each page's ViewHolder passes icon
 * taps to one static listener and handles RxBus follow, like, collect and comment events that
 * change its bean and views in place. The overridden notifyDataSetChanged and getItemPosition pair
 * makes the pager rebuild its existing pages instead of keeping stale ones.
 */
package com.ixvera.chebake.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ixvera.chebake.MyApplication;
import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.chebake.ui.login.login.LoginActivity;
import com.ixvera.chebake.ui.playvideo.VideoLabelListActivity;
import com.ixvera.chebake.utils.GlideUtils;
import com.ixvera.chebake.utils.UserUtils;
import com.ixvera.chebake.utils.cache.PreloadManager;
import com.ixvera.chebake.widget.FlowLayoutManager;
import com.ixvera.chebake.widget.TikTokView;
import com.ixvera.chebake.widget.pop.GoodsDetailSharePop;
import com.ixvera.commoncore.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

public class Tiktok2Adapter extends PagerAdapter {

    /**
     * Read on every bind and event, so replacing it through setData takes effect only for pages
     * built afterwards.
     */
    public List<TiktokBean> mVideoBeans;
    private Context context;
    /**
     * Views of destroyed pages, kept with their ViewHolder tag so instantiateItem can rebind them
     * instead of inflating again.
     */
    public List<View> mViewPool;
    /**
     * Holds only the holder of the page bound last; each page keeps its own holder in its view
     * tag.
     */
    public ViewHolder viewHolder;

    public Tiktok2Adapter(List<TiktokBean> mVideoBeans) {
        this.mViewPool = new ArrayList<>();
        this.mVideoBeans = mVideoBeans;
    }

    public Tiktok2Adapter(List<TiktokBean> mVideoBeans, Context context) {
        this.mViewPool = new ArrayList<>();
        this.mVideoBeans = mVideoBeans;
        this.context = context;
    }


    @Override
    public int getCount() {
        // A null list yields zero pages rather than a NullPointerException.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page's key object is the page view itself, returned by instantiateItem.
        return view == o;
    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context mContext = container.getContext();
        View view = null;
        // Takes the oldest pooled view first; an empty pool falls through to inflation.
        if (mViewPool.size() > 0) {
            view = mViewPool.get(0);
            mViewPool.remove(0);
        }
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_tik_tok, container, false);
            // The ViewHolder constructor stores itself as the view's tag; it is on RxBus while
            // the view is attached to a window, not while it sits in the pool.
            viewHolder = new ViewHolder(view, mContext);
        } else {
            // A pooled view already has a holder with its listeners, so only the data below needs
            // rebinding.
            viewHolder = (ViewHolder) view.getTag();
        }
        // Requires position < mVideoBeans.size(); the pager asks only for positions below
        // getCount().
        TiktokBean tiktokBean = mVideoBeans.get(position);
        // The flag on the bean keeps a second build of this page from queueing the same URL again.
        if (!tiktokBean.isAddPreloadTask()) {
            PreloadManager.getInstance(mContext)
                    .addPreloadTask(tiktokBean.getVideo_url(), position);
            mVideoBeans.get(position).setAddPreloadTask(true);
        }
        // The transparent placeholder shows until the image loads, so a recycled view does not
        // keep showing the thumbnail of the video it showed before.
        Glide.with(mContext)
                .load(tiktokBean.getImage_url())
                .placeholder(android.R.color.transparent)
                .into(viewHolder.mThumb);
        viewHolder.mTitle.setText(mVideoBeans.get(position).getFile_name());
        // Replaces the chip list with this video's labels; a recycled view would otherwise keep
        // the old ones.
        viewHolder.videoTabAdapter.setNewInstance(mVideoBeans.get(position).getLabel());
        viewHolder.videoTabAdapter.notifyDataSetChanged();
        // Set again on every bind so the captured position belongs to the current page; the tapped
        // label is sent to VideoLabelListActivity as "label_name".
        viewHolder.videoTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int labelPosition) {
                Intent intent = new Intent(mContext, VideoLabelListActivity.class);
                intent.putExtra("label_name",mVideoBeans.get(position).getLabel().get(labelPosition));
                mContext.startActivity(intent);
            }
        });
        // The holder's click listeners and bus handlers were made once in its constructor, so they
        // read these two fields to act on whichever video the view now shows.
        viewHolder.mPosition = position;
        viewHolder.tiktokBean = tiktokBean;
        GlideUtils.loadCircleImage(mContext, mVideoBeans.get(position).getAvatar(), viewHolder.ivHead);
        // A stored value for this user id takes priority: -1 falls back to the bean's is_focus, 0
        // shows the follow icon, 1 hides it; any other value leaves the visibility the recycled
        // view had.
        int payId = MyApplication.mPreferenceProvider.getPayId(String.valueOf(mVideoBeans.get(position).getUser_id()));
        if (payId == -1) {
            if (mVideoBeans.get(position).getIs_focus() == 0) {
                viewHolder.ivAddFriend.setVisibility(View.VISIBLE);
            } else if (mVideoBeans.get(position).getIs_focus() == 1) {
                viewHolder.ivAddFriend.setVisibility(View.GONE);
            }
        }else {
            if (payId == 0) {
                viewHolder.ivAddFriend.setVisibility(View.VISIBLE);
            } else if (payId == 1) {
                viewHolder.ivAddFriend.setVisibility(View.GONE);
            }
        }
        // Only 0 and 1 change the icon; other values leave the one already set.
        if (mVideoBeans.get(position).getIs_heart() == 0) {
            viewHolder.ivLike.setImageResource(R.mipmap.icon_heard_white);
        } else if (mVideoBeans.get(position).getIs_heart() == 1) {
            viewHolder.ivLike.setImageResource(R.mipmap.icon_heart_red);
        }
        if (mVideoBeans.get(position).getIs_collect() == 0) {
            viewHolder.ivStar.setImageResource(R.mipmap.icon_start_white);
        } else if (mVideoBeans.get(position).getIs_collect() == 1) {
            viewHolder.ivStar.setImageResource(R.mipmap.icon_star_yellow);
        }
        // Counts go through string concatenation to a Double for getWanStr, e.g. heart_number 12
        // gives "12" and then 12.0.
        viewHolder.tvLikeNum.setText(StringUtils.getWanStr(Double.valueOf("" + tiktokBean.getHeart_number())));
        viewHolder.tvMsgNum.setText(StringUtils.getWanStr(Double.valueOf("" + tiktokBean.getComment_number())));
        viewHolder.tvStarNum.setText(StringUtils.getWanStr(Double.valueOf("" + tiktokBean.getCollect_number())));
        container.addView(view);//  viewPager居然不负责添加view
        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The holder's bean is the one bound last to this view, so the URL removed here matches
        // the task queued for it.
        View view = (View) object;
        container.removeView(view);
        TiktokBean tiktokBean = ((ViewHolder) view.getTag()).tiktokBean;
        PreloadManager.getInstance(container.getContext())
                .removePreloadTask(tiktokBean.getVideo_url());
        // Pooled after removal, so the view has left the window and its holder is off the bus.
        mViewPool.add(view);
    }


    /**
     * Keeps a page's views, its current position and bean, and the RxBus handlers that update
     * them.
     */
    public static class ViewHolder {
        public final ImageView ivHead;
        public ImageView mThumb;
        public FrameLayout mPlayerContainer;
        public TikTokView mTikTokView;
        public TextView mTitle;
        public final ImageView ivAddFriend;
        public final ImageView ivLike;
        public final TextView tvLikeNum;
        public final ImageView ivMsg;
        public final TextView tvMsgNum;
        public final ImageView ivStar;
        public final TextView tvStarNum;
        public final ImageView ivShare;
        public int mPosition;
        public TiktokBean tiktokBean;
        public final RecyclerView rvTab;


        public VideoTabAdapter videoTabAdapter;

        /**
         * Runs once per inflated view; a pooled view reuses its holder, listeners and chip
         * adapter.
         */
        ViewHolder(View itemView, Context mContext) {
            // The holder is on the bus while its page is in a window, so the pages of a discarded
            // adapter or screen stop handling events and can be freed.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    RxBus.get().register(ViewHolder.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    RxBus.get().unregister(ViewHolder.this);
                }
            });
            // Title, thumbnail and label list are looked up inside the TikTokView, the others in
            // the whole page.
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mTitle = (TextView) mTikTokView.findViewById(R.id.tv_title);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            rvTab = mTikTokView.findViewById(R.id.rv_tab);
            ivHead = itemView.findViewById(R.id.iv_head);
            ivAddFriend = itemView.findViewById(R.id.iv_add_friend);
            ivLike = itemView.findViewById(R.id.iv_like);
            tvLikeNum = itemView.findViewById(R.id.tv_like_num);
            ivMsg = itemView.findViewById(R.id.iv_msg);
            tvMsgNum = itemView.findViewById(R.id.tv_msg_num);
            ivStar = itemView.findViewById(R.id.iv_star);
            tvStarNum = itemView.findViewById(R.id.tv_star_num);
            ivShare = itemView.findViewById(R.id.iv_share);
            // Taps with no count attached pass null as the text view and 0 as the last argument.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no static listener set, taps on these icons do nothing.
                    if (tikTokChildClickListener != null) {
                        tikTokChildClickListener.childClick(ivHead, null, mPosition, 0);
                    }
                }
            });
            ivAddFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tikTokChildClickListener != null) {
                        tikTokChildClickListener.childClick(ivAddFriend, null, mPosition, 0);
                    }
                }
            });
            ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tikTokChildClickListener != null) {
                        // Passes the current like state so the listener can tell a like from an
                        // unlike.
                        tikTokChildClickListener.childClick(ivLike, tvLikeNum, mPosition, tiktokBean.getIs_heart());
                    }
                }
            });
            ivMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tikTokChildClickListener != null) {
                        tikTokChildClickListener.childClick(ivMsg, tvMsgNum, mPosition, 0);
                    }
                }
            });
            ivStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tikTokChildClickListener != null) {
                        tikTokChildClickListener.childClick(ivStar, tvStarNum, mPosition, 0);
                    }
                }
            });
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (tikTokChildClickListener != null) {

                        // Share is handled here rather than by the listener, but still runs only
                        // once some listener is set; a user who is not logged in is sent to
                        // LoginActivity instead.
                        if (!UserUtils.isLogin(MyApplication.mContext)) {
                            Intent intent = new Intent(v.getContext(), LoginActivity.class);
                            v.getContext().startActivity(intent);
                        } else {
                            String video_url = tiktokBean.getVideo_url();
                            String file_name =tiktokBean.getFile_name();
                            GoodsDetailSharePop goodsDetailSharePop = new GoodsDetailSharePop(
                                    MyApplication.mContext);
                            // Video, user and file ids and the image URL are turned into strings
                            // by concatenation; the leading 1 is passed as given.
                            goodsDetailSharePop.setVideo(1 ,video_url,file_name,""+tiktokBean.getVideo_id(),""+tiktokBean.getUser_id(),""+tiktokBean.getFile_id(),""+tiktokBean.getImage_url());
                            goodsDetailSharePop.showPopupWindow();
                        }
                    }
                }


            });

            videoTabAdapter = new VideoTabAdapter();
            // Flow layout lets the label chips wrap across lines.
            rvTab.setLayoutManager(new FlowLayoutManager());
            rvTab.setAdapter(videoTabAdapter);
            mPlayerContainer = itemView.findViewById(R.id.container);
            // Set last; instantiateItem and destroyItem read the holder back from this tag.
            itemView.setTag(this);
        }

        //关注用户
        @Subscribe(
                thread = EventThread.MAIN_THREAD,
                tags = {
                        @Tag("followUser")
                }
        )
        public void followUser(String is_follow) {
            // The payload is a user id string; every attached page whose video has that author
            // flips, e.g. user 42 with is_focus 0 becomes 1 and its follow icon is hidden.
            if (is_follow.equals("" + tiktokBean.getUser_id())) {
                if (tiktokBean.getIs_focus() == 0) {
                    tiktokBean.setIs_focus(1);
                } else if (tiktokBean.getIs_focus() == 1) {
                    tiktokBean.setIs_focus(0);
                }
                if (tiktokBean.getIs_focus() == 0) {
                    ivAddFriend.setVisibility(View.VISIBLE);
                } else if (tiktokBean.getIs_focus() == 1) {
                    ivAddFriend.setVisibility(View.GONE);
                }
            }
        }


        //点赞 解点赞
        @Subscribe(
                thread = EventThread.MAIN_THREAD,
                tags = {
                        @Tag("praiseUser")
                }
        )
        public void praiseUser(TiktokBean tiktokBean_) {
            // Copies state and count from the event's bean only when the video ids match, then
            // redraws the heart and its count.
            if (tiktokBean_.getVideo_id() == tiktokBean.getVideo_id()) {
                tiktokBean.setIs_heart(tiktokBean_.getIs_heart());
                tiktokBean.setHeart_number(tiktokBean_.getHeart_number());
                if (tiktokBean.getIs_heart() == 0) {
                    ivLike.setImageResource(R.mipmap.icon_heard_white);
                } else if (tiktokBean.getIs_heart() == 1) {
                    ivLike.setImageResource(R.mipmap.icon_heart_red);
                }
                tvLikeNum.setText(StringUtils.getWanStr(Double.valueOf("" + tiktokBean.getHeart_number())));
            }

        }

        //收藏 解收藏
        @Subscribe(
                thread = EventThread.MAIN_THREAD,
                tags = {
                        @Tag("collectionUser")
                }
        )
        public void collectionUser(TiktokBean tiktokBean_) {
            // Same matching and copy as praiseUser, applied to the collect state and collect
            // count.
            if (tiktokBean_.getVideo_id() == tiktokBean.getVideo_id()) {
                tiktokBean.setIs_collect(tiktokBean_.getIs_collect());
                tiktokBean.setCollect_number(tiktokBean_.getCollect_number());

                if (tiktokBean.getIs_collect() == 0) {
                    ivStar.setImageResource(R.mipmap.icon_start_white);
                } else if (tiktokBean.getIs_collect() == 1) {
                    ivStar.setImageResource(R.mipmap.icon_star_yellow);
                }
                tvStarNum.setText(StringUtils.getWanStr(Double.valueOf("" + tiktokBean.getCollect_number())));
            }
        }

        //评论数 +1
        @Subscribe(
                thread = EventThread.MAIN_THREAD,
                tags = {
                        @Tag("commentUser")
                }
        )
        public void commentUser(String isComment) {
            // The payload is a video id string; a match adds one to the bean's count and redraws
            // it.
            if (isComment.equals("" + tiktokBean.getVideo_id())) {
                tiktokBean.setComment_number(tiktokBean.getComment_number() + 1);
                tvMsgNum.setText(StringUtils.getWanStr(Double.valueOf("" + tiktokBean.getComment_number())));
            }
        }


        //评论数减去删除的数量（参数格式：视频id,删除数量）
        @Subscribe(
                thread = EventThread.MAIN_THREAD,
                tags = {
                        @Tag("deleteUser")
                }
        )
        public void deleteUser(String isdelete) {
            // Expects "videoId,count", e.g. "17,3" with comment_number 10 leaves 7; the second
            // part must parse as an integer.
            String[] isdeleteStr = isdelete.split(",");
            if (isdeleteStr[0].equals("" + tiktokBean.getVideo_id())) {
                tiktokBean.setComment_number(tiktokBean.getComment_number() - (Integer.valueOf(isdeleteStr[1])));
                tvMsgNum.setText(StringUtils.getWanStr(Double.valueOf("" + tiktokBean.getComment_number())));
            }
        }

    }

    /**
     * Only swaps the list; a call to notifyDataSetChanged is needed before the pager shows the new
     * data.
     */
    public void setData(List<TiktokBean> mVideoBeans) {
        this.mVideoBeans = mVideoBeans;
    }

    /**
     * Static, so one listener serves the pages of every adapter instance, and a setter call on any
     * instance replaces it.
     */
    public static TikTokChildClickListener tikTokChildClickListener;

    public void setTikTokChildClickListener(TikTokChildClickListener tikTokChildClickListener) {
        Tiktok2Adapter.tikTokChildClickListener = tikTokChildClickListener;
    }

    public interface TikTokChildClickListener {
        /**
         * Gets the tapped icon, its count view or null, the page position, and a state value that
         * is the like state for likes and 0 for the other icons.
         */
        void childClick(View view, View textView, int childPostion, int textViewpostion);
    }


    /**
     * Number of getItemPosition calls still to answer POSITION_NONE after a data change.
     */
    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        // Set before super, because the pager calls getItemPosition for its live pages while super
        // runs.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // While the countdown lasts each call returns POSITION_NONE so the page is destroyed and
        // rebuilt; e.g. after a change to 5 items the next 5 calls return it, and later calls use
        // the default.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }


}
