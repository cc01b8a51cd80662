/*
 * Carries a page of the user's own videos as a list of DataBean rows, each a flat record of one
 * video with its author, counters, flags and location. Every accessor stores or returns its field
 * unchanged, with no checks and no derived values. Several numeric-looking values such as lat,
 * lng, distance and create_time are kept as text, so any arithmetic or ordering on them needs
 * parsing first.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of a user's own videos.
 */
public class MyVideoBean {

    /**
     * Stays null until set, so callers should check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One own video; check is its review state.
     */
    public static class DataBean {

        private String avatar;
        /**
         * Brand and series appear as two int ids, brand_id and series_id, next to the single text
         * field brand_series.
         */
        private int brand_id;
        private String brand_series;
        /**
         * An int whose values are not interpreted here; a row where it was never set reads 0.
         */
        private int check;
        /**
         * The three counters are ints, so a row without them reads 0 rather than null.
         */
        private int collect_number;
        private int comment_number;
        private String create_time;
        /**
         * Distance is text, not a number, so comparing rows by it needs parsing.
         */
        private String distance;
        /**
         * file_name, image_url and video_url are separate strings; nothing in this class links
         * them.
         */
        private String file_name;
        private int heart_number;
        /**
         * The video's own int id, separate from user_id.
         */
        private int id;
        private String image_url;
        /**
         * is_collect and is_heart are int flags that sit beside collect_number and heart_number;
         * setting one does not update the other, so callers must keep them in step.
         */
        private int is_collect;
        private int is_heart;
        /**
         * Coordinates are strings; convert them before any distance math.
         */
        private String lat;
        private String lng;
        private int series_id;
        /**
         * user_id identifies the author as an int, with avatar and user_nickname as the shown
         * details.
         */
        private int user_id;
        private String user_nickname;
        private String video_url;
        /**
         * An int; a row where it was never set reads 0.
         */
        private int vip;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_series() {
            return brand_series;
        }

        public void setBrand_series(String brand_series) {
            this.brand_series = brand_series;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public int getCollect_number() {
            return collect_number;
        }

        public void setCollect_number(int collect_number) {
            this.collect_number = collect_number;
        }

        public int getComment_number() {
            return comment_number;
        }

        public void setComment_number(int comment_number) {
            this.comment_number = comment_number;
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

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public int getHeart_number() {
            return heart_number;
        }

        public void setHeart_number(int heart_number) {
            this.heart_number = heart_number;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_heart() {
            return is_heart;
        }

        public void setIs_heart(int is_heart) {
            this.is_heart = is_heart;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public int getSeries_id() {
            return series_id;
        }

        public void setSeries_id(int series_id) {
            this.series_id = series_id;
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

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
