/*
 * Carries one page of received comments as a list of rows. Each row holds the commenter's id,
 * nickname and avatar, the comment text and time, an image URL, a type code and a video id. The
 * row type is plain accessors with no derived values.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of the comments I received (DISCUSS). Its {@link DataBean} is also the liked-item row.
 */
public class DiscussBean {

    /**
     * Null until setData is called; an empty list means a page with no rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One received comment; type 1 is on a video, 2 on a dynamic post.
     */
    public static class DataBean {

        private String content;
        private String create_time;
        private String head_img;
        private int id;
        /**
         * A single image URL as text, unlike BuckCircleBean's list of picture URLs.
         */
        private String img_url;
        /**
         * Stored as a bare int, and no setter rejects other values, so a code outside 1 and 2
         * reaches readers unchanged.
         */
        private int type;
        private int user_id;
        private String user_nickname;
        /**
         * Kept whatever type says; nothing here clears or checks it when type marks a dynamic
         * post.
         */
        private int video_id;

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

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public int getVideo_id() {
            return video_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }
    }
}
