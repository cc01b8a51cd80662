package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.ChatMessageListBean;
import com.ixvera.chebake.bean.FlockBean;
import com.ixvera.chebake.utils.SPUtils;
import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists groups (FlockBean) and decorates each row with chat summary data from a separately
 * supplied ChatMessageListBean list, matched on group_im_id.
 */
public class FlockAdapter extends AFinalRecyclerViewAdapter<FlockBean> {
    public List<ChatMessageListBean> list = new ArrayList<>();

    public FlockAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Replaced by reference without notifying the adapter; callers must refresh the list
     * themselves for new data to show.
     */
    public void setList(List<ChatMessageListBean> list) {
        this.list = list;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_flock, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position), position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.llyt_item)
        LinearLayout llytItem;
        @BindView(R.id.civ_avatar)
        CircleImageView civHead;
        @BindView(R.id.tv_message_name)
        TextView tvFlockTitle;
        @BindView(R.id.tv_message_content)
        TextView tvFlockContent;
        @BindView(R.id.tv_message_time)
        TextView tvFlockTime;
        @BindView(R.id.tv_chat_disturb)
        TextView tvChatDisturb;
        @BindView(R.id.tv_chat_message_num)
        TextView tvChatMessageNum;
        @BindView(R.id.iv_message_disturbing)
        ImageView ivMessageDisturbing;
        @BindView(R.id.rllt_main)
        RelativeLayout rlltMain;
        @BindView(R.id.tv_message_id)
        TextView tvMessageId;


        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills one group row. When chat data exists, every chat entry is visited in order and
         * each one rewrites the row, so the last entry processed decides the final avatar, content
         * and listener.
         */
        private void setContent(FlockBean mBean, int position) {
            // An is_disturb value of 20 shows the do-not-disturb icon; any other value hides it.
            if (mBean.getIs_disturb() == 20) {
                ivMessageDisturbing.setVisibility(View.VISIBLE);
            } else {
                ivMessageDisturbing.setVisibility(View.GONE);
            }
            String group_im_id = mBean.getGroup_im_id();
            int id = mBean.getId();
            tvMessageId.setText("群号："+id);
            // A null or empty chat list falls through to the cached last-message preview stored in
            // SPUtils under the group_im_id.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ChatMessageListBean chatBean = list.get(i);
                    // Throws a NullPointerException if a chat entry has a null group_id.
                    if (chatBean.getGroup_id().equals(group_im_id)) {

                        int message_num = chatBean.getMessage_num();
                        // Counts of zero or below hide the unread badge and empty its text.
                        if (message_num > 0) {
                            tvChatMessageNum.setText("" + message_num);
                            tvChatMessageNum.setVisibility(View.VISIBLE);
                        } else {
                            tvChatMessageNum.setText("");
                            tvChatMessageNum.setVisibility(View.GONE);
                        }
                        if (chatBean.getGroup_id().equals(mBean.getGroup_im_id())) {

                            // chat_type 1 loads the chat avatar via NetUrlUtils.createPhotoUrl;
                            // other types use the group image or the group_icon fallback when the
                            // image string is empty.
                            if (chatBean.getChat_type() == 1) {
                                Glide.with(m_Activity).load(NetUrlUtils.createPhotoUrl(chatBean.getAvatar())).into(civHead);
                            } else {
                                if (mBean.getImg().isEmpty()) {
                                    civHead.setImageResource(R.drawable.group_icon);
                                } else {
                                    Glide.with(m_Activity).load(mBean.getImg()).into(civHead);
                                }
                            }

                            if (!StringUtils.isEmpty(chatBean.getName())) {
                                if (chatBean.getChat_type() == 1) {
                                    tvFlockTitle.setText(mBean.getName());
                                } else {
                                    tvFlockTitle.setText(mBean.getName());
                                }
                            }

                            // Only text, image and voice previews are written to SPUtils, so the
                            // cached preview for a group keeps the last of those types and ignores
                            // video, location and file messages.
                            if (chatBean.getMessage_type() == EMMessage.Type.TXT) {
                                if (!StringUtils.isEmpty(chatBean.getContent())) {
                                    Spannable span = EaseSmileUtils.getSmiledText(m_Activity, chatBean.getContent());
                                    tvFlockContent.setText(span, TextView.BufferType.SPANNABLE);
                                    SPUtils.getInstance().put(m_Activity, mBean.getGroup_im_id(), span);
                                }
                            } else if (chatBean.getMessage_type() == EMMessage.Type.IMAGE) {
                                tvFlockContent.setText("[图片]");
                                SPUtils.getInstance().put(m_Activity, mBean.getGroup_im_id(), "[图片]");
                            } else if (chatBean.getMessage_type() == EMMessage.Type.VIDEO) {
                                tvFlockContent.setText("[视频]");
                            } else if (chatBean.getMessage_type() == EMMessage.Type.LOCATION) {
                                tvFlockContent.setText("[位置]");
                            } else if (chatBean.getMessage_type() == EMMessage.Type.VOICE) {
                                tvFlockContent.setText("[语音]");
                                SPUtils.getInstance().put(m_Activity, mBean.getGroup_im_id(), "[语音]");
                            } else if (chatBean.getMessage_type() == EMMessage.Type.FILE) {
                                tvFlockContent.setText("[文件]");
                            }

                            //时间精确到秒
                            if (chatBean.getTime() > 0) {
                                Date date = DateUtils.longToDate(chatBean.getTime(), "yyyy-MM-dd HH:mm:ss");
                                String longtoStr = DateUtils.dateToString(date, "yyyy-MM-dd HH:mm:ss");
                                tvFlockTime.setText("" + longtoStr);
                            }
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mOnItemClickListener != null) {
                                        mOnItemClickListener.onItemClick(v, position, mBean);
                                    }
                                }
                            });
                        } else {

                            if (mBean.getImg().isEmpty()) {
                                civHead.setImageResource(R.drawable.group_icon);
                            } else {
                                Glide.with(m_Activity).load(mBean.getImg()).into(civHead);
                            }
                            String msg = (String) SPUtils.getInstance().get(m_Activity, mBean.getGroup_im_id(), "");
                            tvFlockTitle.setText(mBean.getName());
                            tvFlockContent.setText(msg);

                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mOnItemClickListener != null) {
                                        mOnItemClickListener.onItemClick(v, position, mBean);
                                    }
                                }
                            });
                        }

                    } else if (chatBean.getGroup_id().equals(mBean.getGroup_im_id())) {


                        if (chatBean.getChat_type() == 1) {
                            Glide.with(m_Activity).load(NetUrlUtils.createPhotoUrl(chatBean.getAvatar())).into(civHead);
                        } else {
                            if (mBean.getImg().isEmpty()) {
                                civHead.setImageResource(R.drawable.group_icon);
                            } else {
                                Glide.with(m_Activity).load(mBean.getImg()).into(civHead);
                            }
                        }

                        if (!StringUtils.isEmpty(chatBean.getName())) {
                            if (chatBean.getChat_type() == 1) {
                                tvFlockTitle.setText(mBean.getName());
                            } else {
                                tvFlockTitle.setText(mBean.getName());
                            }
                        }

                        if (chatBean.getMessage_type() == EMMessage.Type.TXT) {
                            if (!StringUtils.isEmpty(chatBean.getContent())) {
                                Spannable span = EaseSmileUtils.getSmiledText(m_Activity, chatBean.getContent());
                                tvFlockContent.setText(span, TextView.BufferType.SPANNABLE);
                                SPUtils.getInstance().put(m_Activity, mBean.getGroup_im_id(), span);
                            }
                        } else if (chatBean.getMessage_type() == EMMessage.Type.IMAGE) {
                            tvFlockContent.setText("[图片]");
                            SPUtils.getInstance().put(m_Activity, mBean.getGroup_im_id(), "[图片]");
                        } else if (chatBean.getMessage_type() == EMMessage.Type.VIDEO) {
                            tvFlockContent.setText("[视频]");
                        } else if (chatBean.getMessage_type() == EMMessage.Type.LOCATION) {
                            tvFlockContent.setText("[位置]");
                        } else if (chatBean.getMessage_type() == EMMessage.Type.VOICE) {
                            tvFlockContent.setText("[语音]");
                            SPUtils.getInstance().put(m_Activity, mBean.getGroup_im_id(), "[语音]");
                        } else if (chatBean.getMessage_type() == EMMessage.Type.FILE) {
                            tvFlockContent.setText("[文件]");
                        }

                        //时间精确到秒
                        if (chatBean.getTime() > 0) {
                            Date date = DateUtils.longToDate(chatBean.getTime(), "yyyy-MM-dd HH:mm:ss");
                            String longtoStr = DateUtils.dateToString(date, "yyyy-MM-dd HH:mm:ss");
                            tvFlockTime.setText("" + longtoStr);
                        }
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onItemClick(v, position, mBean);
                                }
                            }
                        });

                    } else {

                        if (mBean.getImg().isEmpty()) {
                            civHead.setImageResource(R.drawable.group_icon);
                        } else {
                            Glide.with(m_Activity).load(mBean.getImg()).into(civHead);
                        }
                        tvFlockTitle.setText(mBean.getName());

                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onItemClick(v, position, mBean);
                                }
                            }
                        });
                    }
                }
            } else {
                if (mBean.getImg().isEmpty()) {
                    civHead.setImageResource(R.drawable.group_icon);
                } else {
                    Glide.with(m_Activity).load(mBean.getImg()).into(civHead);
                }
                tvFlockTitle.setText(mBean.getName());

                // Cast assumes the stored value is a String; the default "" is used when nothing
                // has been cached for this group.
                String msg = (String) SPUtils.getInstance().get(m_Activity, mBean.getGroup_im_id(), "");
                tvFlockContent.setText(msg);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position, mBean);
                        }
                    }
                });
            }

        }
    }
}
