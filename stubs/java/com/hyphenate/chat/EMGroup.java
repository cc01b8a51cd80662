/*
 * Stand-in for the Hyphenate chat SDK's EMGroup (the served SDK does not load on this JVM and needs
 * its chat server). Only the members the app calls.
 */
package com.hyphenate.chat;

/**
 * A chat group known on this device.
 */
public class EMGroup {

    private final String groupId;

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Group names are kept by the chat server, which is not rebuilt; the group id stands for it.
     */
    public String getGroupName() {
        return groupId;
    }
}
