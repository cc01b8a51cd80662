/*
 * Carries a page of nearby riders as a list of DataBean rows, each a flat record of one user with
 * profile details, online state and the pictures of a recent post held in a nested DynamicBean.
 * All accessors store and return values unchanged. Reaching a picture means calling getData, then
 * getDynamic, then getImgs, and each step may return null when it was never set.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of nearby riders (BUCK_CIRCLE_RIDERS).
 */
public class NearByBean {

    /**
     * Null until set, so an empty page and a page that was never filled differ.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One rider; tags_name is a CSV, dynamic holds the pictures of the latest post.
     */
    public static class DataBean {

        /**
         * Age is an int here, so a rider whose age was never set reads 0.
         */
        private int age;
        private String autograph;
        private String constellation_name;
        /**
         * Distance is text, so ordering riders by it needs parsing.
         */
        private String distance;
        private DynamicBean dynamic;
        private String head_img;
        /**
         * is_online and sex are ints whose values are not decoded here; rows where they were never
         * set read 0.
         */
        private int is_online;
        private int sex;
        /**
         * A single string, unlike the list form ParticularsBean uses for the same name, so it must
         * be split before use.
         */
        private String tags_name;
        private int user_id;
        private String user_nickname;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getAutograph() {
            return autograph;
        }

        public void setAutograph(String autograph) {
            this.autograph = autograph;
        }

        public String getConstellation_name() {
            return constellation_name;
        }

        public void setConstellation_name(String constellation_name) {
            this.constellation_name = constellation_name;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public DynamicBean getDynamic() {
            return dynamic;
        }

        public void setDynamic(DynamicBean dynamic) {
            this.dynamic = dynamic;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getIs_online() {
            return is_online;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getTags_name() {
            return tags_name;
        }

        public void setTags_name(String tags_name) {
            this.tags_name = tags_name;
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

        /**
         * Pictures of a rider's latest post.
         */
        public static class DynamicBean {

            /**
             * Holds the pictures as a plain list of strings; it stays null when no list was set.
             */
            private List<String> imgs;

            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }
        }
    }
}
