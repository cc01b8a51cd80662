/*
 * Shows a list of comments in a RecyclerView, one row per DiscussBean.DataBean, and wires each row
 * to navigation and deletion. The inherited adapter supplies the inflater, the host activity and
 * the item list. Each bind passes the bean at that position to the holder's setContent, which
 * fills the texts and images and installs click listeners that capture that bean. Tapping a row
 * either opens a detail screen directly or, for type 1, first posts a request for video data and
 * opens the player from the reply. The delete button asks for confirmation, posts the comment id,
 * and on success drops the bean from the shared list and redraws.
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
import com.ixvera.chebake.bean.DiscussBean;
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

public class DiscussAdapter extends AFinalRecyclerViewAdapter<DiscussBean.DataBean> {

    /**
     * The activity goes to the base adapter; setContent later casts it to AppCompatActivity for
     * the delete dialog, so a host of another type cannot delete.
     */
    public DiscussAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_discuss against the parent without attaching it, since RecyclerView adds
        // the row itself; every row uses this one layout whatever the viewType.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_discuss, parent, false));
    }

    /**
     * The cast holds because onCreateCustomerViewHolder only ever builds SViewHolder.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position), position);
    }

    /**
     * Holds the views of one comment row; its fields are filled by the ViewBinding class when
     * ButterKnife.bind runs in the constructor.
     */
    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_head_buck)
        CircleImageView ivHeadBuck;
        @BindView(R.id.tv_name_discuss)
        TextView tvNameDiscuss;
        @BindView(R.id.tv_who_discuss)
        TextView tvWhoDiscuss;
        @BindView(R.id.tv_time_discuss)
        TextView tvTimeDiscuss;
        @BindView(R.id.iv_collect_discuss)
        ImageView ivCollectDiscuss;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.rl_item)
        RelativeLayout relativeLayout;
        public SViewHolder(View itemView) {
            super(itemView);
            // Must run before setContent, since every field stays null until this binding.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Binds one comment row; the delete callback removes the bound bean itself rather than an
         * index, so later shifts in the list do not change which row it removes.
         */
        private void setContent(DiscussBean.DataBean mBean, int position) {
            // The comment's image and the author's avatar are both loaded through ImageUtils, each
            // with its own default drawable passed along.
            ImageUtils.getPic(mBean.getImg_url(), ivCollectDiscuss, m_Activity, R.mipmap.banner_default);
            ImageUtils.getPic(mBean.getHead_img(), ivHeadBuck, m_Activity, R.mipmap.icon_default_avatar);
            tvNameDiscuss.setText(mBean.getUser_nickname());
            tvWhoDiscuss.setText(mBean.getContent());
            // Concatenating with an empty string turns create_time into text whatever its type, so
            // setText gets a CharSequence and never treats the value as a resource id.
            tvTimeDiscuss.setText(mBean.getCreate_time() +"");
            // Listeners are replaced on every bind, so a recycled row always acts on the bean it
            // now shows, which is captured here.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // video_id is read when the row is tapped; type 2 opens DetailsActivity with
                    // it as the id extra, type 1 fetches the video details first, and any other
                    // type does nothing.
                    final int video_id = mBean.getVideo_id();
                    if(mBean.getType()== 2){
                        Intent intent = new Intent(m_Activity, DetailsActivity.class);
                        intent.putExtra("id", video_id);
                        m_Activity.startActivity(intent);
                    }else if(mBean.getType()==1){
                        int id = mBean.getVideo_id();
                        // Posts video_id to VIDEO_MESSAGE; the reply is parsed in onSuccess, a
                        // server error only shows a toast, and a transport failure does nothing.
                        BaseOkHttpClient.newBuilder()
                                .url(NetUrlUtils.VIDEO_MESSAGE)
                                .addParam("video_id", id)
                                .post()
                                .build()
                                .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data, String message) {
                                        // The JSON in data is mapped to VideoMessageBean and then
                                        // copied field by field into a TiktokBean, the type that
                                        // VideoActivity.start takes.
                                        VideoMessageBean videoMessageBean = JSONUtils.jsonString2Bean(data,VideoMessageBean.class);
                                        TiktokBean bean = new TiktokBean();
                                        int  is_collect = videoMessageBean.getIs_collect();
                                        int  is_heart = videoMessageBean.getIs_heart();
                                        String  avatar= videoMessageBean.getAvatar();
                                        int comment_number = videoMessageBean.getComment_number();
                                        String create_time = videoMessageBean.getCreate_time();
                                        String file_name = videoMessageBean.getFile_name();
                                        int heart_number = videoMessageBean.getHeart_number();
                                        String image_url = videoMessageBean.getImage_url();
                                        int user_id = videoMessageBean.getUser_id();
                                        String video_url = videoMessageBean.getVideo_url();
                                        bean.setAvatar(avatar);
                                        bean.setComment_number(comment_number);
                                        bean.setCreate_time(create_time);
                                        bean.setIs_collect(is_collect);
                                        bean.setIs_heart(is_heart);
                                        bean.setFile_name(file_name);
                                        bean.setHeart_number(heart_number);
                                        // The video id comes from the tapped comment, not from the
                                        // reply.
                                        bean.setVideo_id(video_id);
                                        bean.setUser_id(user_id);
                                        bean.setImage_url(image_url);
                                        bean.setUser_nickname(videoMessageBean.getFile_name());
                                        bean.setVideo_url(video_url);
                                        bean.setShare_number(videoMessageBean.getShare_number());
                                        bean.setPublic_status(videoMessageBean.getPublic_status());
                                        // This later setUser_nickname call replaces the value set
                                        // from file_name, so the player receives the nickname.
                                        bean.setUser_nickname(videoMessageBean.getNickname());
                                        bean.setIs_focus(videoMessageBean.getIs_focus());
                                        VideoActivity.start(m_Activity, bean);
                                    }
                                    @Override
                                    public void onError(int code, String msg) {
                                        ToastUtils.show(m_Activity,msg);
                                    }

                                    @Override
                                    public void onFailure(Call call, IOException e) {

                                    }
                                });
                    }
                }
            });
            // Tapping the avatar opens ParticularsActivity for the comment's author, passing
            // user_id under the id extra.
            ivHeadBuck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int user_id = mBean.getUser_id();
                    Intent intent = new Intent(m_Activity, ParticularsActivity.class);
                    intent.putExtra("id", user_id);
                    m_Activity.startActivity(intent);
                }
            });
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The confirmation dialog needs an AppCompatActivity; the delete request is
                   // sent only from the OK button, so nothing is posted otherwise.
                   MessageDialog.show((AppCompatActivity) m_Activity, "", "是否删除？", "确定", "取消")
                                 .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                     @Override
                                     public boolean onClick(BaseDialog baseDialog, View v) {
                                         // Sends the comment's own id to DELETE_COMMENT; the row
                                         // stays in the list until the server reports success.
                                         BaseOkHttpClient.newBuilder()
                                                 .url(NetUrlUtils.DELETE_COMMENT)
                                                 .addParam("comment_id", mBean.getId())
                                                 .post()
                                                 .build()
                                                 .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                                     @Override
                                                     public void onSuccess(String data, String message) {
                                                         ToastUtils.show(m_Activity, message);
                                                         // Removes the bound bean, then redraws the
                                                         // whole list so every row rebinds with new
                                                         // positions.
                                                         getList().remove(mBean);
                                                         notifyDataSetChanged();
                                                     }

                                                     @Override
                                                     public void onError(int code, String msg) {
                                                         // On a server error only the message is shown, and
                                                         // the list is unchanged.
                                                         ToastUtils.show(m_Activity, msg);
                                                     }

                                                     @Override
                                                     public void onFailure(Call call, IOException e) {

                                                     }
                                                 });
                                         return false;
                                     }
                                 })
                                 .show();
                }
            });
        }
    }
}
