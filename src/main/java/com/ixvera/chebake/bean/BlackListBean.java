package com.ixvera.chebake.bean;

/**
 * Blacklist page; only its rows are used.
 */
public class BlackListBean {

    /**
     * One blocked user.
     */
    public static class DataBean extends SingleBean {
    }
}
