/*
 * Represents a top-level comment row for a multi-type list adapter. getItemType always returns 1,
 * which separates these rows from CommentChildBean rows that return 2. The child list holds
 * replies, and the other fields are plain author and content values.
 */
package com.ixvera.chebake.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A top-level video comment with its replies; item type 1 in the comment list.
 */
public class CommentBean implements MultiItemEntity {

    private String avatar;
    /**
     * Returned as stored, with no copy; it may be null or empty when there are no replies.
     */
    private List<CommentChildBean> child;
    private String content;
    private String create_time;
    private int id;
    private String nickname;
    private int uid;

    /**
     * The constant ignores all field values, so every instance reports type 1 whether or not it
     * has replies. The adapter's layout for comments must be registered under the same number.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<CommentChildBean> getChild() {
        return child;
    }

    public void setChild(List<CommentChildBean> child) {
        this.child = child;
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

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
