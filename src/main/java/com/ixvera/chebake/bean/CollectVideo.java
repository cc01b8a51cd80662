/*
 * Holds one page of collected videos as a list of rows. Each row carries a user id, nickname,
 * avatar and vip flag, and the car brand and series as text. It also holds the video's id, file
 * name, image and video URLs, and its play, like, comment, collect and share counters. Flags
 * record liked, followed and collected states. The class only stores and returns these values; it
 * keeps no totals and checks nothing.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of the videos I collected (COLLECT_VIDEO_LIST).
 */
public class CollectVideo {

    /**
     * Null until setData is called; an empty list means a page with no videos.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One collected video; is_collect comes as text ("0"/"1").
     */
    public static class DataBean {

        private String avatar;
        /**
         * Brand and series are plain strings here, with no link to BrandBean's numeric brand_id.
         */
        private String brand;
        private int collect_number;
        private int comment_number;
        private String create_time;
        private String distance;
        /**
         * file_name, image_url and video_url are independent strings; nothing here derives one
         * from another.
         */
        private String file_name;
        private int heart_number;
        private String image_url;
        /**
         * Unlike is_focus and is_heart, this flag is a String, so a test must compare text with
         * equals rather than ints. The value is null if it was never set.
         */
        private String is_collect;
        /**
         * Int flags stored unchanged; no setter limits them to 0 or 1.
         */
        private int is_focus;
        private int is_heart;
        private String nickname;
        /**
         * Counters are independent ints. Changing a flag such as is_heart does not update
         * heart_number, so both must change when a toggle is applied locally.
         */
        private int play_num;
        /**
         * Stored as an int with no meaning assigned in this class.
         */
        private int public_status;
        private String series;
        private int share_number;
        private int user_id;
        private int video_id;
        private String video_url;
        /**
         * Int flag stored as given, with no range check.
         */
        private int vip;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        public int getIs_heart() {
            return is_heart;
        }

        public void setIs_heart(int is_heart) {
            this.is_heart = is_heart;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getPlay_num() {
            return play_num;
        }

        public void setPlay_num(int play_num) {
            this.play_num = play_num;
        }

        public int getPublic_status() {
            return public_status;
        }

        public void setPublic_status(int public_status) {
            this.public_status = public_status;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public int getShare_number() {
            return share_number;
        }

        public void setShare_number(int share_number) {
            this.share_number = share_number;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getVideo_id() {
            return video_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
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
