/*
 * Shows the list of praises the user received and lets each row open, delete or follow up on its
 * subject. The adapter inflates one row per PraiseBean.DataBean and hands the bean to its holder,
 * which fills the texts and images and attaches three click handlers. Tapping a row for a dynamic
 * opens a detail screen directly. For a video, it first fetches the video from the server and
 * converts it into a TiktokBean for the player. Deleting asks for confirmation, posts the praise
 * id, then drops the bean from the adapter's list and redraws it.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.PraiseBean;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.chebake.bean.VideoMessageBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.DetailsActivity;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.chebake.ui.playvideo.VideoActivity;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;

import okhttp3.Call;

/**
 * 点赞列表
 */

public class PraiseAdapter extends AFinalRecyclerViewAdapter<PraiseBean.DataBean> {

    public PraiseAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout; viewType is not read.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_praise, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder noHolder, final int position) {
        // The bean is fetched here on each bind, so a recycled holder always shows the item now at
        // this position.
        PraiseBean.DataBean mBean = getItem(position);
        SViewHolder holder = (SViewHolder) noHolder;
        holder.setContent(mBean, position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_head_praise)
        CircleImageView ivHeadPraise;

        @BindView(R.id.tv_name_praise)
        TextView tvNamePraise;

        @BindView(R.id.tv_who_praise)
        TextView tvWhoPraise;

        @BindView(R.id.tv_time_praise)
        TextView tvTimePraise;

        @BindView(R.id.iv_collect_praise)
        ImageView ivCollectPraise;

        @BindView(R.id.btnDelete)
        Button btnDelete;

        @BindView(R.id.rl_item)
        RelativeLayout relativeLayout;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebinds every view and replaces every click listener on each call, so the handlers
         * capture the current bean and type, not those of an item the holder showed earlier.
         */
        private void setContent(final PraiseBean.DataBean mBean, final int position) {

            // getImg_url must not be null. An empty URL hides the picture, though getPic below is
            // still called with it.
            if (mBean.getImg_url().isEmpty()) {
                ivCollectPraise.setVisibility(View.GONE);
            } else {
                ivCollectPraise.setVisibility(View.VISIBLE);
            }
            //图片和头像
            ImageUtils.getPic(mBean.getImg_url(), ivCollectPraise, m_Activity, R.mipmap.banner_default);
            // Each image is given its own default resource: a banner for the picture, an avatar
            // for the head.
            ImageUtils.getPic(mBean.getHead_img(), ivHeadPraise, m_Activity, R.mipmap.icon_default_avatar);
            //昵称
            tvNamePraise.setText(mBean.getUser_nickname());
            //时间
            tvTimePraise.setText(mBean.getCreate_time());
            // type is captured once here and read by the row click handler below, so the click
            // follows the type seen at binding time.
            final int type = mBean.getType();

            // Only types 1 and 2 set the caption; any other value leaves whatever text the
            // recycled row last showed.
            if (type == 1) {
                //1视频 2动态
                tvWhoPraise.setText("赞了你的视频");
            } else if (type == 2) {
                tvWhoPraise.setText("赞了你的动态");

            }
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 needs no network call: the id from getVideo_id is passed straight to
                    // DetailsActivity under the key "id".
                    if (type == 2) {
                        int video_id = mBean.getVideo_id();
                        Intent intent1 = new Intent(m_Activity, DetailsActivity.class);
                        intent1.putExtra("id", video_id);
                        m_Activity.startActivity(intent1);
                    } else if (type == 1) {
                        final int video_id = mBean.getVideo_id();
                        // For a video, the full record is fetched first so the player receives a
                        // complete TiktokBean. The request runs without a progress dialog, and
                        // server errors are shown as a toast.
                        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_MESSAGE)//
                                .addParam("video_id", video_id)//
                                .post()//
                                .build().enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                            @Override
                            public void onError(int code, String msg) {
                                ToastUtils.show(m_Activity, msg);
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onSuccess(String s, String msg) {
                                // The response string is parsed into a VideoMessageBean and copied
                                // field by field into a new TiktokBean, the type
                                // VideoActivity.start takes.
                                VideoMessageBean videoBean = JSONUtils.jsonString2Bean(s, VideoMessageBean.class);
                                TiktokBean bean = new TiktokBean();
                                int is_collect = videoBean.getIs_collect();
                                int is_heart = videoBean.getIs_heart();
                                String avatar = videoBean.getAvatar();
                                int comment_number = videoBean.getComment_number();
                                String create_time = videoBean.getCreate_time();
                                String file_name = videoBean.getFile_name();
                                int heart_number = videoBean.getHeart_number();
                                String image_url = videoBean.getImage_url();
                                int user_id = videoBean.getUser_id();
                                String video_url = videoBean.getVideo_url();
                                bean.setAvatar(avatar);
                                bean.setComment_number(comment_number);
                                bean.setCreate_time(create_time);
                                bean.setIs_collect(is_collect);
                                bean.setIs_heart(is_heart);
                                bean.setFile_name(file_name);
                                bean.setHeart_number(heart_number);
                                // The video id comes from the clicked praise, not from the
                                // response.
                                bean.setVideo_id(video_id);
                                bean.setUser_id(user_id);
                                bean.setImage_url(image_url);
                                bean.setUser_nickname(videoBean.getFile_name());
                                bean.setVideo_url(video_url);
                                bean.setShare_number(videoBean.getShare_number());
                                bean.setPublic_status(videoBean.getPublic_status());
                                // This write replaces the nickname set a few lines above, so the
                                // bean ends up holding getNickname.
                                bean.setUser_nickname(videoBean.getNickname());
                                bean.setIs_collect(videoBean.getIs_collect());
                                bean.setIs_focus(videoBean.getIs_focus());
                                // Runs inside onSuccess, so the player opens only after a
                                // successful response.
                                VideoActivity.start(m_Activity, bean);
                            }
                        });
                    }

                }
            });


            ivHeadPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The avatar opens the profile of the user who gave the praise, keyed "id"
                    // like the other screens.
                    int user_id = mBean.getUser_id();
                    Intent intent2 = new Intent(m_Activity, ParticularsActivity.class);
                    intent2.putExtra("id", user_id);
                    m_Activity.startActivity(intent2);

                }
            });

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts m_Activity to AppCompatActivity, so the adapter must be built with one
                    // or this throws ClassCastException.
                    MessageDialog.show((AppCompatActivity) m_Activity, "", "是否删除？", "确定", "取消")//
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // The praise is identified to the server by mBean.getId(), not
                                    // by its position in the list.
                                    BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETE_PRAISE)//
                                            .addParam("praise_id", mBean.getId())//
                                            .post()//
                                            .build().enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            ToastUtils.show(m_Activity, msg);
                                        }

                                        @Override
                                        public void onFailure(Call call, IOException e) {

                                        }

                                        @Override
                                        public void onSuccess(String s, String msg) {
                                            // The server's message is shown before the row is
                                            // removed.
                                            ToastUtils.show(m_Activity, msg);
                                            // The row is removed by its item rather than by the
                                            // position captured at binding, so earlier removals
                                            // do not shift which row goes.
                                            getList().remove(mBean);
                                            // A full refresh is used, so every visible row rebinds
                                            // and its listeners capture fresh positions and beans.
                                            notifyDataSetChanged();
                                        }
                                    });
                                    // The request is only queued here; the list changes later, in
                                    // onSuccess, once the server confirms.
                                    return false;
                                }
                            })//
                            .show();
                }
            });
        }

    }

}
