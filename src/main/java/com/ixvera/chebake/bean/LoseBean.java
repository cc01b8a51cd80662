package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of the gifts returned (GIFT type 3).
 */
public class LoseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One returned gift, with the time it lapsed.
     */
    public static class DataBean extends UnclaimedBean.DataBean {

        /**
         * Text time added on top of the unclaimed-gift fields inherited from
         * UnclaimedBean.DataBean.
         */
        private String invalid_time;

        public String getInvalid_time() {
            return invalid_time;
        }

        public void setInvalid_time(String invalid_time) {
            this.invalid_time = invalid_time;
        }
    }
}
