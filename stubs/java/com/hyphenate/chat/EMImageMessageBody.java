/*
 * Stand-in for the Hyphenate chat SDK's EMImageMessageBody (the served SDK does not load on this
 * JVM and needs its chat server).
 */
package com.hyphenate.chat;

/**
 * Picture of an image message: the local path or content URI it was sent from.
 */
public class EMImageMessageBody extends EMMessageBody {

    private final String localUrl;

    public EMImageMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /**
     * Where the chat server keeps the picture; there is no chat server here, so none.
     */
    public String getRemoteUrl() {
        return null;
    }

    @Override
    public String toString() {
        return "image:" + localUrl;
    }
}
