/*
 * Carries one page of dynamic posts as a list of post rows. Each row is a mutable holder of the
 * author's id, nickname, avatar and sex, the post text, car info and picture URLs, and the like,
 * comment and collect counters and flags. CollectDynamicBean.DataBean extends this row, so
 * renaming or removing a field or accessor here also changes that subclass. No method computes or
 * validates anything.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of dynamic posts (BUCK_CIRCLE_LIST). Its {@link DataBean} is the post item that the interest,
 * my-dynamic and collected-dynamic lists share.
 */
public class BuckCircleBean {

    /**
     * Stays null until setData is called; an empty list is a page with no posts.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One dynamic post; images_url holds the picture URLs, is_zan and is_collect are 0 or 1.
     */
    public static class DataBean {

        private String car_info;
        /**
         * A plain count set from outside; nothing here keeps it in step with any list of comments.
         */
        private int comment_count;
        private String content;
        private String create_time;
        /**
         * Distance is held as text and stored as is; nothing here converts it to a number or unit.
         */
        private String distance;
        private String head_img;
        private int id;
        /**
         * The list reference is stored and returned as given, so a change made through the list
         * from getImages_url shows up in this row. It is null when no pictures were set.
         */
        private List<String> images_url;
        private int is_collect;
        private int is_zan;
        /**
         * Stored as a bare int; nothing here maps values to meanings or limits the range.
         */
        private int sex;
        private int user_id;
        private String user_nickname;
        /**
         * Counters are independent ints, and setIs_zan does not touch zan_count. A like toggled
         * locally therefore needs both fields updated together.
         */
        private int zan_count;

        public String getCar_info() {
            return car_info;
        }

        public void setCar_info(String car_info) {
            this.car_info = car_info;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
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

        public List<String> getImages_url() {
            return images_url;
        }

        public void setImages_url(List<String> images_url) {
            this.images_url = images_url;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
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

        public int getZan_count() {
            return zan_count;
        }

        public void setZan_count(int zan_count) {
            this.zan_count = zan_count;
        }
    }
}
