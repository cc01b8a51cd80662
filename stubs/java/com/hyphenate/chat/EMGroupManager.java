/*
 * Stand-in for the Hyphenate chat SDK's EMGroupManager (the served SDK does not load on this JVM
 * and needs its chat server). Only the members the app calls.
 */
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The groups joined on this device: a group is joined by sending a message into it.
 */
public class EMGroupManager {

    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager() {
    }

    /**
     * The joined group with this id, or null.
     */
    public EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    void addGroup(String groupId) {
        if (!groups.containsKey(groupId)) {
            groups.put(groupId, new EMGroup(groupId));
        }
    }

    void clear() {
        groups.clear();
    }
}
