package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of the gifts I sent (GIFT type 2).
 */
public class SendOutBean {

    /**
     * Rows reuse the gift record of UnclaimedBean; null when the answer has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One sent gift.
     */
    public static class DataBean extends UnclaimedBean.DataBean {
    }
}
