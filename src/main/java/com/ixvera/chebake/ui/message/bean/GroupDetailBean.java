/*
 * Plain holder of one group's settings, with getters and setters and no logic. The two flags stay
 * raw ints, so callers compare them with the on value themselves.
 */
package com.ixvera.chebake.ui.message.bean;

/**
 * A chat group's settings; is_top and is_disturb are 20 when on.
 */
public class GroupDetailBean {

    /**
     * As an int field, the creator id stays 0 until something sets it.
     */
    private int create_user_id;
    private int is_disturb;
    private int is_top;
    private int member_count;
    private String name;

    public int getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(int create_user_id) {
        this.create_user_id = create_user_id;
    }

    public int getIs_disturb() {
        return is_disturb;
    }

    public void setIs_disturb(int is_disturb) {
        this.is_disturb = is_disturb;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
