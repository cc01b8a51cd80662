/*
 * Stand-in for the Hyphenate chat SDK's EMClient (the served SDK does not load on this JVM and
 * needs its chat server). The chat server is not rebuilt: conversations, groups and the blacklist
 * are kept in memory on the device, as the SDK's local store would keep them.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * Entry of the chat client: the signed-in chat user and the managers of the local store.
 */
public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    /**
     * Signs the user in; there is no server to check the password, so it always succeeds. Another
     * user's local store is not theirs: it is dropped.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (!username.equals(currentUser)) {
            logout(false);
        }
        currentUser = username;
        // onSuccess runs before login returns, on the caller's thread; the SDK answers later, from
        // its own.
        callback.onSuccess();
    }

    /**
     * Signs the user out and drops their local store. unbindToken only matters to push.
     */
    public void logout(boolean unbindToken) {
        currentUser = null;
        chatManager.clear();
        groupManager.clear();
        contactManager.clear();
    }

    public String getCurrentUser() {
        return currentUser;
    }
}
