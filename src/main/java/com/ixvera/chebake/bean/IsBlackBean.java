package com.ixvera.chebake.bean;

/**
 * Blacklist flag. The field defaults to 0 when absent, which reads as not blacklisted.
 */
public class IsBlackBean {
    /**
     * 是否是黑名单 1是 0否
     */
    private int is_black;

    /**
     * 是否是黑名单 1是 0否
     */
    public int getIs_black() {
        return is_black;
    }

    /**
     * 是否是黑名单 1是 0否
     */
    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }
}
