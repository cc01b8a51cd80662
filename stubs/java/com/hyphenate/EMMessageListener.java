/*
 * Stand-in for the Hyphenate chat SDK's com.hyphenate.EMMessageListener (the served SDK does not
 * load on this JVM and needs its chat server). Only the members the app calls.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Events pushed by the chat server. The server is not rebuilt, so the stand-in never calls them.
 */
public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
