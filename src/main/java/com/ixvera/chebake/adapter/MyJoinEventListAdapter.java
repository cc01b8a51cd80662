/*
 * Lists events the user has joined on top of AFinalRecyclerViewAdapter, one row per
 * EventBean.DataBean. Each bind shows the event image, title and end time, hides the delete
 * button, and makes the row open EmChatActivity for the event's group chat. The delete handler
 * only runs if the button is shown again. It asks for confirmation in a MessageDialog, posts the
 * group id to the server, and on success removes the row and redraws the list.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.ixvera.chebake.activity.EmChatActivity;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.EventBean;
import com.ixvera.chebake.bean.ReferHealthBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.widget.PreferenceProvider;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;

import okhttp3.Call;

public class MyJoinEventListAdapter extends AFinalRecyclerViewAdapter<EventBean.DataBean> {

    /**
     * The Activity given to the constructor, used here for image loading.
     */
    private Context context;

    public MyJoinEventListAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The parent is used for layout parameters but is not attached to.
        return new MyViewHolder(m_Inflater.inflate(R.layout.layout_my_event_list_item, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MyViewHolder) holder).setContent(getItem(position), position);
    }

    protected class MyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_event_)
        ImageView iv_event;
        @BindView(R.id.tv_event_title)
        TextView tv_event_title;
        @BindView(R.id.tv_event_time)
        TextView tv_event_time;
        @BindView(R.id.iv_del_event)
        Button ivDel;
        @BindView(R.id.rl_my_event)
        RelativeLayout relativeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind and replaces the listeners, so they capture this row's bean and
         * position.
         */
        private void setContent(EventBean.DataBean mBean, int position) {
            ImageUtils.getPic(mBean.getImg(), iv_event, context);
            // The time label shows the event's end time.
            tv_event_time.setText(mBean.getEnd_time());
            tv_event_title.setText(mBean.getTitle());
            // Hidden on every bind, so recycled rows never show it.
            ivDel.setVisibility(View.GONE);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入聊天界面
                    ReferHealthBean bean = new ReferHealthBean();
                    // Builds the chat header from the event. The title fills both realname and
                    // nickname, and the group id, as text, fills both id and group_id.
                    bean.setAvatar(" ");
                    bean.setEchat_id(mBean.getGroup_im_id());
                    bean.setId(mBean.getGroup_id() + "");
                    bean.setRealname(mBean.getTitle());
                    bean.setNickname(mBean.getTitle());
                    bean.setGroup_id(mBean.getGroup_id() + "");
                    // Writes chat type 1 through PreferenceProvider before the chat screen is
                    // started.
                    new PreferenceProvider(m_Activity).setChatType(1);
                    Intent intent = new Intent(m_Activity, EmChatActivity.class);
                    // The intent carries the built bean under data_key, the value 4 under type,
                    // and the raw group id under id.
                    intent.putExtra("data_key", bean);
                    intent.putExtra("type", 4);
                    intent.putExtra("id", mBean.getGroup_id());
                    m_Activity.startActivity(intent);
                }
            });
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request is sent only from the OK button's listener.
                    MessageDialog.show((AppCompatActivity) m_Activity, "", "是否删除？", "确定", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    BaseOkHttpClient.newBuilder()
                                            .url(NetUrlUtils.DELETE_EVENT)
                                            .addParam("aid", mBean.getGroup_id())
                                            .post()
                                            .build()
                                            .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                                @Override
                                                public void onSuccess(String data, String msg) {
                                                    ToastUtils.show(m_Activity, msg);
                                                    // Removes by the position captured at the last bind,
                                                    // not by bean, then redraws every row.
                                                    getList().remove(position);
                                                    notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onError(int code, String msg) {
                                                    // An error keeps the row and only shows the server's
                                                    // message.
                                                    ToastUtils.show(m_Activity, msg);
                                                }

                                                @Override
                                                public void onFailure(Call call, IOException e) {

                                                }
                                            });
                                    // The request is enqueued, so this returns before the server
                                    // answers.
                                    return false;
                                }
                            }).show();
                }
            });
        }
    }

}
