/*
 * Stand-in for the Hyphenate chat SDK's EMTextMessageBody (the served SDK does not load on this
 * JVM and needs its chat server).
 */
package com.hyphenate.chat;

/**
 * Text of a text message.
 */
public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
