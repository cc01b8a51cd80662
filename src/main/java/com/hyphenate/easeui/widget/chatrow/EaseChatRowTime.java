/*
 * Shows a fixed gift-claimed notice instead of the message body. Sent rows read that the gift has
 * been claimed, and received rows that the gift the user gave has been claimed. The layout follows
 * message direction, and status handling mirrors the gift row. onViewUpdate maps the message
 * status to the spinner and status view, and a successful send registers an ack listener that
 * refreshes the read count on the UI thread.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;

public class EaseChatRowTime extends EaseChatRow {
    private TextView contentView;
    private ImageView ivGift;
    private com.hyphenate.easeui.utils.EasePreferencesUtils mEasePreferencesUtils;


    public EaseChatRowTime(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        mEasePreferencesUtils = new EasePreferencesUtils(context);
    }

    @Override
    protected void onInflateView() {
        // Received messages inflate ease_row_received_time and sent ones ease_row_sent_time, so
        // the IDs looked up below must exist in both.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_time : R.layout.ease_row_sent_time, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        ivGift = (ImageView) findViewById(R.id.iv_gift);
    }

    @Override
    public void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        // The shown text depends only on direction; nothing from the message body or ext
        // attributes reaches the view.
        if (message.direct() == EMMessage.Direct.SEND) {
            contentView.setText("礼物已领取");
        } else {
            contentView.setText("您赠送的礼物已被领取");
        }
        Log.e("领取聊天ext参数",message.ext()+"");

    }

    @Override
    protected void
    onViewUpdate(EMMessage msg) {
        // CREATE and INPROGRESS show the spinner without the status view. FAIL hides the spinner
        // and shows the status view, SUCCESS hides both, and other statuses are ignored.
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

    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            // Only the number of acking users is passed on; for example, a list of five users
            // displays 5.
            onAckUserUpdate(userList.size());
        }
    };

    public void onAckUserUpdate(final int count) {
        if (ackedView != null) {
            // post moves the visibility and text change onto the view's UI thread. Rows whose
            // layout has no acked view skip the update entirely.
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
        // Only ding messages show a read count, seeded from groupAckCount before any listener
        // update arrives.
        if (EaseDingMessageHelper.get().isDingMessage(message) && ackedView != null) {
            ackedView.setVisibility(View.VISIBLE);
            int ackCount = message.groupAckCount();
            ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackCount));
        }
        // The listener is attached on every successful send, so later ack updates reach
        // onAckUserUpdate even if the count was not shown above.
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
