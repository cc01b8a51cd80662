package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of the dynamic posts I collected (COLLECTDYNAMIC).
 */
public class CollectDynamicBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A collected post: the post item plus the collection id and the author's vip flag.
     */
    public static class DataBean extends BuckCircleBean.DataBean {

        /**
         * collect_id is the collection entry's own number, separate from the inherited post id;
         * the two are not interchangeable.
         */
        private int collect_id;
        /**
         * An unset vip reads as 0.
         */
        private int vip;

        public int getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(int collect_id) {
            this.collect_id = collect_id;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
