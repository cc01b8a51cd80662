/*
 * Stand-in for the Hyphenate chat SDK's EMChatManager (the served SDK does not load on this JVM and
 * needs its chat server). Only the members the app and its chat kit call.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The local message store, kept in memory for the life of the process: sending adds the message to
 * its conversation and reports success, and every read shows what was sent.
 */
public class EMChatManager {

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager() {
    }

    /**
     * Listeners hear of messages pushed by the chat server. That server is not rebuilt, so no
     * message ever arrives and the listener is not kept.
     */
    public void addMessageListener(EMMessageListener listener) {
    }

    public void sendMessage(EMMessage message) {
        EMConversation.EMConversationType type = EMConversation.EMConversationType.valueOf(message.getChatType().name());
        getConversation(message.conversationId(), type, true).appendMessage(message);
        if (type == EMConversation.EMConversationType.GroupChat) {
            EMClient.getInstance().groupManager().addGroup(message.conversationId());
        }
        // Success is set and onSuccess runs before sendMessage returns, on the caller's thread;
        // the SDK sends in the background and reports later.
        message.setStatus(EMMessage.Status.SUCCESS);
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * The conversations that hold messages (an opened chat with nothing sent is not listed), by id.
     */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> result = new LinkedHashMap<>();
        for (EMConversation conversation : conversations.values()) {
            if (conversation.getLastMessage() != null) {
                result.put(conversation.conversationId(), conversation);
            }
        }
        return result;
    }

    public List<EMConversation> getConversationsByType(EMConversation.EMConversationType type) {
        List<EMConversation> result = new ArrayList<>();
        for (EMConversation conversation : getAllConversations().values()) {
            if (conversation.getType() == type) {
                result.add(conversation);
            }
        }
        return result;
    }

    /**
     * The conversation with this id, or null when there is none.
     */
    public EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /**
     * The stored message with this id, in any conversation, or null.
     */
    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    void clear() {
        conversations.clear();
    }
}
