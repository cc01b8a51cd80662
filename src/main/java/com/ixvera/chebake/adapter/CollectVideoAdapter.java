/*
 * Shows collected videos in a RecyclerView, one row per CollectVideo.DataBean, and turns taps into
 * navigation and network calls. The base adapter gets a holder built on layout_collectvideo_item
 * from onCreateCustomerViewHolder. onBindCustomerViewHolder then passes the item at a position to
 * ViewHolder.setContent, which fills the views and attaches every click listener. Like and collect
 * taps post to the server, and on a recognised reply they update the bean, the holder's like
 * fields and the icons; an un-collect reply also removes the bean from the list. Video taps copy
 * the row into a TiktokBean and open VideoActivity, and avatar taps open ParticularsActivity.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.CollectVideo;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.ui.playvideo.VideoActivity;
import com.ixvera.chebake.widget.FlowLayout;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.io.IOException;

import okhttp3.Call;

public class CollectVideoAdapter extends AFinalRecyclerViewAdapter<CollectVideo.DataBean> {

    /**
     * This is the same Activity that was passed to super. setContent uses it for ImageUtils and
     * Glide, while navigation and requests use the inherited m_Activity.
     */
    private Context context;

    /**
     * The Activity is handed to the base adapter and also kept in context.
     */
    public CollectVideoAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params for the root.
        View view = m_Inflater.inflate(R.layout.layout_collectvideo_item, parent, false);
        return new CollectVideoAdapter.ViewHolder(view);
    }

    /**
     * The cast holds because onCreateCustomerViewHolder here only creates ViewHolder instances.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((CollectVideoAdapter.ViewHolder) holder).setContent(getItem(position), position);
    }

    protected class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_head_collectvideo)
        CircleImageView ivHeadInterest;
        @BindView(R.id.tv_name_collectvideo)
        TextView tvNameInterest;
        @BindView(R.id.tv_motorcycle_collectvideo)
        TextView tvMotorcycleInterest;
        @BindView(R.id.iv_collect_collectvideo)
        ImageView ivCollectInterest;
        @BindView(R.id.fl_dynamic)
        FlowLayout flInterest;
        @BindView(R.id.tv_content_collectvideo)
        TextView tvContentInterest;
        @BindView(R.id.tv_message_collectvideo)
        TextView tvMessageInterest;
        @BindView(R.id.iv_like_collectvideo)
        ImageView ivLikeInterest;
        @BindView(R.id.tv_quantity_collectvideo)
        TextView tvQuantityInterest;
        @BindView(R.id.iv_information_collectvideo)
        ImageView ivInformationInterest;
        @BindView(R.id.iv_video_collect)
        ImageView iv_video_collect;
        @BindView(R.id.tv_count_collectvideo)
        TextView tvCountInterest;
        @BindView(R.id.rllyt_video)
        RelativeLayout rllyt_video;
        @BindView(R.id.iv_vip)
        ImageView ivVip;

        /**
         * Both fields are 0 until the first bind. The itemView tap reads these fields, not the
         * bean, when it builds the player's TiktokBean.
         */
        int heart_number;
        int is_heart;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; this must run before setContent touches any view.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind. Each listener set here replaces the one from the row this holder
         * showed before, and it captures this mBean.
         */
        private void setContent(final CollectVideo.DataBean mBean, final int position) {
            ImageUtils.getPic(mBean.getAvatar(), ivHeadInterest, context);
            tvNameInterest.setText(mBean.getNickname());
            // Brand and series are joined by a middle dot into one line of text.
            tvMotorcycleInterest.setText(mBean.getBrand() + "·" + mBean.getSeries());
            Glide.with(context).load(mBean.getImage_url()).into(iv_video_collect);
            tvContentInterest.setText(mBean.getFile_name());
            tvMessageInterest.setText(mBean.getCreate_time() + "");
            // Adding "" turns the int into text, so a count of 10 shows as "10"; setText(int)
            // would instead treat the number as a string resource id.
            tvQuantityInterest.setText(mBean.getHeart_number() + "");
            tvCountInterest.setText(mBean.getComment_number() + "");
            // current like state of this item, updated by the like button
            heart_number = mBean.getHeart_number();
            // These holder fields start from the bean, and the like callbacks update both, so a
            // rebind and the player show the latest like state.
            is_heart = mBean.getIs_heart();
            // Only 1 and 0 set an icon. Any other value keeps the image left from the row this
            // holder last showed.
            if (mBean.getIs_heart() == 1) {
                ivLikeInterest.setImageResource(R.mipmap.iv_like_sel);
            }else if (mBean.getIs_heart() == 0) {
                ivLikeInterest.setImageResource(R.mipmap.iv_like);
            }
            // getIs_collect is a String compared with "1" and "0", so it must be non-null here;
            // the video taps below also need it to parse as an integer.
            if(mBean.getIs_collect().equals("1")){
                ivCollectInterest.setImageResource(R.mipmap.iv_collect_sel);
            }else if(mBean.getIs_collect().equals("0")){
                ivCollectInterest.setImageResource(R.mipmap.iv_collect);
            }

            rllyt_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the bean into a TiktokBean for the player. A like made in this row
                    // is on the bean, so the player shows it.
                    TiktokBean tiktokBean = new TiktokBean();
                    String distance = mBean.getDistance();
                    String is_collect = mBean.getIs_collect();
                    // Here the like count and state are read from the bean, whereas the itemView
                    // handler reads the holder fields; the like callbacks write both in the same
                    // way.
                    int is_heart = mBean.getIs_heart();
                    String avatar = mBean.getAvatar();
                    int collect_number = mBean.getCollect_number();
                    int comment_number = mBean.getComment_number();
                    String create_time = mBean.getCreate_time();
                    String file_name = mBean.getFile_name();
                    int heart_number = mBean.getHeart_number();
                    String image_url = mBean.getImage_url();
                    int user_id = mBean.getUser_id();
                    String video_url = mBean.getVideo_url();
                    mBean.getVip();
                    mBean.getBrand();
                    mBean.getIs_focus();
                    int video_id = mBean.getVideo_id();
                    int share_number = mBean.getShare_number();
                    mBean.getSeries();
                    int public_status = mBean.getPublic_status();
                    int play_num = mBean.getPlay_num();
                    String nickname = mBean.getNickname();
                    tiktokBean.setAvatar(avatar);
                    tiktokBean.setCollect_number(collect_number);
                    tiktokBean.setComment_number(comment_number);
                    tiktokBean.setCreate_time(create_time);
                    tiktokBean.setDistance(distance);
                    // Integer.valueOf throws NumberFormatException if is_collect is not a number
                    // string, which would end this handler before VideoActivity starts.
                    tiktokBean.setIs_collect(Integer.valueOf(is_collect));
                    tiktokBean.setIs_heart(is_heart);
                    tiktokBean.setFile_name(file_name);
                    tiktokBean.setHeart_number(heart_number);
                    tiktokBean.setVideo_id(video_id);
                    tiktokBean.setUser_id(user_id);
                    tiktokBean.setImage_url(image_url);
                    tiktokBean.setUser_nickname(nickname);
                    tiktokBean.setVideo_url(video_url);
                    tiktokBean.setShare_number(share_number);
                    tiktokBean.setPublic_status(public_status);
                    tiktokBean.setPlay_num(play_num);
                    // VideoActivity receives a new TiktokBean, so changes made to that object do
                    // not reach mBean.
                    VideoActivity.start(m_Activity, tiktokBean);
                }
            });

            // An avatar tap opens ParticularsActivity, passing the row's user id as the int extra
            // "id".
            ivHeadInterest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int user_id = mBean.getUser_id();
                    Intent intent = new Intent(m_Activity, ParticularsActivity.class);
                    intent.putExtra("id", user_id);
                    m_Activity.startActivity(intent);

                }
            });

            // The choice of listener is made when the row is bound, from the bean's like state.
            // Both branches send the same request, which toggles the like, and update the bean
            // from its current state.
            if(mBean.getIs_heart()==1){//点赞传参取消点赞，否则，反之
                ivLikeInterest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts video_id, plus the row's user id as to_user_id, to VIDEO_PRAISE.
                        // The reply message, not the branch taken here, decides whether the row
                        // ends up liked.
                        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_PRAISE)
                                .addParam("video_id",mBean.getVideo_id())
                                .addParam("to_user_id",mBean.getUser_id())
                                .post()
                                .build()
                                .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data, String msg) {
                                        // data and msg must both be non-empty; otherwise the reply
                                        // is ignored and nothing changes.
                                        if (!data.isEmpty() && !msg.isEmpty()){
                                            // msg is matched against two exact strings. The first
                                            // is handled as a like (is_heart set to 1), the second
                                            // as an unlike (is_heart set to 0), and any other
                                            // message changes nothing.
                                            if (msg.equals("点赞成功")){
                                                // The count changes only when the like state
                                                // does. For example, with 10 hearts, an unlike
                                                // shows 9.
                                                if (mBean.getIs_heart()==0){
                                                    mBean.setHeart_number(mBean.getHeart_number()+1);
                                                }
                                                // The bean is updated first, then the holder fields
                                                // and the count text are copied from it, so all
                                                // three show the same values.
                                                mBean.setIs_heart(1);
                                                ivLikeInterest.setImageResource(R.mipmap.iv_like_sel);
                                                heart_number=mBean.getHeart_number();
                                                is_heart=1;
                                                tvQuantityInterest.setText(mBean.getHeart_number()+"");
                                            }else if (msg.equals("取消点赞成功")){
                                                // With is_heart already 0 the count is left alone:
                                                // 10 hearts stay 10 when an unlike is reported for a
                                                // row that was not liked.
                                                if (mBean.getIs_heart()==1){
                                                    mBean.setHeart_number(mBean.getHeart_number()-1);
                                                }
                                                mBean.setIs_heart(0);
                                                ivLikeInterest.setImageResource(R.mipmap.iv_like);
                                                heart_number=mBean.getHeart_number();
                                                is_heart=0;
                                                tvQuantityInterest.setText(mBean.getHeart_number()+"");
                                            }

                                        }
                                    }
                                    // Errors and transport failures are ignored, so the bean, the
                                    // holder fields and the icon keep their previous values.
                                    @Override
                                    public void onError(int code, String msg) {

                                    }
                                    @Override
                                    public void onFailure(Call call, IOException e) {

                                    }
                                });
                    }
                });
            }else {
                // Same handler as the branch above; only the like state at bind time decided which
                // copy is attached.
                ivLikeInterest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_PRAISE)
                                .addParam("video_id",mBean.getVideo_id())
                                .addParam("to_user_id",mBean.getUser_id())
                                .post()
                                .build()
                                .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data, String msg) {
                                        if (!data.isEmpty() && !msg.isEmpty()){
                                            if (msg.equals("点赞成功")){
                                                // For example, 10 hearts becomes 11 on a like.
                                                if (mBean.getIs_heart()==0){
                                                    mBean.setHeart_number(mBean.getHeart_number()+1);
                                                }
                                                // is_heart is set after the count check. In the
                                                // reverse order the check would always see 1 and
                                                // never add.
                                                mBean.setIs_heart(1);
                                                ivLikeInterest.setImageResource(R.mipmap.iv_like_sel);
                                                heart_number=mBean.getHeart_number();
                                                is_heart=1;
                                                tvQuantityInterest.setText(mBean.getHeart_number()+"");
                                            }else if (msg.equals("取消点赞成功")){
                                                if (mBean.getIs_heart()==1){
                                                    mBean.setHeart_number(mBean.getHeart_number()-1);
                                                }
                                                mBean.setIs_heart(0);
                                                ivLikeInterest.setImageResource(R.mipmap.iv_like);
                                                heart_number=mBean.getHeart_number();
                                                is_heart=0;
                                                tvQuantityInterest.setText(mBean.getHeart_number()+"");
                                            }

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
                });
            }
            ivCollectInterest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts only video_id to VIDEO_COLLECTION. Unlike the like calls, only msg is
                    // checked, not data.
                    BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_COLLECTION)
                            .addParam("video_id",mBean.getVideo_id())
                            .post()
                            .build()
                            .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                @Override
                                public void onSuccess(String data, String msg) {
                                    if (!msg.isEmpty()){
                                        // A collect reply only swaps the icon; the bean is left as
                                        // it was bound.
                                        if (msg.equals("收藏成功")){
                                            ivCollectInterest.setImageResource(R.mipmap.iv_collect_sel);
                                        }else if(msg.equals("取消收藏成功")){
                                            ivCollectInterest.setImageResource(R.mipmap.iv_collect);
                                            // This removes the bean itself rather than the position
                                            // captured at bind time, so earlier removals without a
                                            // rebind cannot shift it onto a different item.
                                            getList().remove(mBean);
                                            // Makes the RecyclerView rebind from the shortened
                                            // list. Without it, the view would still show the
                                            // removed row and positions would no longer match the
                                            // list.
                                            notifyDataSetChanged();
                                        }
                                    }
                                }
                                // Failures leave the icon and the list unchanged.
                                @Override
                                public void onError(int code, String msg) {

                                }
                                @Override
                                public void onFailure(Call call, IOException e) {

                                }
                            });

                }
            });

            // Taps elsewhere on the row land here. Taps on rllyt_video, the avatar, the like view
            // and the collect view go to their own listeners, because a clickable child consumes
            // the touch first.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiktokBean tiktokBean = new TiktokBean();
                    String distance = mBean.getDistance();
                    String is_collect = mBean.getIs_collect();
                    String avatar = mBean.getAvatar();
                    int collect_number = mBean.getCollect_number();
                    int comment_number = mBean.getComment_number();
                    String create_time = mBean.getCreate_time();
                    String file_name = mBean.getFile_name();
                    String image_url = mBean.getImage_url();
                    int user_id = mBean.getUser_id();
                    String video_url = mBean.getVideo_url();
                    mBean.getVip();
                    mBean.getBrand();
                    mBean.getIs_focus();
                    int video_id = mBean.getVideo_id();
                    int share_number = mBean.getShare_number();
                    mBean.getSeries();
                    int public_status = mBean.getPublic_status();
                    int play_num = mBean.getPlay_num();
                    String nickname = mBean.getNickname();
                    tiktokBean.setAvatar(avatar);
                    tiktokBean.setCollect_number(collect_number);
                    tiktokBean.setComment_number(comment_number);
                    tiktokBean.setCreate_time(create_time);
                    tiktokBean.setDistance(distance);
                    tiktokBean.setIs_collect(Integer.valueOf(is_collect));
                    // is_heart and heart_number here are the holder fields, since this handler
                    // declares no locals with those names; they hold the state from the last bind
                    // or like reply.
                    tiktokBean.setIs_heart(is_heart);
                    tiktokBean.setFile_name(file_name);
                    tiktokBean.setHeart_number(heart_number);
                    tiktokBean.setVideo_id(video_id);
                    tiktokBean.setUser_id(user_id);
                    tiktokBean.setImage_url(image_url);
                    tiktokBean.setUser_nickname(nickname);
                    tiktokBean.setVideo_url(video_url);
                    tiktokBean.setShare_number(share_number);
                    tiktokBean.setPublic_status(public_status);
                    tiktokBean.setPlay_num(play_num);
                    VideoActivity.start(m_Activity, tiktokBean);
                }
            });

        }

    }
}
