package com.ixvera.chebake.bean;

/**
 * Answer of the follow toggle: follow is 1 when I now follow the user, 0 when not.
 */
public class FollowBean {

    /**
     * Reports the state after the toggle, not which action was taken.
     */
    private int follow;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
