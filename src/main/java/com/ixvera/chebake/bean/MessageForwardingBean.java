package com.ixvera.chebake.bean;

/**
 * The friend a chat message is forwarded to.
 */
public class MessageForwardingBean {

    /**
     * Uses SingleBean, the same type that friend-list rows extend.
     */
    private SingleBean friend_info;

    public SingleBean getFriend_info() {
        return friend_info;
    }

    public void setFriend_info(SingleBean friend_info) {
        this.friend_info = friend_info;
    }
}
