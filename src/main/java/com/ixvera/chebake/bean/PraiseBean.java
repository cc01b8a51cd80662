package com.ixvera.chebake.bean;

/**
 * Likes I received; only its rows are used.
 */
public class PraiseBean {

    /**
     * One received like, shaped as a received comment.
     */
    public static class DataBean extends DiscussBean.DataBean {
    }
}
