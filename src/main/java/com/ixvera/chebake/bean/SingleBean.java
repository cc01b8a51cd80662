package com.ixvera.chebake.bean;

/**
 * A user as the lists and profile look-ups return it: id, avatar and nickname. Also the
 * {@code user_info}/{@code friend_info} object nested in gift records and forwarded messages.
 */
public class SingleBean {

    /**
     * An int, so a missing id reads as 0. SearchUserBean and UserinfoBean inherit these three
     * fields, so renaming one changes every answer they parse.
     */
    private int id;
    private String head_img;
    private String user_nickname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
