/*
 * Lists collected chat groups, one row each with the group image, name and creation time. It
 * builds on the shared AFinalRecyclerViewAdapter and uses its inflater, activity, getItem and
 * getList. Binding hands each row's bean to SViewHolder.setContent, which fills the views and sets
 * two listeners. Tapping the row stores chat type 1 in preferences and opens EmChatActivity for
 * that group. Tapping the delete button posts the group's IM id to COLLECT_GROUP_LIST and, on
 * success, removes the row from the list and redraws.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.activity.EmChatActivity;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.CollectGroupBean;
import com.ixvera.chebake.bean.ReferHealthBean;
import com.ixvera.chebake.http.BaseCallBack;
import com.ixvera.chebake.http.BaseOkHttpClient;
import com.ixvera.chebake.widget.PreferenceProvider;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.io.IOException;

import okhttp3.Call;

public class CollectGroupAdapter extends AFinalRecyclerViewAdapter<CollectGroupBean.DataBean> {

    public CollectGroupAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout, so viewType is ignored. The row is not attached here
        // because the RecyclerView adds it.
        return new SViewHolder(m_Inflater.inflate(R.layout.layout_my_event_list_item, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseViewHolder, int position) {
        // The cast relies on this adapter's onCreateCustomerViewHolder returning SViewHolder.
        SViewHolder holder = (SViewHolder) baseViewHolder;
        holder.setContent(getItem(position), position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_event_)
        CircleImageView iv_event;
        @BindView(R.id.tv_event_title)
        TextView tv_event_title;
        @BindView(R.id.tv_event_time)
        TextView tv_event_time;
        @BindView(R.id.llyt_event)
        SwipeMenuLayout llyt_event;
        @BindView(R.id.iv_del_event)
        Button ivDel;
        @BindView(R.id.rl_my_event)
        RelativeLayout relativeLayout;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from mBean and sets its click listeners. The listeners keep mBean, so they
         * act on this bean even if the row later moves.
         */
        private void setContent(CollectGroupBean.DataBean mBean, int position) {
            String content = mBean.getName();
            String time = mBean.getCreate_time();
            ImageUtils.getPic(mBean.getImg(), iv_event, m_Activity);
            tv_event_time.setText(time);
            tv_event_title.setText(content);
            // Read once here so the listener below can put the collect id, as text, into two
            // fields of the chat bean.
            int collect_id = mBean.getCollect_id();

            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat target carries the group IM id as its chat id, the collect id as
                    // both id and group id, the group name as both names, and a single space as
                    // avatar.
                    ReferHealthBean bean = new ReferHealthBean();
                    bean.setAvatar(" ");
                    bean.setEchat_id(mBean.getGroup_im_id());
                    bean.setId(collect_id + "");
                    bean.setRealname(mBean.getName());
                    bean.setNickname(mBean.getName());
                    bean.setGroup_id(collect_id + "");

                    PreferenceProvider mPreference = new PreferenceProvider(m_Activity);
                    // Chat type 1 is saved before the activity starts, so it is already stored
                    // when the chat screen opens.
                    mPreference.setChatType(1);

                    // Extras: the chat bean under data_key, type 4, the collect id as id and the
                    // bean's collect flag as collection. putExtra accepts the bean only because
                    // ReferHealthBean is Serializable or Parcelable.
                    Intent intent = new Intent(m_Activity, EmChatActivity.class);
                    intent.putExtra("data_key", bean);
                    intent.putExtra("type", 4);
                    intent.putExtra("id", mBean.getCollect_id());
                    intent.putExtra("collection", mBean.getIs_collect());
                    m_Activity.startActivity(intent);
                }
            });


            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion sends the group IM id, not the collect id, as the id parameter.
                    BaseOkHttpClient.newBuilder()
                            .url(NetUrlUtils.COLLECT_GROUP_LIST)
                            .addParam("id", mBean.getGroup_im_id())
                            .post()
                            .build()
                            .enqueueNoDialog(m_Activity, new BaseCallBack<String>() {
                                @Override
                                public void onSuccess(String data, String message) {
                                    // On success the message is shown and the row is dropped
                                    // locally. The row is looked up by its bean, so earlier
                                    // changes to the list do not shift which row is dropped.
                                    ToastUtils.show(m_Activity, message);
                                    getList().remove(mBean);
                                    notifyDataSetChanged();
                                }

                                // Error codes and network failures leave the row in place and show
                                // nothing.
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
    }
}
