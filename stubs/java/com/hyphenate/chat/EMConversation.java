/*
 * Stand-in for the Hyphenate chat SDK's EMConversation (the served SDK does not load on this JVM
 * and needs its chat server). Only the members the app and its chat kit call.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat, oldest first, as the local store keeps them.
 */
public class EMConversation {

    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    /**
     * A copy, so callers may keep it while the conversation changes.
     */
    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    public void removeMessage(String msgId) {
        EMMessage message = getMessage(msgId);
        if (message != null) {
            messages.remove(message);
        }
    }

    EMMessage getMessage(String msgId) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    void appendMessage(EMMessage message) {
        messages.add(message);
    }
}
