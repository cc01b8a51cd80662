/*
 * Supplies the pages of a video feed to a ViewPager, each page showing one TiktokBean's thumbnail,
 * title, labels, author avatar, follow, like, comment and collect state, plus action buttons.
 * instantiateItem takes a page view from mViewPool or inflates a new one, binds the bean at that
 * position and queues its video with PreloadManager; destroyItem detaches the page, drops its
 * preload task and returns the view to the pool. A ViewHolder stored as each view's tag carries
 * the bound bean and position across reuse. Button taps go to one static TikTokChildClickListener
 * shared by every adapter instance, while holders of attached pages listen on RxBus and patch
 * their own bean and views.
 */
package com.ixvera.chebake.adapter;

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
import com.ixvera.chebake.ui.playvideo.VideoLabelListActivity2;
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

public class Tiktok3Adapter extends PagerAdapter {

    /**
     * Used by reference: positions given to instantiateItem index straight into this list, so a
     * caller that changes it needs notifyDataSetChanged before the pager asks for those positions.
     */
    public List<TiktokBean> mVideoBeans;
    /**
     * Detached page views waiting for reuse; instantiateItem takes from the front and destroyItem
     * appends, so a view sits here only after it has been removed from the container.
     */
    private List<View> mViewPool = new ArrayList<>();
    /**
     * Static, so setting it through any adapter replaces the listener that the holders of every
     * adapter call.
     */
    public static TikTokChildClickListener tikTokChildClickListener;
    /**
     * Number of getItemPosition calls still owed POSITION_NONE after a data change; see
     * getItemPosition.
     */
    private int mChildCount = 0;
    /**
     * Holder of the page bound most recently, replaced on every instantiateItem call.
     */
    public ViewHolder viewHolder;
    private Context context;

    public Tiktok3Adapter(List<TiktokBean> videos) {
        mVideoBeans = videos;
    }

    public Tiktok3Adapter(List<TiktokBean> videos, Context context) {
        mVideoBeans = videos;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the item views themselves, since instantiateItem returns the view it added.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The container's context is the one used here and in the label click handler below.
        Context context = container.getContext();
        View itemView = null;
        // The oldest pooled view is reused; if none is pooled a fresh view is inflated and the new
        // ViewHolder becomes its tag.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }

        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            viewHolder = new ViewHolder(itemView, context);
        } else {
            // A pooled view already carries its holder as its tag, set at the end of the
            // ViewHolder constructor.
            viewHolder = (ViewHolder) itemView.getTag();
        }

        TiktokBean tiktokBean = mVideoBeans.get(position);
        // The bean's flag means its preload task is queued once, even when its page is destroyed
        // and created again.
        if (!tiktokBean.isAddPreloadTask()) {
            PreloadManager.getInstance(context).addPreloadTask(tiktokBean.getVideo_url(), position);
            mVideoBeans.get(position).setAddPreloadTask(true);
        }
        Glide.with(context)
                .load(tiktokBean.getImage_url())
                .placeholder(android.R.color.transparent)
                .into(viewHolder.mThumb);
        viewHolder.mTitle.setText(tiktokBean.getFile_name());

        viewHolder.videoTabAdapter.setNewInstance(tiktokBean.getLabel());
        viewHolder.videoTabAdapter.notifyDataSetChanged();
        viewHolder.mPosition = position;
        viewHolder.tiktokBean = tiktokBean;
        GlideUtils.loadCircleImage(context, tiktokBean.getAvatar(), viewHolder.ivHead);
        // A follow state stored in preferences under the author's user id takes priority over the
        // bean's is_focus, and -1 means none is stored. In either branch a value other than 0 or 1
        // leaves the icon visibility as the reused view had it.
        int tempFriend = MyApplication.mPreferenceProvider.getPayId(String.valueOf(tiktokBean.getUser_id()));
        if (tempFriend == -1) {
            switch (tiktokBean.getIs_focus()) {
                case 0:
                    viewHolder.ivAddFriend.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    viewHolder.ivAddFriend.setVisibility(View.GONE);
                    break;
            }
        } else {
            switch (tempFriend) {
                case 0:
                    viewHolder.ivAddFriend.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    viewHolder.ivAddFriend.setVisibility(View.GONE);
                    break;
            }
        }

        // As with follow, only 0 and 1 pick an icon; any other value keeps the icon of the reused
        // view.
        switch (tiktokBean.getIs_heart()) {
            case 0:
                viewHolder.ivLike.setImageResource(R.mipmap.icon_heard_white);
                break;
            case 1:
                viewHolder.ivLike.setImageResource(R.mipmap.icon_heart_red);
                break;
        }
        switch (tiktokBean.getIs_collect()) {
            case 0:
                viewHolder.ivStar.setImageResource(R.mipmap.icon_start_white);
                break;
            case 1:
                viewHolder.ivStar.setImageResource(R.mipmap.icon_star_yellow);
                break;
        }
        // Each count is turned into a string and parsed as a double for getWanStr, e.g. a
        // heart_number of 12 becomes 12.0.
        viewHolder.tvLikeNum.setText(StringUtils.getWanStr(Double.valueOf(tiktokBean.getHeart_number() + "")));
        viewHolder.tvMsgNum.setText(StringUtils.getWanStr(Double.valueOf(tiktokBean.getComment_number() + "")));
        viewHolder.tvStarNum.setText(StringUtils.getWanStr(Double.valueOf(tiktokBean.getCollect_number() + "")));

        viewHolder.videoTabAdapter.setNewInstance(mVideoBeans.get(position).getLabel());
        viewHolder.videoTabAdapter.notifyDataSetChanged();
        // Set anew on every bind so a recycled view opens labels for its current position; at
        // click time i indexes the label list of the bean at that position in mVideoBeans, e.g. i
        // 1 sends the second label as label_name.
        viewHolder.videoTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                Intent intent = new Intent(context, VideoLabelListActivity2.class);
                intent.putExtra("label_name", mVideoBeans.get(position).getLabel().get(i));
                context.startActivity(intent);
            }
        });
        viewHolder.mPosition = position;
        viewHolder.tiktokBean = tiktokBean;
        // The view is added before being returned because isViewFromObject treats the view itself
        // as the page object.
        container.addView(itemView);
        return itemView;
    }

    public void setTikTokChildClickListener(TikTokChildClickListener tikTokChildClickListener) {
        // Writes the static field, so the listener is shared by all adapters and their holders.
        Tiktok3Adapter.tikTokChildClickListener = tikTokChildClickListener;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the view before pooling leaves it without a parent, so instantiateItem can add
        // it to the container again.
        View v = (View) object;
        container.removeView(v);
        // The bean is taken from the page's own holder, so a data change never picks a different
        // bean from the one this view was bound to.
        TiktokBean tiktokBean = ((ViewHolder) v.getTag()).tiktokBean;
        PreloadManager.getInstance(container.getContext()).removePreloadTask(tiktokBean.getVideo_url());
        mViewPool.add(v);
    }

    @Override
    public void notifyDataSetChanged() {
        // Arms getItemPosition to force a rebind: with 5 items, the next 5 calls return
        // POSITION_NONE.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Each call spends one count armed by notifyDataSetChanged and returns POSITION_NONE,
        // making the ViewPager destroy that page and call instantiateItem again so it rebinds to
        // the current list; once the count is 0 the PagerAdapter default, POSITION_UNCHANGED, is
        // returned.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    /**
     * Caches the child views of one page and the bean and position it was last bound to; one
     * holder lives as long as its view, across reuse from the pool.
     */
    public static class ViewHolder {
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public TextView mTitle;
        public ImageView mThumb;
        public final ImageView ivHead;
        public final ImageView ivAddFriend;
        public final ImageView ivLike;
        public final TextView tvLikeNum;
        public final ImageView ivMsg;
        public final TextView tvMsgNum;
        public final ImageView ivStar;
        public final TextView tvStarNum;
        public final ImageView ivShare;
        public final RecyclerView rvTab;
        /**
         * mPosition and tiktokBean are read when a button is tapped or an event arrives, so each
         * bind sets them before the page is shown.
         */
        public int mPosition;
        public TiktokBean tiktokBean;
        public VideoTabAdapter videoTabAdapter;


        /**
         * Registration follows attach state rather than binding, so a pooled page, being detached,
         * misses bus events; the next bind reloads its state from the bean.
         */
        ViewHolder(View rootView, Context context) {
            // The holder is on the bus while its page is in a window, so the pages of a discarded
            // adapter or screen stop handling events and can be freed.
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    RxBus.get().register(ViewHolder.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    RxBus.get().unregister(ViewHolder.this);
                }
            });
            mTikTokView = rootView.findViewById(R.id.tiktok_View);
            // Title, thumbnail and label list are looked up inside the TikTokView; the other views
            // come from the page root.
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            rvTab = mTikTokView.findViewById(R.id.rv_tab);

            ivHead = rootView.findViewById(R.id.iv_head);
            ivAddFriend = rootView.findViewById(R.id.iv_add_friend);
            ivLike = rootView.findViewById(R.id.iv_like);
            tvLikeNum = rootView.findViewById(R.id.tv_like_num);
            ivMsg = rootView.findViewById(R.id.iv_msg);
            tvMsgNum = rootView.findViewById(R.id.tv_msg_num);
            ivStar = rootView.findViewById(R.id.iv_star);
            tvStarNum = rootView.findViewById(R.id.tv_star_num);
            ivShare = rootView.findViewById(R.id.iv_share);

            // Each tap reports the tapped view, the count text beside it or null, and the holder's
            // current mPosition; taps do nothing while no listener is set.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != tikTokChildClickListener) {
                        tikTokChildClickListener.childClick(ivHead, null, mPosition, 0);
                    }
                }
            });

            ivAddFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != tikTokChildClickListener) {
                        tikTokChildClickListener.childClick(ivAddFriend, null, mPosition, 0);
                    }
                }
            });

            ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != tikTokChildClickListener) {
                        // Only the like tap reports a state, the bean's current is_heart; the
                        // other taps report 0.
                        tikTokChildClickListener.childClick(ivLike, tvLikeNum, mPosition, tiktokBean.getIs_heart());
                    }
                }
            });

            ivMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != tikTokChildClickListener) {
                        tikTokChildClickListener.childClick(ivMsg, tvMsgNum, mPosition, 0);
                    }
                }
            });

            ivStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != tikTokChildClickListener) {
                        tikTokChildClickListener.childClick(ivStar, tvStarNum, mPosition, 0);
                    }
                }
            });

            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sharing requires a listener to be set, although the listener is not called
                    // here; without a login the tap opens LoginActivity instead of the share
                    // popup.
                    if (null != tikTokChildClickListener) {
                        //判断是否登录
                        if (!UserUtils.isLogin(MyApplication.mContext)) {
                            Intent intent = new Intent(view.getContext(), LoginActivity.class);
                            view.getContext().startActivity(intent);
                        } else {
                            String videoUrl = tiktokBean.getVideo_url();
                            String title = tiktokBean.getFile_name();
                            GoodsDetailSharePop shareDialog = new GoodsDetailSharePop(MyApplication.mContext);
                            // Ids and the image url are passed as strings built by concatenation,
                            // so a null image url arrives as the text null.
                            shareDialog.setVideo(1, videoUrl, title,tiktokBean.getVideo_id() + "", tiktokBean.getUser_id() + "", tiktokBean.getFile_id() + "",tiktokBean.getImage_url() + "");
                            shareDialog.showPopupWindow();
                        }


                    }
                }
            });

            // The label adapter starts without data; instantiateItem gives it each bean's labels.
            videoTabAdapter = new VideoTabAdapter();
            rvTab.setLayoutManager(new FlowLayoutManager());
            rvTab.setAdapter(videoTabAdapter);

            mPlayerContainer = rootView.findViewById(R.id.container);
            // Stored last, once every field is set, so instantiateItem and destroyItem can read
            // the holder back from the view.
            rootView.setTag(this);
        }



        /**
         * The event payload is a user id as a string. The stored is_focus is flipped between 0 and
         * 1, and the icon follows it as in instantiateItem: is_focus 1 hides it.
         */
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("followUser")})
        public void followUser(String upIds) {
            // Matching is by author, so every attached page with a video by this user flips, not
            // only the one tapped. A stored is_focus other than 0 or 1 is written back unchanged
            // and the icon is left alone.
            if (upIds.equals(tiktokBean.getUser_id() + "")) {
                int tempUser = tiktokBean.getIs_focus();
                switch (tiktokBean.getIs_focus()) {
                    case 0:
                        tempUser = 1;
                        break;
                    case 1:
                        tempUser = 0;
                        break;
                }
                tiktokBean.setIs_focus(tempUser);
                switch (tempUser) {
                    case 0:
                        ivAddFriend.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        ivAddFriend.setVisibility(View.GONE);
                        break;
                }
            }
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("praiseUser")})
        public void praiseUser(TiktokBean videoId) {
            // The payload is a bean carrying a video's new like state and count; a matching page
            // copies both and redraws, e.g. is_heart 1 with heart_number 8 shows the red heart and
            // passes 8.0 to getWanStr.
            if (videoId.getVideo_id() == tiktokBean.getVideo_id()) {
                tiktokBean.setIs_heart(videoId.getIs_heart());
                tiktokBean.setHeart_number(videoId.getHeart_number());
                switch (tiktokBean.getIs_heart()) {
                    case 0:
                        ivLike.setImageResource(R.mipmap.icon_heard_white);
                        break;
                    case 1:
                        ivLike.setImageResource(R.mipmap.icon_heart_red);
                        break;
                }
                tvLikeNum.setText(StringUtils.getWanStr(Double.valueOf(tiktokBean.getHeart_number() + "")));
            }
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("collectionUser")})
        public void collectionUser(TiktokBean videoId) {
            // Works like praiseUser for collection: is_collect and collect_number are copied from
            // the payload, not toggled here.
            if (videoId.getVideo_id() == tiktokBean.getVideo_id()) {
                tiktokBean.setIs_collect(videoId.getIs_collect());
                tiktokBean.setCollect_number(videoId.getCollect_number());
                switch (tiktokBean.getIs_collect()) {
                    case 0:
                        ivStar.setImageResource(R.mipmap.icon_start_white);
                        break;
                    case 1:
                        ivStar.setImageResource(R.mipmap.icon_star_yellow);
                        break;
                }
                tvStarNum.setText(StringUtils.getWanStr(Double.valueOf(tiktokBean.getCollect_number() + "")));
            }
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("commentUser")})
        public void commentUser(String comment) {
            // The payload is a video id as a string; each event adds one comment, e.g. 9 becomes
            // 10.
            if (comment.equals(tiktokBean.getVideo_id() + "")) {
                tiktokBean.setComment_number(tiktokBean.getComment_number() + 1);
                tvMsgNum.setText(StringUtils.getWanStr(Double.valueOf(tiktokBean.getComment_number() + "")));
            }
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("deleteUser")})
        public void deleteUser(String videoid_level) {
            // The payload is the video id and a count joined by a comma; for "42,3" a page showing
            // video 42 with 10 comments drops to 7. A matching payload without a comma throws on
            // split[1], and a non-numeric count throws NumberFormatException.
            String[] split = videoid_level.split(",");
            if (split[0].equals(tiktokBean.getVideo_id() + "")) {
                tiktokBean.setComment_number(tiktokBean.getComment_number() - Integer.valueOf(split[1]));
                tvMsgNum.setText(StringUtils.getWanStr(Double.valueOf(tiktokBean.getComment_number() + "")));
            }
        }
    }

    public interface TikTokChildClickListener {
        /**
         * view is the tapped control, outView the count text beside it or null for the avatar and
         * follow icon, position the page's mPosition, and state the like state for the like button
         * and 0 otherwise.
         */
        void childClick(View view, View outView, int position, int state);
    }
}
