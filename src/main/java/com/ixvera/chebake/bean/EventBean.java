/*
 * Holds one page of events as a list of rows. Each row carries a title, image, address name and
 * detail, entry condition, end time, a group's numeric and chat ids, a join flag, a remaining
 * count and a status code. The row implements Serializable, so a whole row can go into an Intent
 * extra and be read back on another screen. No member computes or checks anything.
 */
package com.ixvera.chebake.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of events (BUCK_EVENT_LIST, MY_EVENT).
 */
public class EventBean {

    /**
     * Null until setData is called. The outer class is not Serializable, so rows can be passed as
     * extras but the page itself cannot.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One event; travels to the event detail screen in an Intent.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field of the row is a String or an int, which lets Java serialization write it. A
         * field of a non-serializable type would make writing the row fail with
         * NotSerializableException.
         */
        private String address_detail;
        private String address_name;
        private String condition;
        /**
         * End time is text and never parsed here, so any ordering or expiry check has to parse it
         * first.
         */
        private String end_time;
        /**
         * group_id is numeric while group_im_id is text; each is stored on its own and nothing
         * ties one to the other.
         */
        private int group_id;
        private String group_im_id;
        private String img;
        /**
         * Int flag stored unchanged; no setter limits it to 0 or 1.
         */
        private int is_join;
        /**
         * Stored as given; nothing here decrements it when is_join changes or stops it from going
         * negative.
         */
        private int last_num;
        /**
         * A bare int with no meaning attached in this class.
         */
        private int status;
        private String title;

        public String getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getGroup_im_id() {
            return group_im_id;
        }

        public void setGroup_im_id(String group_im_id) {
            this.group_im_id = group_im_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIs_join() {
            return is_join;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public int getLast_num() {
            return last_num;
        }

        public void setLast_num(int last_num) {
            this.last_num = last_num;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
