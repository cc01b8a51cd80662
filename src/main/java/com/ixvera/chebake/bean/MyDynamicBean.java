package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of a user's own dynamic posts (DYNAMIC_LIST).
 */
public class MyDynamicBean {

    /**
     * Rows add nothing to BuckCircleBean.DataBean, so post code handles them alike.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One own post.
     */
    public static class DataBean extends BuckCircleBean.DataBean {
    }
}
