/*
 * Shows the user's uploaded videos in a RecyclerView list and handles the actions on each row.
 * onCreateCustomerViewHolder inflates one row layout. onBindCustomerViewHolder hands the item at a
 * position to the holder's setContent, which fills the views and attaches new listeners. The row's
 * data bean is the state these parts share: the like handler changes its is_heart flag and heart
 * count after the server replies, the delete handler removes it from the adapter's list, and the
 * open handlers copy its current fields into a TiktokBean for the video screen.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.MyVideoBean;
import com.ixvera.chebake.bean.TiktokBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.ui.playvideo.VideoActivity;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;

import okhttp3.Call;

/**
 * Items are MyVideoBean.DataBean entries. m_Inflater, m_Activity, getItem and getList, used below,
 * come from the base adapter.
 */
public class MyVideoAdapter  extends AFinalRecyclerViewAdapter<MyVideoBean.DataBean> {

    /**
     * The delete confirmation casts this activity to AppCompatActivity, so passing any other
     * Activity type throws ClassCastException when the delete icon is tapped.
     */
    public MyVideoAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_my_video, parent, false));
    }

    /**
     * Runs for fresh and recycled rows alike. setContent replaces the click listeners each time,
     * so a recycled row acts on its new item.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        ((SViewHolder) viewHolder).setContent(getItem(position),position);

    }

    /**
     * Inner, not static, so it can reach m_Activity and the adapter's list. The annotated fields
     * are filled by the generated binding class when ButterKnife.bind runs.
     */
    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.rllt_video)
        RelativeLayout rllt_video;
        @BindView(R.id.iv_head_video)
        CircleImageView ivHeadVideo;
        @BindView(R.id.tv_name_video)
        TextView tvNameVideo;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_motorcycle_video)
        TextView tvMotorcycleVideo;
        @BindView(R.id.iv_del_video)
        ImageView ivDelVideo;
        @BindView(R.id.tv_content_video)
        TextView tvContentVideo;
        @BindView(R.id.iv_master_my_video)
        ImageView ivMaster;
        @BindView(R.id.iv_master_my_video_back)
        ImageView ivMasterBack;
        @BindView(R.id.tv_message_video)
        TextView tvMessageVideo;
        @BindView(R.id.iv_like_buck)
        ImageView ivLikeBuck;
        @BindView(R.id.tv_quantity_video)
        TextView tvQuantityVideo;
        @BindView(R.id.iv_information_buck)
        ImageView ivInformationBuck;
        @BindView(R.id.tv_count_video)
        TextView tvCountVideo;
        @BindView(R.id.tv_master_my_video)
        TextView tvMasterMy;
        public SViewHolder(View itemView) {
            super(itemView);
            // Every annotated field stays null until this call, so it must happen before
            // setContent uses any view.
            ButterKnife.bind(this, itemView);
        }

        private void setContent(MyVideoBean.DataBean mBean,int position){
            // Both images load through Glide tied to the adapter's activity, so the requests
            // follow that activity's lifecycle.
            Glide.with(m_Activity).load(mBean.getAvatar()).into(ivHeadVideo);
            Glide.with(m_Activity).load(mBean.getVideo_url()).into(ivMaster);
            // check selects the review overlay. 1 hides it, 0 shows it with "under review", and
            // any other value, for example 2, shows it with "review not passed".
            if (mBean.getCheck()==1){
                ivMasterBack.setVisibility(View.GONE);
                // The label is blanked rather than left alone, so a recycled row does not keep the
                // previous item's status text.
                tvMasterMy.setText("");
            }else {
                if (mBean.getCheck()==0){
                    ivMasterBack.setVisibility(View.VISIBLE);
                    tvMasterMy.setText("视频审核中");
                }else{
                    ivMasterBack.setVisibility(View.VISIBLE);
                    tvMasterMy.setText("视频审核未通过");
                }
            }

            tvNameVideo.setText(mBean.getUser_nickname());
            tvMotorcycleVideo.setText(mBean.getBrand_series());
            tvContentVideo.setText(mBean.getFile_name());
            // Concatenating with "" turns the int into text. Passing the bare int to setText would
            // treat it as a string resource id instead.
            tvCountVideo.setText(""+mBean.getComment_number());
            tvMessageVideo.setText(""+mBean.getCreate_time());
            tvQuantityVideo.setText(""+mBean.getHeart_number());
            // Values other than 0 and 1 leave the icon as it was. A recycled row can then still
            // show the previous item's state.
            if (mBean.getIs_heart()==1){
                ivLikeBuck.setImageResource(R.mipmap.iv_like_sel);
            }else if (mBean.getIs_heart()==0){
                ivLikeBuck.setImageResource(R.mipmap.iv_like);
            }

            // Copied into a local so the anonymous listener below can capture it.
            int id = mBean.getId();
            ivDelVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog asks whether to delete. Only the OK button has a listener, so
                    // cancel leaves everything as it was.
                    MessageDialog.show((AppCompatActivity) m_Activity, "温馨提示", "是否删除？", "确定", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // The id is sent with a trailing comma. For id 42 the
                                    // parameter value is "42,".
                                    BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETE_VIDEO)
                                            .addParam("id",id+",")
                                            .post()
                                            .build()
                                            .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                                @Override
                                                public void onSuccess(String msg, String message) {
                                                    // Shows the server's reply text to the user.
                                                    ToastUtils.show(m_Activity,message);
                                                    // Removes the bound entry itself, wherever it now
                                                    // is. A full data-set refresh then redraws all rows.
                                                    getList().remove(mBean);
                                                    // Without this, the removed row would stay on screen
                                                    // until the next refresh.
                                                    notifyDataSetChanged();
                                                }

                                                // An error reply leaves the list and the row
                                                // untouched.
                                                @Override
                                                public void onError(int code, String msg) {

                                                }

                                                // A network failure likewise changes nothing.
                                                @Override
                                                public void onFailure(Call call, IOException e) {

                                                }
                                            });
                                    return false;
                                }
                            }).show();
                }
            });
            // The like toggle adjusts the displayed count relative to the initial liked state
            if (mBean.getIs_heart()==1){
                // This branch and the one below attach identical handlers. Which one runs depends
                // on is_heart at bind time. If is_heart is neither 0 nor 1, no like listener is
                // set here, and a recycled row keeps the listener from its last bind.
                ivLikeBuck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Like and unlike share one endpoint. The server decides which one happens
                        // and says so in the reply message, which the branches below match on.
                        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_PRAISE)
                                .addParam("video_id", mBean.getId())
                                .addParam("to_user_id",mBean.getUser_id())
                                .post()
                                .build()
                                .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String msg, String message) {
                                        // An empty msg or message counts as no result, and the row
                                        // stays as it is.
                                        if (msg.isEmpty()||message.isEmpty()){

                                        }else {
                                            // The reply means "like succeeded". The count rises
                                            // only if the bean was not liked, so a repeated
                                            // success does not count twice. Example: is_heart 0
                                            // and count 5 become is_heart 1 and count 6, and a
                                            // second success leaves 6.
                                            if (message.equals("点赞成功")){
                                                if (mBean.getIs_heart()==0){
                                                    mBean.setHeart_number(mBean.getHeart_number()+1);
                                                }
                                                mBean.setIs_heart(1);
                                                // The views are updated directly as well as the
                                                // bean, so this row changes without an adapter
                                                // refresh, and a later rebind or open reads the new
                                                // values from the bean.
                                                ivLikeBuck.setImageResource(R.mipmap.iv_like_sel);
                                                tvQuantityVideo.setText(""+mBean.getHeart_number());
                                            }else if (message.equals("取消点赞成功")){
                                                if (mBean.getIs_heart()==1){
                                                    mBean.setHeart_number(mBean.getHeart_number()-1);
                                                }
                                                mBean.setIs_heart(0);
                                                ivLikeBuck.setImageResource(R.mipmap.iv_like);
                                                tvQuantityVideo.setText(""+mBean.getHeart_number());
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
            }else if (mBean.getIs_heart()==0){
                // Same handler as above, attached when the item starts out not liked.
                ivLikeBuck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_PRAISE)
                                .addParam("video_id", mBean.getId())
                                .addParam("to_user_id",mBean.getUser_id())
                                .post()
                                .build()
                                .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String msg, String message) {
                                        if (msg.isEmpty()||message.isEmpty()){

                                        }else {
                                            // Same like-succeeded logic as in the handler above:
                                            // count plus one only from the not-liked state.
                                            if (message.equals("点赞成功")){
                                                if (mBean.getIs_heart()==0){
                                                    mBean.setHeart_number(mBean.getHeart_number()+1);
                                                }
                                                mBean.setIs_heart(1);
                                                ivLikeBuck.setImageResource(R.mipmap.iv_like_sel);
                                                tvQuantityVideo.setText(""+ mBean.getHeart_number());
                                            }else if (message.equals("取消点赞成功")){
                                                if (mBean.getIs_heart()==1){
                                                    mBean.setHeart_number(mBean.getHeart_number()-1);
                                                }
                                                mBean.setIs_heart(0);
                                                ivLikeBuck.setImageResource(R.mipmap.iv_like);
                                                tvQuantityVideo.setText(""+ mBean.getHeart_number());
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
            // Opens the video screen. The bean is rebuilt on every click, so it picks up the
            // item's latest like state and count.
            rllt_video.setOnClickListener(new View.OnClickListener() {
                // Runs only for taps inside the video area, since that view takes its own clicks
                // before the row does.
                @Override
                public void onClick(View v) {
                    // A new transfer object is built on every tap, so edits made in the video
                    // screen never reach this row's bean.
                    TiktokBean bean = new TiktokBean();
                    String distance = mBean.getDistance();
                    int is_collect = mBean.getIs_collect();
                    mBean.getIs_heart();
                    String avatar = mBean.getAvatar();
                    mBean.getBrand_id();
                    mBean.getBrand_series();
                    int collect_number = mBean.getCollect_number();
                    int comment_number = mBean.getComment_number();
                    String create_time = mBean.getCreate_time();
                    String file_name = mBean.getFile_name();
                    int heart_number = mBean.getHeart_number();
                    int id = mBean.getId();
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
                    // Uses the item's like state, which a toggle made in this list updates, so the
                    // toggle is carried over.
                    bean.setIs_heart(mBean.getIs_heart());
                    bean.setFile_name(file_name);
                    bean.setHeart_number(heart_number);

                    // The list item's id is passed on as the video id for the video screen.
                    bean.setVideo_id(id);
                    bean.setUser_id(user_id);
                    bean.setImage_url(image_url);
                    bean.setUser_nickname(user_nickname);
                    bean.setVideo_url(video_url);
                    // Overrides the count set a few lines earlier, so the item's current count is
                    // what the video screen receives.
                    bean.setHeart_number(mBean.getHeart_number());
                    // Opens the video screen from the adapter's activity with the bean just built.
                    VideoActivity.start(m_Activity,bean);
                }
            });

            // Handles taps on the row outside the video area. It builds the same TiktokBean as the
            // video-area handler, so both taps open the same screen with the same data.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in the other handler, the values are read from mBean at tap time, so a
                    // like made in this row is already counted.
                    TiktokBean bean = new TiktokBean();
                    String distance = mBean.getDistance();
                    int is_collect = mBean.getIs_collect();
                    mBean.getIs_heart();
                    String avatar = mBean.getAvatar();
                    mBean.getBrand_id();
                    mBean.getBrand_series();
                    int collect_number = mBean.getCollect_number();
                    int comment_number = mBean.getComment_number();
                    String create_time = mBean.getCreate_time();
                    String file_name = mBean.getFile_name();
                    int heart_number = mBean.getHeart_number();
                    int id = mBean.getId();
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
                    // Like state comes from the item, exactly as in the video-area
                    // handler.
                    bean.setIs_heart(mBean.getIs_heart());
                    bean.setFile_name(file_name);
                    bean.setHeart_number(heart_number);

                    // The item id again becomes the video id.
                    bean.setVideo_id(id);
                    bean.setUser_id(user_id);
                    bean.setImage_url(image_url);
                    bean.setUser_nickname(user_nickname);
                    bean.setVideo_url(video_url);
                    // The item's current count replaces the count set above.
                    bean.setHeart_number(mBean.getHeart_number());
                    // Same screen and same argument as the video-area tap.
                    VideoActivity.start(m_Activity,bean);
                }
            });
        }
    }

}
