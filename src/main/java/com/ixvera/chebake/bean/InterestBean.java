package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of dynamic posts filtered by interest tags (BUCK_INTEREST_LIST).
 */
public class InterestBean {

    /**
     * Stays null when the page lacks data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A post with its author's tags (CSV).
     */
    public static class DataBean extends BuckCircleBean.DataBean {

        /**
         * Comma-separated text here, whereas ParticularsBean carries tags_name as a list; split it
         * first.
         */
        private String tags_name;

        public String getTags_name() {
            return tags_name;
        }

        public void setTags_name(String tags_name) {
            this.tags_name = tags_name;
        }
    }
}
