/*
 * Holds one page of coin balance changes as a list of DataBean rows, each with the amount, the
 * creation time and a remark as plain text, filled through the setters and read back through the
 * getters.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of wallet records (RECORD).
 */
public class RecordBean {

    /**
     * Null until setData runs, so a reader has to handle a null list as well as an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One change of the coin balance.
     */
    public static class DataBean {

        /**
         * The amount stays text, so nothing is rounded here and any sign or decimals are kept as
         * received.
         */
        private String change_money;
        private String create_time;
        private String remark;

        public String getChange_money() {
            return change_money;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
