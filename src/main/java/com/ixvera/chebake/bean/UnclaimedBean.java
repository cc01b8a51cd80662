/*
 * Holds one page of pending gift records. The nested DataBean is extended by SendOutBean.DataBean,
 * so sent gifts share this record shape. Each record nests the other party as a SingleBean in
 * user_info, bound together with the rest of the record.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of the gifts waiting for me (GIFT type 1). Its {@link DataBean} is the gift record that the
 * sent and returned lists share.
 */
public class UnclaimedBean {

    /**
     * Null until setData runs. A page without rows may leave it null, so readers check for null
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One gift record; last_time is the seconds left to claim it, user_info the other party.
     */
    public static class DataBean {

        private String create_time;
        private String gift_name;
        private int is_focus;
        /**
         * An int snapshot of the seconds left, which does not change after binding. A countdown
         * starts from this value, for example 90 shown as 1 min 30 s.
         */
        private int last_time;
        /**
         * number and status are primitive ints, so a missing value reads as 0.
         */
        private int number;
        private String order_no;
        private int status;
        private int user_id;
        /**
         * Null when the answer leaves it out, so reading getUser_info().getUser_nickname() needs a
         * null check first.
         */
        private SingleBean user_info;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        public int getLast_time() {
            return last_time;
        }

        public void setLast_time(int last_time) {
            this.last_time = last_time;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public SingleBean getUser_info() {
            return user_info;
        }

        public void setUser_info(SingleBean user_info) {
            this.user_info = user_info;
        }
    }
}
