/*
 * Holds one member label choice: its display text, its id and the owning user's id.
 */
package com.ixvera.chebake.bean;

/**
 * A member label choice (VIP_LABEL); tag_id comes as text.
 */
public class VipLabelBean {

    private String tag;
    /**
     * Kept as text, unlike user_id, so comparing it with an int id needs a parse or a string
     * conversion.
     */
    private String tag_id;
    private int user_id;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
