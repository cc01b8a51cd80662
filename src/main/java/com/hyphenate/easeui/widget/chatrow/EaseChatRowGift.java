/*
 * Draws a gift chat row whose layout follows the message direction. Gift details and the order
 * number are read from ext attributes, and the gift icon is loaded. For either direction, an event
 * with code 281 carrying the content view, order number and user id is posted on the event bus,
 * and received rows also post code 280 when tapped. Status changes arrive through onViewUpdate,
 * which toggles the progress and status views. On success it registers an ack listener that
 * updates the read count.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.config.EventMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class EaseChatRowGift extends EaseChatRow {
    private TextView contentView;
    private RoundedImageView iv_userhead;
    private ImageView ivGift;
    private com.hyphenate.easeui.utils.EasePreferencesUtils mEasePreferencesUtils;


    public EaseChatRowGift(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        mEasePreferencesUtils = new EasePreferencesUtils(context);
    }

    @Override
    protected void onInflateView() {
        // Received messages use ease_row_received_gift and sent ones ease_row_sent_gift, so every
        // ID looked up below must exist in both layouts.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_gift : R.layout.ease_row_sent_gift, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        iv_userhead = (RoundedImageView) findViewById(R.id.iv_userhead);
        ivGift = (ImageView) findViewById(R.id.iv_gift);
    }

    @Override
    public void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        // Missing attributes come back as empty strings, so an absent icon or order number is
        // passed on as "" and never as null.
        String gift_name=message.getStringAttribute("em_gift_name","");
        String gift_icon=message.getStringAttribute("em_gift_icon","");
        String gift_id=message.getStringAttribute("em_gift_id","");
        String order_no=message.getStringAttribute("order_no","");
        String to_user_id = message.getStringAttribute("to_user_id", "");
        String user_id=message.getStringAttribute( "user_id", "");
        if (message.direct() == EMMessage.Direct.SEND) {
            // Posted each time a sent row is set up, so a subscriber can receive the same order
            // number more than once.
            EventBusUtils.post(new EventMessage<>(281,contentView,order_no,user_id));
            ImageUtils.getPic(gift_icon, ivGift,context);
        } else {
             //收到别人发来的
            ImageUtils.getPic(gift_icon, ivGift,context);
            EventBusUtils.post(new EventMessage<>(281,contentView,order_no,user_id));
            // Only received rows get a tap handler. It posts code 280 with the content view and
            // order number but without the user id.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBusUtils.post(new EventMessage<>(280,contentView,order_no));
                }
            });
        }
        Log.e("玫瑰聊天ext参数",message.ext()+"");
        if (message.direct() == EMMessage.Direct.SEND) {
            // Sent rows show the local user's stored head URL, with the default avatar as
            // placeholder while the image loads.
            Glide.with(activity).load(mEasePreferencesUtils.getChatHeadUrl()).apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)).into(iv_userhead);
        } else {
            if (message.getChatType()==EMMessage.ChatType.Chat){
                String head_url = mEasePreferencesUtils.getChatOppositeHeadUrl();
                Glide.with(activity).load(head_url).apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)).into(iv_userhead);
                // In one-to-one chats the stored opposite-party URL is tried first. When it is
                // empty, a second load of the message's avatar attribute into the same view takes
                // over the earlier request.
                if (StringUtils.isEmpty(head_url)){
                    String avatar = message.getStringAttribute("avatar", "");
                    Glide.with(activity).load(avatar).apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)).into(iv_userhead);
                }
            }else if (message.getChatType()==EMMessage.ChatType.GroupChat) {
                // Group messages carry the sender's nickname and avatar in their own ext, so the
                // stored URL is not used here. Other chat types leave the avatar untouched.
                String nickname = message.getStringAttribute("nickname", "");
                String avatar = message.getStringAttribute("avatar", "");
                usernickView.setText(nickname);
                Glide.with(activity).load(avatar).apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)).into(iv_userhead);
            }
        }

    }

    @Override
    protected void
    onViewUpdate(EMMessage msg) {
        // CREATE and INPROGRESS show the spinner, while SUCCESS and FAIL hide it. Only FAIL shows
        // the status view, and any other status changes nothing.
        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            default:
                break;
        }
    }

    /**
     * The reported list is reduced to its size, so three acking users display as a count of 3.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            onAckUserUpdate(userList.size());
        }
    };

    public void onAckUserUpdate(final int count) {
        if (ackedView != null) {
            // post queues the change on the view's UI thread, so onUpdate may be called from
            // another thread. Nothing happens when the layout has no acked view.
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ackedView.setVisibility(VISIBLE);
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
                }
            });
        }
    }

    private void onMessageCreate() {
        progressBar.setVisibility(View.VISIBLE);
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
    }

    private void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
        // The read count is shown only for ding messages and starts from the message's
        // groupAckCount; for example, 2 acks fill the group_ack_read_count string with 2.
        if (EaseDingMessageHelper.get().isDingMessage(message) && ackedView != null) {
            ackedView.setVisibility(View.VISIBLE);
            int ackCount = message.groupAckCount();
            ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackCount));
        }
        // Registered on every success, ding message or not, so later ack changes flow into
        // onAckUserUpdate.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    private void onMessageError() {
        progressBar.setVisibility(View.GONE);
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    private void onMessageInProgress() {
        progressBar.setVisibility(View.VISIBLE);
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
    }

}
