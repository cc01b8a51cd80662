/*
 * Stand-in for the Hyphenate chat SDK's EMContactManager (the served SDK does not load on this JVM
 * and needs its chat server). Only the members the app calls.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The contact blacklist, kept on the device.
 */
public class EMContactManager {

    private final Set<String> blackList = new LinkedHashSet<>();

    EMContactManager() {
    }

    /**
     * bothDirection only matters to the server.
     */
    public void addUserToBlackList(String username, boolean bothDirection) throws HyphenateException {
        // Never throws here, unlike the SDK's server call.
        blackList.add(username);
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        blackList.remove(username);
    }

    void clear() {
        blackList.clear();
    }
}
