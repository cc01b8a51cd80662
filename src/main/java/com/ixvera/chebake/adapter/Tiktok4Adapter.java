/*
 * Feeds a ViewPager with full-screen video pages built from a list of TiktokBean, reusing page
 * views through a pool and keeping per-page state in a ViewHolder stored as each view's tag.
 * instantiateItem takes a pooled view or inflates one, queues the video for preloading, and binds
 * cover, title, labels, avatar, follow, like and collect state; destroyItem detaches the page,
 * drops its preload task and returns the view to the pool. Child clicks go, with the page
 * position, to one static listener shared by every adapter instance, while RxBus events update the
 * bean and views of matching pages in place. Overriding notifyDataSetChanged together with
 * getItemPosition makes a refresh rebuild existing pages instead of keeping them.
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

public class Tiktok4Adapter extends PagerAdapter {


    /**
     * Only set by the two-argument constructor; instantiateItem uses the container's context, so
     * binding does not depend on it.
     */
    private Context context;
    public List<TiktokBean> mVideoBeans;
    /**
     * Views returned by destroyItem wait here for reuse; each keeps its ViewHolder as its tag, so
     * a reused view skips inflation and view lookups.
     */
    public List<View> mViewPool = new ArrayList<>();
    /**
     * Holds whichever holder instantiateItem bound last, not the holder of the current page.
     */
    public ViewHolder viewHolder;
    /**
     * Static, so calling setTikTokChildClickListener on any adapter replaces the target for the
     * pages of every adapter.
     */
    public static TikTokChildClickListener tikTokChildClickListener;

    public Tiktok4Adapter(List<TiktokBean> mVideoBeans) {
        this.mVideoBeans = mVideoBeans;
    }

    public Tiktok4Adapter(List<TiktokBean> mVideoBeans, Context context) {
        this.mVideoBeans = mVideoBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the pager shows no pages instead of failing.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, because instantiateItem returns itemView.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        Context context = container.getContext();

        View itemView = null;
        // Takes the oldest pooled view first; the pool only holds views that destroyItem has
        // already removed from the container.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            // The holder constructor tags itemView with itself, which lets the else branch recover
            // it on reuse.
            viewHolder = new ViewHolder(itemView, context);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }

        TiktokBean tiktokBean = mVideoBeans.get(position);

        // The flag lives on the bean, so a page rebuilt for the same bean does not queue the same
        // URL again.
        if (!tiktokBean.isAddPreloadTask()) {
            PreloadManager.getInstance(context).addPreloadTask(tiktokBean.getVideo_url(), position);
            mVideoBeans.get(position).setAddPreloadTask(true);
        }
        //封面图
        Glide.with(context)
                .load(tiktokBean.getImage_url())
                .placeholder(android.R.color.transparent)//设置在通过网络请求图片过程中展示的默认图片
                .into(viewHolder.mThumb);
        viewHolder.mTitle.setText(mVideoBeans.get(position).getFile_name());

        // The label list is replaced on every bind because a reused holder still shows the labels
        // of its previous bean.
        viewHolder.videoTabAdapter.setNewInstance(mVideoBeans.get(position).getLabel());
        viewHolder.videoTabAdapter.notifyDataSetChanged();
        // The listener is replaced on every bind so the captured position matches the bean now
        // shown; position1 indexes that bean's label list, and the chosen label is passed as
        // label_name.
        viewHolder.videoTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position1) {
                Intent intent = new Intent(context, VideoLabelListActivity2.class);
                intent.putExtra("label_name", mVideoBeans.get(position).getLabel().get(position1));
                context.startActivity(intent);
            }
        });

        // The click handlers read mPosition and tiktokBean when a click happens, so these
        // assignments retarget them to the new page.
        viewHolder.mPosition = position;
        viewHolder.tiktokBean = tiktokBean;


        //头像
        GlideUtils.loadCircleImage(context,
                mVideoBeans.get(position).getAvatar(), viewHolder.ivHead);
        // A locally stored follow state for this user takes priority over the is_focus value from
        // the list; -1 means nothing is stored.
        int payId = MyApplication.mPreferenceProvider.getPayId(String.valueOf(mVideoBeans.get(position).getUser_id()));
        if (payId==-1){//本地没数据
            //1=已关注
            //0=未关注
            switch (mVideoBeans.get(position).getIs_focus()) {
                case 0:
                    // The add-friend button is shown only when not following; any other value
                    // leaves the visibility the reused view already had.
                    viewHolder.ivAddFriend.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    viewHolder.ivAddFriend.setVisibility(View.GONE);
                    break;
            }
        }else {
            switch (payId) {
                case 0:
                    viewHolder.ivAddFriend.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    viewHolder.ivAddFriend.setVisibility(View.GONE);
                    break;
            }
        }


        //点赞
        //1=已点赞
        //0=未点赞
        switch (mVideoBeans.get(position).getIs_heart()) {
            case 0:
                viewHolder.ivLike.setImageResource(R.mipmap.icon_heard_white);
                break;
            case 1:
                viewHolder.ivLike.setImageResource(R.mipmap.icon_heart_red);
                break;
        }
        //收藏
        //1=已收藏
        //0=未收藏
        switch (mVideoBeans.get(position).getIs_collect()) {
            case 0:
                viewHolder.ivStar.setImageResource(R.mipmap.icon_start_white);
                break;
            case 1:
                viewHolder.ivStar.setImageResource(R.mipmap.icon_star_yellow);
                break;
        }

        // Counts are turned into Doubles through their string form and formatted by
        // StringUtils.getWanStr; the same conversion is used by the RxBus handlers below.
        viewHolder.tvLikeNum.setText(StringUtils.getWanStr(Double.valueOf("" + tiktokBean.getHeart_number())));
        viewHolder.tvMsgNum.setText(StringUtils.getWanStr(Double.valueOf("" + tiktokBean.getComment_number())));
        viewHolder.tvStarNum.setText(StringUtils.getWanStr(Double.valueOf("" + tiktokBean.getCollect_number())));

        // The view must be added to the container before being returned, since ViewPager matches
        // it to the key via isViewFromObject.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // The bean is taken from the page's own holder, so a list that setData shrank before
        // ViewPager destroys old pages is never indexed here.
        TiktokBean tiktokBean = ((ViewHolder) itemView.getTag()).tiktokBean;
        String videoUrl = tiktokBean.getVideo_url();
        // Cancels the preload for the page leaving the pager; the view then becomes available for
        // reuse.
        PreloadManager.getInstance(container.getContext()).removePreloadTask(videoUrl);
        mViewPool.add(itemView);
    }

    /**
     * Only swaps the list reference; pages already built keep their old holders until
     * notifyDataSetChanged forces them to be rebuilt.
     */
    public void setData(List<TiktokBean> videoBeans) {
        mVideoBeans = videoBeans;
    }


    /**
     * One holder per inflated page view, stored as the view's tag and kept across reuse. It is on
     * RxBus while its view is attached to a window, and gets events for whichever bean it was last
     * bound to.
     */
    public static class ViewHolder {

        /**
         * Hosts the title, cover image and label list, which are looked up inside this view rather
         * than the whole page.
         */
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public ImageView mThumb;
        public TextView mTitle;

        public final ImageView ivHead;
        public final ImageView ivAddFriend;
        public final ImageView ivLike;
        public final ImageView ivMsg;
        public final ImageView ivShare;
        public final ImageView ivStar;
        public final TextView tvLikeNum;
        public final TextView tvMsgNum;
        public final TextView tvStarNum;
        public final RecyclerView rvTab;
        public VideoTabAdapter videoTabAdapter;

        /**
         * Page index and bean of the last bind, read by the click handlers and RxBus handlers at
         * event time.
         */
        public int mPosition;
        public TiktokBean tiktokBean;

        ViewHolder(View itemView, Context context) {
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
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            // These three views are searched only inside mTikTokView.
            mTitle = mTikTokView.findViewById(R.id.tv_title);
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
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tikTokChildClickListener != null) {
                        // Head and add-friend clicks have no counter view, so view2 is null and
                        // the last argument is 0.
                        tikTokChildClickListener.childClick(ivHead, null, mPosition, 0);
                    }
                }
            });

            ivAddFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tikTokChildClickListener != null) {
                        tikTokChildClickListener.childClick(ivAddFriend, null, mPosition, 0);
                    }
                }
            });

            ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tikTokChildClickListener != null) {
                        // Only the like click passes real state: the bean's current is_heart
                        // value, together with the counter view to update.
                        tikTokChildClickListener.childClick(ivLike, tvLikeNum, mPosition, tiktokBean.getIs_heart());
                    }
                }
            });

            ivMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tikTokChildClickListener != null) {
                        tikTokChildClickListener.childClick(ivMsg, tvMsgNum, mPosition, 0);
                    }
                }
            });

            ivStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tikTokChildClickListener != null) {
                        tikTokChildClickListener.childClick(ivStar, tvStarNum, mPosition, 0);
                    }
                }
            });

            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tikTokChildClickListener != null) {
                        // Sharing needs a logged-in user; otherwise the login screen opens and no
                        // share popup is built.
                        if (!UserUtils.isLogin(MyApplication.mContext)) {
                            Intent intent = new Intent(view.getContext(), LoginActivity.class);
                            view.getContext().startActivity(intent);
                            return;
                        }
                        String videoUrl=tiktokBean.getVideo_url();
                        String videoImage=tiktokBean.getFile_name();
                        GoodsDetailSharePop popSavePalette=new GoodsDetailSharePop(MyApplication.mContext);
                        // The first argument is 1, then the video URL, the file name, and the
                        // video, user, file and image values turned into strings.
                        popSavePalette.setVideo(1,videoUrl,videoImage, ""+tiktokBean.getVideo_id(), ""+tiktokBean.getUser_id(), ""+tiktokBean.getFile_id(), ""+tiktokBean.getImage_url());
                        popSavePalette.showPopupWindow();
                    }
                }
            });
            videoTabAdapter = new VideoTabAdapter();
            rvTab.setLayoutManager(new FlowLayoutManager());
            rvTab.setAdapter(videoTabAdapter);

            mPlayerContainer = itemView.findViewById(R.id.container);
            // Must run for every holder, because instantiateItem and destroyItem both read the
            // holder back through getTag.
            itemView.setTag(this);
        }

        @Subscribe(tags = {@Tag("followUser")}, thread = EventThread.MAIN_THREAD)
        public void followUser(String data) {
            // Only the page showing this user reacts; 0 becomes 1 and 1 becomes 0, for example
            // is_focus 0 with data equal to the user id turns it into 1 and hides the add-friend
            // button. Other values stay unchanged.
            if (data.equals("" + tiktokBean.getUser_id())) {
                int tagNum = tiktokBean.getIs_focus();
                if (tagNum == 0) {
                    tagNum = 1;
                } else if (tagNum == 1) {
                    tagNum = 0;
                }
                //设置添加后的数据
                tiktokBean.setIs_focus(tagNum);
                switch (tiktokBean.getIs_focus()) {
                    case 0:
                        ivAddFriend.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        ivAddFriend.setVisibility(View.GONE);
                        break;
                }
            }
        }

        @Subscribe(tags = {@Tag("praiseUser")}, thread = EventThread.MAIN_THREAD)
        public void praiseUser(TiktokBean bean) {
            // The event bean carries the new like state and count, which are copied rather than
            // toggled locally, so repeated events with the same bean leave the same result.
            if (bean.getVideo_id() == tiktokBean.getVideo_id()) {
                //设置点赞
                tiktokBean.setIs_heart(bean.getIs_heart());
                tiktokBean.setHeart_number(bean.getHeart_number());
                switch (tiktokBean.getIs_heart()) {
                    case 0:
                        ivLike.setImageResource(R.mipmap.icon_heard_white);
                        break;
                    case 1:
                        ivLike.setImageResource(R.mipmap.icon_heart_red);
                        break;
                }
                tvLikeNum.setText(StringUtils.getWanStr(Double.valueOf("" + tiktokBean.getHeart_number())));
            }
        }

        @Subscribe(tags = {@Tag("collectionUser")}, thread = EventThread.MAIN_THREAD)
        public void collectionUser(TiktokBean bean) {
            // Same pattern as praiseUser: the collect flag and count come from the event bean for
            // the matching video.
            if (bean.getVideo_id() == tiktokBean.getVideo_id()) {
                tiktokBean.setIs_collect(bean.getIs_collect());
                tiktokBean.setCollect_number(bean.getCollect_number());
                switch (tiktokBean.getIs_collect()) {
                    case 0:
                        ivStar.setImageResource(R.mipmap.icon_start_white);
                        break;
                    case 1:
                        ivStar.setImageResource(R.mipmap.icon_star_yellow);
                        break;
                }
                tvStarNum.setText(StringUtils.getWanStr(Double.valueOf("" + tiktokBean.getCollect_number())));
            }
        }

        @Subscribe(tags = {@Tag("commentUser")}, thread = EventThread.MAIN_THREAD)
        public void commentUser(String data) {
            // Each event for this video id adds exactly one comment to the shown count.
            if (data.equals("" + tiktokBean.getVideo_id())) {
                tiktokBean.setComment_number(tiktokBean.getComment_number() + 1);
                tvMsgNum.setText(StringUtils.getWanStr(Double.valueOf("" + tiktokBean.getComment_number())));
            }
        }

        @Subscribe(tags = {@Tag("deleteUser")}, thread = EventThread.MAIN_THREAD)
        public void deleteUser(String data) {
            // Data is expected as "videoId,count"; for example "42,3" on the page of video 42 with
            // 10 comments leaves 7. The second part is read only when the first part matches.
            String[] result = data.split(",");
            if (result[0].equals("" + tiktokBean.getVideo_id())) {
                tiktokBean.setComment_number(tiktokBean.getComment_number() - Integer.valueOf(result[1]));
                tvMsgNum.setText(StringUtils.getWanStr(Double.valueOf("" + tiktokBean.getComment_number())));
            }
        }
    }

    public void setTikTokChildClickListener(TikTokChildClickListener tikTokChildClickListener) {
        // Writes the static field, so the new listener serves the pages of every adapter instance.
        Tiktok4Adapter.tikTokChildClickListener = tikTokChildClickListener;
    }

    // 重写自带通知刷新数据方面
    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        // The counter is set before super.notifyDataSetChanged because ViewPager calls
        // getItemPosition for its existing pages during that call.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // 刷新后的前 mChildCount 次查询返回 POSITION_NONE，使页面重建
        if (mChildCount > 0) {
            // For example, with 10 beans the counter starts at 10 and the first query returns
            // POSITION_NONE, leaving 9; ViewPager then destroys that page and instantiates it
            // again with fresh data.
            mChildCount--;
            return POSITION_NONE;
        }
        // Once the counter is used up, PagerAdapter's default applies and pages are kept.
        return super.getItemPosition(object);
    }

    public interface TikTokChildClickListener {
        /**
         * view is the clicked child, view2 the counter text beside it or null, and position the
         * bound page index.
         */
        void childClick(View view, View view2, int position, int is_heart);
    }

}
