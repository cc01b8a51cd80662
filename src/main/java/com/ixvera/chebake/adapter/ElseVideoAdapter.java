/*
 * Feeds a RecyclerView with a list of video entries, one row per MyVideoBean.DataBean, and handles
 * taps on a row. On each bind the holder fills the row from the bean, sets the like icon from
 * is_heart, and attaches fresh listeners that capture that bean. A tap on the like icon posts to
 * the praise endpoint. On a recognised reply it flips is_heart and heart_number in the bean and
 * redraws the icon and count. A tap elsewhere on the row copies the bean into a TiktokBean and
 * opens VideoActivity with it.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.MyVideoBean;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.playvideo.VideoActivity;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.io.IOException;

import okhttp3.Call;

/**
 * The activity goes to the base adapter, and m_Activity, m_Inflater and getItem used below are
 * taken from that base.
 */
public class ElseVideoAdapter extends AFinalRecyclerViewAdapter<MyVideoBean.DataBean> {
    public ElseVideoAdapter(Activity mActivity) {
        super(mActivity);
    }
    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int position) {
        // Every row uses item_else_video, and the position argument is not used. attachToRoot is
        // false because RecyclerView adds the row view itself.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_else_video,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateCustomerViewHolder here only returns SViewHolder.
        // setContent then redraws the recycled row from the item at this position.
        SViewHolder sViewHolder= (SViewHolder) holder;
        sViewHolder.setContent(getItem(position),position);
        }
    protected class SViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.iv_head_video)
        CircleImageView ivHeadVideo;
        @BindView(R.id.tv_name_video)
        TextView tvNameVideo;
        @BindView(R.id.tv_motorcycle_video)
        TextView tvMotorcycleVideo;
        @BindView(R.id.iv_collect_video)
        ImageView ivCollectVideo;
        @BindView(R.id.tv_content_video)
        TextView tvContentVideo;
        @BindView(R.id.iv_master_my_video)
        ImageView ivMaster;
        @BindView(R.id.tv_message_video)
        TextView tvMessageVideo;
        @BindView(R.id.iv_like_buck)
        ImageView ivLikeBuck;
        @BindView(R.id.tv_quantity_video)
        TextView tvQuantityVideo;
        @BindView(R.id.iv_information_buck)
        ImageView ivInformationBuck;
        @BindView(R.id.tv_count_video)
        TextView  tvCountVideo;
        @BindView(R.id.iv_vip)
        ImageView  ivVip;

        public SViewHolder(View itemView) {
            super(itemView);
            // Binding once per inflated row lets setContent use the fields on every later bind
            // without looking them up again.
            ButterKnife.bind(this,itemView);
        }

        /**
         * Runs on every bind, so each call overwrites all texts, images and listeners left by the
         * row's previous item. mBean is final so the listeners below can capture it.
         */
        private void setContent(final MyVideoBean.DataBean mBean, final int position) {
            // Glide loads asynchronously and ties the request to m_Activity's lifecycle. The
            // avatar URL goes to the round head view, and video_url goes to ivMaster.
            Glide.with(m_Activity).load(mBean.getAvatar()).into(ivHeadVideo);
            Glide.with(m_Activity).load(mBean.getVideo_url()).into(ivMaster);
            tvNameVideo.setText(mBean.getUser_nickname());
            tvMotorcycleVideo.setText(mBean.getBrand_series());
            tvContentVideo.setText(mBean.getFile_name());
            // The int count is turned into text and parsed back to a double for
            // StringUtils.getWanStr, e.g. 12 becomes "12" and then 12.0. heart_number below goes
            // through the same steps.
            tvCountVideo.setText(StringUtils.getWanStr(Double.valueOf(mBean.getComment_number()+"")));
            tvMessageVideo.setText(mBean.getCreate_time()+" ");
            tvQuantityVideo.setText(StringUtils.getWanStr(Double.valueOf(mBean.getHeart_number()+"")));
            mBean.getId();
            mBean.getVip();
            // Snapshot of the like state at bind time. It picks which listener branch is attached,
            // while the reply handlers re-read mBean.getIs_heart() for the current value.
            final int is_heart =mBean.getIs_heart();
            //是否点赞
            if(is_heart==1){
                ivLikeBuck.setImageResource(R.mipmap.iv_like_sel);
            }else{
                ivLikeBuck.setImageResource(R.mipmap.iv_like);
            }
            if (is_heart==1){
                // When the row started out liked, the bean's heart_number already counts this
                // like. A "like" reply keeps that number, and a "cancel" reply takes one off the
                // bean.
                ivLikeBuck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both branches send the same request with the video id and its owner's
                        // user id. The handler learns from the reply message whether a like or a
                        // cancel took effect.
                        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DYNAMIC_PRAISE)
                                .addParam("id",mBean.getId())
                                .addParam("to_user_id",mBean.getUser_id())
                                .post().build().enqueue(m_Activity, new BaseCallBack<String>() {
                            @Override
                            public void onSuccess(String json, String msg) {
                                // Replies with an empty body or message change nothing, and so do
                                // messages other than the two matched below. The error and failure
                                // callbacks leave the row as it was.
                                if (!json.isEmpty() && !msg.isEmpty()){

                                    if (msg.equals("点赞成功")){
                                        // The is_heart check keeps a repeated like reply from
                                        // counting twice. With heart_number 5 and is_heart 0, the
                                        // first like gives 6 and is_heart 1, and a second like
                                        // reply leaves 6.
                                        if (mBean.getIs_heart()==0){
                                            mBean.setHeart_number(mBean.getHeart_number()+1);
                                        }
                                        mBean.setIs_heart(1);
                                        ivLikeBuck.setImageResource(R.mipmap.iv_like_sel);
                                        // After a tap the count is shown as the plain integer, not
                                        // through getWanStr as it is on bind.
                                        tvQuantityVideo.setText(mBean.getHeart_number()+"");
                                    }else if (msg.equals("取消成功")){
                                        // Mirrors the like case. From 6 with is_heart 1, a cancel
                                        // gives 5 and is_heart 0, and a further cancel reply
                                        // leaves 5.
                                        if (mBean.getIs_heart()==1){
                                            mBean.setHeart_number(mBean.getHeart_number()-1);
                                        }
                                        mBean.setIs_heart(0);
                                        ivLikeBuck.setImageResource(R.mipmap.iv_like);
                                        tvQuantityVideo.setText(mBean.getHeart_number()+"");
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

            }else{
                // When the row started out unliked, the stored count excludes this like. A "like"
                // reply adds one to the bean, and a "cancel" reply keeps its number.
                ivLikeBuck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DYNAMIC_PRAISE)
                                .addParam("id",mBean.getId())
                                .addParam("to_user_id",mBean.getUser_id())
                                .post().build().enqueue(m_Activity, new BaseCallBack<String>() {
                            @Override
                            public void onSuccess(String json, String msg) {
                                // The bean keeps the new like state and count, so a rebind and
                                // the player screen show them too.
                                if (!json.isEmpty() && !msg.isEmpty()){

                                    // Same handling as the liked branch, so the bean's current
                                    // is_heart, not the bind-time value, decides whether the count
                                    // moves.
                                    if (msg.equals("点赞成功")){
                                        if (mBean.getIs_heart()==0){
                                            mBean.setHeart_number(mBean.getHeart_number()+1);
                                        }
                                        mBean.setIs_heart(1);
                                        ivLikeBuck.setImageResource(R.mipmap.iv_like_sel);
                                        tvQuantityVideo.setText(mBean.getHeart_number()+"");
                                    }else if (msg.equals("取消成功")){
                                        if (mBean.getIs_heart()==1){
                                            mBean.setHeart_number(mBean.getHeart_number()-1);
                                        }
                                        mBean.setIs_heart(0);
                                        ivLikeBuck.setImageResource(R.mipmap.iv_like);
                                        tvQuantityVideo.setText(mBean.getHeart_number()+"");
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

            // Reattached on each bind, so a recycled row opens the bean it now shows. Values are
            // read at tap time and so include any like changes made since the bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player screen gets a new TiktokBean, built field by field from the row's
                    // bean, rather than the bean itself.
                    TiktokBean bean=new TiktokBean();
                    String avatar =mBean.getAvatar();
                    String distance = mBean.getDistance();
                    int is_collect = mBean.getIs_collect();
                    int is_heart1 = mBean.getIs_heart();
                    mBean.getBrand_id();
                    mBean.getBrand_series();
                    int collect_number = mBean.getCollect_number();
                    int comment_number = mBean.getComment_number();
                    String create_time = mBean.getCreate_time();
                    String file_name = mBean.getFile_name();
                    int heart_number = mBean.getHeart_number();
                    int id =mBean.getId();
                    String image_url = mBean.getImage_url();
                    mBean.getLat();
                    mBean.getLng();
                    mBean.getSeries_id();
                    int user_id = mBean.getUser_id();
                    String user_nickname = mBean.getUser_nickname();
                    String video_url = mBean.getVideo_url();
                    mBean.getVip();

                    bean.setAvatar(avatar);
                    bean.setCollect_number(collect_number);
                    bean.setComment_number(comment_number);
                    bean.setCreate_time(create_time);
                    bean.setDistance(distance);
                    bean.setIs_collect(is_collect);
                    bean.setIs_heart(is_heart1);
                    bean.setFile_name(file_name);
                    bean.setHeart_number(heart_number);
                    // The row's id becomes video_id in the player bean.
                    bean.setVideo_id(id);
                    bean.setUser_id(user_id);
                    bean.setImage_url(image_url);
                    bean.setUser_nickname(user_nickname);
                    bean.setVideo_url(video_url);
                    // VideoActivity.start receives the activity as context together with the
                    // filled bean.
                    VideoActivity.start(m_Activity,bean);

                }
            });
        }
    }
}
