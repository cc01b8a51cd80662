/*
 * Holds the display fields of one conversation-list row: avatar, name, last content, message type
 * and time, unread count and ids. It also keeps the chat conversation object the row was built
 * from. Every field is set from outside through setters.
 */
package com.ixvera.chebake.bean;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

/**
 * One row of the conversation list, filled from a chat conversation and the server's group or user info.
 */
public class ChatMessageListBean {

    private String avatar;
    /**
     * Chat type is a bare int; nothing here limits it to particular values.
     */
    private int chat_type;
    private String content;
    private String group_id;
    private String id;
    private int message_num;
    /**
     * Uses the chat SDK's message type enum, so this bean depends on that library's
     * EMMessage.Type.
     */
    private EMMessage.Type message_type;
    private String name;
    /**
     * Stored as a long with no unit or range check.
     */
    private long time;
    /**
     * Write-only in this class: setConversation stores the reference and no accessor here reads it
     * back.
     */
    private EMConversation conversation;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMessage_num() {
        return message_num;
    }

    public void setMessage_num(int message_num) {
        this.message_num = message_num;
    }

    public EMMessage.Type getMessage_type() {
        return message_type;
    }

    public void setMessage_type(EMMessage.Type message_type) {
        this.message_type = message_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setConversation(EMConversation conversation) {
        this.conversation = conversation;
    }
}
