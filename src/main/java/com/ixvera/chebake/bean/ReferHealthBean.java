/*
 * Carries the chat partner from one screen to another. It implements Serializable so one instance
 * can travel as a single Intent or Bundle extra and be rebuilt with all seven text fields on the
 * other side.
 */
package com.ixvera.chebake.bean;

import java.io.Serializable;

/**
 * The chat partner (user or group) handed to the chat screen under "data_key".
 */
public class ReferHealthBean implements Serializable {

    /**
     * Every field is a String and null until set. Serialization keeps those nulls, so the
     * receiving screen sees the same missing values the sender had.
     */
    private String avatar;
    private String echat_id;
    private String nickname;
    private String patient_id;
    private String realname;
    private String group_id;
    private String id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEchat_id() {
        return echat_id;
    }

    public void setEchat_id(String echat_id) {
        this.echat_id = echat_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
