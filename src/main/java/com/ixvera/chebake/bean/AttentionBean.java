/*
 * Holds one page of follow relations as a list of rows. Each row is a mutable holder of two ids, a
 * nickname, an avatar URL, a creation time string and two integer flags. Nothing here computes or
 * validates a value, and each getter returns what its setter stored.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of the people I follow or my fans (ATTENTION_FAN_LIST).
 */
public class AttentionBean {

    /**
     * Null until setData is called, so a reader that calls getData first must handle null; an
     * empty list means a page with no rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One follow relation; is_follow and is_fan_follow are 0 or 1.
     */
    public static class DataBean {

        /**
         * The time stays text exactly as it was set; nothing here parses it or checks its format.
         */
        private String create_time;
        private int fans_id;
        private String head_img;
        /**
         * Kept as int flags, not booleans, and no setter checks its argument, so a value other
         * than 0 or 1 is stored unchanged.
         */
        private int is_fan_follow;
        private int is_follow;
        private int user_id;
        private String user_nickname;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getFans_id() {
            return fans_id;
        }

        public void setFans_id(int fans_id) {
            this.fans_id = fans_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getIs_fan_follow() {
            return is_fan_follow;
        }

        public void setIs_fan_follow(int is_fan_follow) {
            this.is_fan_follow = is_fan_follow;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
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
    }
}
