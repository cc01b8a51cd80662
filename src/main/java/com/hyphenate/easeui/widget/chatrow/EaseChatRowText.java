/*
 * Chat row for a text message. It picks the received or sent text layout by direction, finds the
 * content TextView, and sets it to the message text after passing it through
 * EaseSmileUtils.getSmiledText.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseSmileUtils;

/**
 * Row of a text message.
 */
public class EaseChatRowText extends EaseChatRow {

    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onSetUpView() {
        // The cast assumes this row is only built for text messages; any other body type throws
        // ClassCastException here.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        contentView.setText(EaseSmileUtils.getSmiledText(context, txtBody.getMessage()));
    }
}
