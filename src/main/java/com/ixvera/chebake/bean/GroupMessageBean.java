package com.ixvera.chebake.bean;

/**
 * A group member as the member list returns it; the id comes as text.
 */
public class GroupMessageBean {

    private String head_img;
    /**
     * The id is text here, unlike the int ids elsewhere; compare it with equals, not ==.
     */
    private String id;
    private String user_nickname;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
