package com.hyphenate.easeui;

/**
 * Constants of the chat kit: chat types and the argument keys of EaseChatFragment.
 */
public class EaseConstant {

    /**
     * Stored under EXTRA_CHAT_TYPE. A missing value means single chat, and so does any other
     * number.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    /** Fragment argument: the chat id of the other side (user or group). */
    public static final String EXTRA_USER_ID = "userId";
    /** Fragment argument: one of the CHATTYPE_ values. */
    public static final String EXTRA_CHAT_TYPE = "chatType";
}
