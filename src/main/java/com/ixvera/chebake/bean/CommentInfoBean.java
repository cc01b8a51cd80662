package com.ixvera.chebake.bean;

import java.util.List;

/**
 * One page of a video's comments with the total count (VIDEO_COMMENTARY_LIST).
 */
public class CommentInfoBean {

    /**
     * Holds only this page, so its size can be smaller than total.
     */
    private List<CommentBean> data;
    /**
     * Total counts all pages, so it can exceed data.size().
     */
    private int total;

    public List<CommentBean> getData() {
        return data;
    }

    public void setData(List<CommentBean> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
