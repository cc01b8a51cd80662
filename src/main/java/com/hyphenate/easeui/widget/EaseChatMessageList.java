package com.hyphenate.easeui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * Message list of the chat screen: one row per message of the conversation, oldest at the top.
 */
public class EaseChatMessageList extends ListView {

    private EaseMessageAdapter messageAdapter;

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the conversation; clicks on rows go to the helper, and customChatRowProvider (may be
     * null) picks rows before the kit's own.
     */
    public void init(Activity activity, EMConversation conversation, EaseChatFragment.EaseChatFragmentHelper helper,
                     EaseCustomChatRowProvider customChatRowProvider) {
        // Must run before refresh or refreshSelectLast, which use this adapter without a null
        // check.
        messageAdapter = new EaseMessageAdapter(activity, conversation, helper, customChatRowProvider);
        setAdapter(messageAdapter);
        // Opens the list on the newest message.
        refreshSelectLast();
    }

    /**
     * Reloads the messages of the conversation.
     */
    public void refresh() {
        messageAdapter.refresh();
    }

    /**
     * Reloads the messages and scrolls to the newest.
     */
    public void refreshSelectLast() {
        messageAdapter.refresh();
        // The last index is the newest message; for example, 10 messages select index 9.
        setSelection(messageAdapter.getCount() - 1);
    }
}
