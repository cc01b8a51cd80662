/*
 * Feeds the chat ListView from the conversation's messages. refresh swaps in the conversation's
 * current list and notifies the view. getView builds a new row for each position, asking the
 * custom provider first and otherwise choosing by createChatRow, then calls setUpView with the
 * fragment helper. The adapter is handed to each row, which reads the previous message through
 * getItem.
 */
package com.hyphenate.easeui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseChatEndConversation;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowGift;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowImage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowTime;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the message list. The custom provider picks first; otherwise gift messages get the gift
 * row, gift receipts the "claimed" row, group notices the notice row, pictures the picture row and
 * the rest the text row. A row is built for one message and direction, so rows are not reused.
 */
public class EaseMessageAdapter extends BaseAdapter {

    private final Activity activity;
    private final EMConversation conversation;
    private final EaseChatFragment.EaseChatFragmentHelper helper;
    private final EaseCustomChatRowProvider customChatRowProvider;
    /**
     * Empty until the first refresh, so getCount is 0 before then instead of failing.
     */
    private List<EMMessage> messages = new ArrayList<>();

    public EaseMessageAdapter(Activity activity, EMConversation conversation, EaseChatFragment.EaseChatFragmentHelper helper,
                              EaseCustomChatRowProvider customChatRowProvider) {
        this.activity = activity;
        this.conversation = conversation;
        this.helper = helper;
        this.customChatRowProvider = customChatRowProvider;
    }

    public void refresh() {
        // The list from getAllMessages replaces the old one rather than being merged, so new or
        // loaded messages appear only after another refresh.
        messages = conversation.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a message when messages are inserted
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        // convertView is ignored and each call builds a fresh row, since a row is bound to one
        // message when it is constructed. A null provider, or one returning null for this message,
        // falls through to the kit's rows.
        EaseChatRow row = customChatRowProvider == null ? null : customChatRowProvider.getCustomChatRow(message, position, this);
        if (row == null) {
            row = createChatRow(message, position);
        }
        // Every new row needs setUpView before it is shown; the helper passed on may be null.
        row.setUpView(helper);
        return row;
    }

    private EaseChatRow createChatRow(EMMessage message, int position) {
        // The checks run in order and the first match wins, so a picture message carrying gift
        // attributes still gets the picture row. Absent int attributes read as 0, so only an
        // explicit 1 selects the two gift rows.
        if (message.getType() == EMMessage.Type.IMAGE) {
            return new EaseChatRowImage(activity, message, position, this);
        } else if (message.getIntAttribute("cbk_send_gift", 0) == 1) {
            return new EaseChatRowGift(activity, message, position, this);
        } else if (message.getIntAttribute("cbk_receive_gift", 0) == 1) {
            return new EaseChatRowTime(activity, message, position, this);
        } else if (message.getStringAttribute("em_subject", "").length() > 0
                || message.getStringAttribute("em_red_recieve_nickname", "").length() > 0) {
            return new EaseChatEndConversation(activity, message, position, this);
        }
        return new EaseChatRowText(activity, message, position, this);
    }
}
