/*
 * Conversation list adapter. Each holder hides the layout's id label and do-not-disturb icon once
 * when created. Every bind then rewrites all texts, the badge visibility and the click listener
 * from one ChatMessageListBean, so nothing carries over when a row is recycled.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.api.NetUrlUtils;
import com.ixvera.chebake.bean.ChatMessageListBean;
import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.Date;

/**
 * The conversation list: the other side's avatar and name, the last message, its time and the
 * unread count; a tap goes to mOnItemClickListener. Rows use the group list's layout.
 */
public class ChatMessageListAdapter extends AFinalRecyclerViewAdapter<ChatMessageListBean> {

    public ChatMessageListAdapter(Activity activity) {
        super(activity);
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
        CircleImageView civAvatar;
        TextView tvMessageName;
        TextView tvMessageContent;
        TextView tvMessageTime;
        TextView tvChatMessageNum;

        public SViewHolder(View view) {
            super(view);
            civAvatar = view.findViewById(R.id.civ_avatar);
            tvMessageName = view.findViewById(R.id.tv_message_name);
            tvMessageContent = view.findViewById(R.id.tv_message_content);
            tvMessageTime = view.findViewById(R.id.tv_message_time);
            tvChatMessageNum = view.findViewById(R.id.tv_chat_message_num);
            // Hidden once per holder; binding never shows them again, so recycled rows keep them
            // gone.
            view.findViewById(R.id.tv_message_id).setVisibility(View.GONE);
            view.findViewById(R.id.iv_message_disturbing).setVisibility(View.GONE);
        }

        private void setContent(final ChatMessageListBean mBean, final int position) {
            // The stored avatar value goes through createPhotoUrl before loading, with
            // icon_default_avatar passed as the fallback image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getAvatar()), civAvatar, m_Activity, R.mipmap.icon_default_avatar);
            tvMessageName.setText(mBean.getName());
            // Image messages show the fixed "[图片]" label instead of their content. Other types
            // show their text with emoji spans, or nothing when the text is empty.
            if (mBean.getMessage_type() == EMMessage.Type.IMAGE) {
                tvMessageContent.setText("[图片]");
            } else if (!StringUtils.isEmpty(mBean.getContent())) {
                tvMessageContent.setText(EaseSmileUtils.getSmiledText(m_Activity, mBean.getContent()), TextView.BufferType.SPANNABLE);
            } else {
                // Cleared explicitly so a recycled row does not keep an earlier conversation's
                // preview.
                tvMessageContent.setText("");
            }
            // The time is treated as epoch milliseconds; 0 or a negative value leaves the field
            // blank.
            tvMessageTime.setText(mBean.getTime() > 0 ? DateUtils.dateToString(new Date(mBean.getTime()), "yyyy-MM-dd HH:mm:ss") : "");
            // The count is written even when it is 0; visibility alone decides whether the badge
            // shows. For example, 3 shows "3" and 0 hides it.
            tvChatMessageNum.setText("" + mBean.getMessage_num());
            tvChatMessageNum.setVisibility(mBean.getMessage_num() > 0 ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position reported is the one captured at this bind; taps before a
                    // listener is set do nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
