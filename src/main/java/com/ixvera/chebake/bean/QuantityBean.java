/*
 * Plain counters for a user's social profile, each read and written through its own getter and
 * setter.
 */
package com.ixvera.chebake.bean;

public class QuantityBean {

    /**
     * fans_number : 粉丝数
     * attention_number : 关注数
     * friend_number : 好友数
     * un_read_number : 未读消息数
     * like_numbers : 被点赞数量
     */

    private int friend_number;
    /**
     * All counters are primitive ints, so a count that was never set reads 0 and cannot be told
     * apart from a real zero.
     */
    private int attention_number;
    private int fans_number;
    private int un_read_number;
    private int like_numbers;

    /**
     * This unread count for applications is not listed in the key notes above and is stored
     * separately from un_read_number, so the two are never summed here.
     */
    private int application_unread_number;

    public int getFriend_number() {
        return friend_number;
    }

    public void setFriend_number(int friend_number) {
        this.friend_number = friend_number;
    }

    public int getAttention_number() {
        return attention_number;
    }

    public void setAttention_number(int attention_number) {
        this.attention_number = attention_number;
    }

    public int getFans_number() {
        return fans_number;
    }

    public void setFans_number(int fans_number) {
        this.fans_number = fans_number;
    }

    public int getUn_read_number() {
        return un_read_number;
    }

    public void setUn_read_number(int un_read_number) {
        this.un_read_number = un_read_number;
    }

    public int getLike_numbers() {
        return like_numbers;
    }

    public void setLike_numbers(int like_numbers) {
        this.like_numbers = like_numbers;
    }

    public int getApplication_unread_number() {
        return application_unread_number;
    }

    public void setApplication_unread_number(int application_unread_number) {
        this.application_unread_number = application_unread_number;
    }
}
