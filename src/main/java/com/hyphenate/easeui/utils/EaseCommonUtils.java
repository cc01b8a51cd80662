package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * Message helpers of the chat kit.
 */
public class EaseCommonUtils {

    /**
     * One-line summary of a message for conversation lists: the text of a text message, a bracketed
     * kind for the others.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        // The cast in the text case relies on the type being TXT. Types not listed give an empty
        // digest.
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            default:
                return "";
        }
    }
}
