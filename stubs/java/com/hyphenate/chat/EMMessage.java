/*
 * Stand-in for the Hyphenate chat SDK's EMMessage (the served SDK does not load on this JVM and
 * needs its chat server). Only the members the app and its chat kit call.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A chat message as the local store keeps it. Messages are only created here for sending, so they
 * come from the current user; received messages would come from the server, which is not rebuilt.
 */
public class EMMessage {

    public enum Direct { SEND, RECEIVE }

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    private final String msgId = String.valueOf(NEXT_ID.incrementAndGet());
    private final long msgTime = System.currentTimeMillis();
    private final Type type;
    private final EMMessageBody body;
    private final Direct direct = Direct.SEND;
    private final String from;
    private final String to;
    private final Map<String, Object> ext = new HashMap<>();
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private boolean unread;
    private EMCallBack messageStatusCallback;

    private EMMessage(Type type, EMMessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.from = EMClient.getInstance().getCurrentUser();
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    /**
     * The picture is kept where it is; the flag (send the original size) only matters to the server.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        return new EMMessage(Type.IMAGE, new EMImageMessageBody(filePath), username);
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    /**
     * The other side of the chat.
     */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    /**
     * Sent messages and group messages belong to the conversation of their receiver.
     */
    public String conversationId() {
        return direct == Direct.SEND || chatType != ChatType.Chat ? to : from;
    }

    public Direct direct() {
        return direct;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public void setAttribute(String attribute, String value) {
        ext.put(attribute, value);
    }

    public void setAttribute(String attribute, int value) {
        ext.put(attribute, value);
    }

    /**
     * The attribute as text, whatever type it was set with; defaultValue when it is absent.
     */
    public String getStringAttribute(String attribute, String defaultValue) {
        Object value = ext.get(attribute);
        return value == null ? defaultValue : value.toString();
    }

    public int getIntAttribute(String attribute, int defaultValue) {
        Object value = ext.get(attribute);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /**
     * Read acknowledgements of group members come from the server; none arrive here.
     */
    public int groupAckCount() {
        return 0;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }
}
