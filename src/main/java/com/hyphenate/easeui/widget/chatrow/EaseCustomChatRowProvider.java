package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Lets the app show its own row for some messages.
 */
public interface EaseCustomChatRowProvider {

    /**
     * The app's row for this message, or null to leave it to the kit.
     */
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
