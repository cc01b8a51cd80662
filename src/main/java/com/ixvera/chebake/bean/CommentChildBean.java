/*
 * Represents a reply row for a multi-type list adapter. getItemType always returns 2, setting it
 * apart from CommentBean rows of type 1. Besides author and content fields, it records parent_id
 * and the nickname of the user replied to.
 */
package com.ixvera.chebake.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A reply to a video comment; item type 2 in the comment list.
 */
public class CommentChildBean implements MultiItemEntity {

    private String avatar;
    private String content;
    private String create_time;
    private int id;
    private String nickname;
    /**
     * An int reference stored as given; nothing here checks it against any CommentBean id.
     */
    private int parent_id;
    /**
     * Null when unset; the class supplies no fallback text.
     */
    private String to_user_nickname;
    private int uid;

    /**
     * Constant 2 regardless of content. If it ever equalled CommentBean's 1, the adapter could not
     * tell the two row kinds apart.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getTo_user_nickname() {
        return to_user_nickname;
    }

    public void setTo_user_nickname(String to_user_nickname) {
        this.to_user_nickname = to_user_nickname;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
