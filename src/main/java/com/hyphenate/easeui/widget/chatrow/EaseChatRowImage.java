/*
 * Chat row for an image message. It inflates the received or sent picture layout by the message's
 * direction, finds its ImageView, and has Glide load the picture. A received picture loads from
 * its local file when that file exists, otherwise from its remote URL; a sent one always uses the
 * local path.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import java.io.File;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * Row of a picture message, showing the picture from where it was sent.
 */
public class EaseChatRowImage extends EaseChatRow {

    private ImageView imageView;

    public EaseChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_picture : R.layout.ease_row_sent_picture, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = findViewById(R.id.image);
    }

    @Override
    protected void onSetUpView() {
        EMImageMessageBody imageBody = (EMImageMessageBody) message.getBody();
        String url = imageBody.getLocalUrl();
        // Only received rows fall back, and only when the local path is null or names no existing
        // file.
        if (message.direct() == EMMessage.Direct.RECEIVE && (url == null || !new File(url).exists())) {
            url = imageBody.getRemoteUrl();
        }
        Glide.with(activity).load(url).into(imageView);
    }
}
