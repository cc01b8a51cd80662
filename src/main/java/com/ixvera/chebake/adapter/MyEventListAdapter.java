/*
 * Lists the user's events in a RecyclerView. Each row shows the event's image, title and end time.
 * onCreateCustomerViewHolder inflates a row for MyViewHolder, and onBindCustomerViewHolder hands
 * the item at that position to setContent, which fills the views and sets two listeners. Tapping
 * the row opens the event's group chat. The delete button first asks for confirmation, then posts
 * the group id, and on success it removes the bean from the adapter's list and refreshes every
 * row.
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

public class MyEventListAdapter extends AFinalRecyclerViewAdapter<EventBean.DataBean> {
    /**
     * The same Activity that is handed to the superclass, kept here as a Context for
     * ImageUtils.getPic.
     */
    private Context context;

    public MyEventListAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {

        // Inflates without attaching to parent, so the RecyclerView can add the row itself.
        return new MyViewHolder(m_Inflater.inflate(R.layout.layout_my_event_list_item, parent, false));
    }

    /**
     * The cast works because onCreateCustomerViewHolder returns a MyViewHolder for every viewType.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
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
         * Runs on every bind and resets the button's label, its colour and both listeners, so a
         * recycled row never keeps the handlers of an earlier event.
         */
        private void setContent(EventBean.DataBean mBean, final int position) {
            ImageUtils.getPic(mBean.getImg(), iv_event, context);
            tv_event_time.setText(mBean.getEnd_time());
            tv_event_title.setText(mBean.getTitle());
            ivDel.setText("删除");
            ivDel.setBackgroundColor(m_Activity.getResources().getColor(R.color.btn_red));
            //活动消息点击
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the chat target from the event. The group IM id becomes the echat id,
                    // the group id fills both id and group_id, the title fills both names, and the
                    // avatar is a single space.
                    ReferHealthBean friend = new ReferHealthBean();
                    friend.setAvatar(" ");
                    friend.setEchat_id(mBean.getGroup_im_id());
                    friend.setId(mBean.getGroup_id() + "");
                    friend.setRealname(mBean.getTitle());
                    friend.setNickname(mBean.getTitle());
                    friend.setGroup_id(mBean.getGroup_id() + "");
                    // Saves chat type 1 in preferences before startActivity, so the setting is in
                    // place when the chat screen opens.
                    new PreferenceProvider(m_Activity).setChatType(1);
                    Intent intent = new Intent(m_Activity, EmChatActivity.class);
                    intent.putExtra("data_key", friend);
                    // Type 4 and the numeric group id are sent along with the friend bean.
                    intent.putExtra("type", 4);
                    intent.putExtra("id", mBean.getGroup_id());
                    m_Activity.startActivity(intent);
                }
            });
            //活动消息删除
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageDialog.show((AppCompatActivity) m_Activity, "", "是否删除？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            BaseOkHttpClient.newBuilder()
                                    .url(NetUrlUtils.DELETE_EVENT)
                                    .addParam("aid", mBean.getGroup_id())
                                    .post()
                                    .build()
                                    .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                        @Override
                                        public void onSuccess(String result, String msg) {
                                            ToastUtils.show(m_Activity, msg);
                                            // Removes this row's bean rather than its bind-time
                                            // position, since the list may have changed since.
                                            getList().remove(mBean);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(int code, String msg) {
                                            // On an error the server message is shown and the list
                                            // stays unchanged, while a network failure shows
                                            // nothing.
                                            ToastUtils.show(m_Activity, msg);
                                        }

                                        @Override
                                        public void onFailure(Call call, IOException e) {

                                        }
                                    });
                            return false;
                        }
                    }).show();

                }
            });
        }
    }
}
