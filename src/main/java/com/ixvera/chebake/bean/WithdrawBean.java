/*
 * Carries the figures for a withdrawal screen: the total and withdrawable virtual money, the money
 * amount, the minimum withdrawal amount, an explanatory text, and whether WeChat and Alipay
 * accounts are bound.
 */
package com.ixvera.chebake.bean;

public class WithdrawBean {

    /**
     * total_virtual_money : 0.00
     * withdraw_virtual_money : 0
     * withdraw_money : 0.00
     * is_bind_wechat : 0
     * is_bind_ali : 0
     * min_withdraw_money : 1
     * withdraw_info : 提现说明
     */

    private String total_virtual_money;
    /**
     * Money values are kept as strings such as "0.00", so they must be parsed before any
     * arithmetic or comparison. Compared as strings, "10.00" sorts before "9.00", because the
     * comparison goes character by character rather than by number.
     */
    private String withdraw_virtual_money;
    private String withdraw_money;
    /**
     * The two binding flags are ints, so an absent flag reads 0, which is the same value as the
     * sample shown above.
     */
    private int is_bind_wechat;
    private int is_bind_ali;
    /**
     * The minimum comes in a different text form from the amounts, "1" rather than "1.00", so
     * matching strings exactly against the other money fields fails even when the values are
     * equal.
     */
    private String min_withdraw_money;
    private String withdraw_info;

    public int getIs_bind_wechat() {
        return is_bind_wechat;
    }

    public void setIs_bind_wechat(int is_bind_wechat) {
        this.is_bind_wechat = is_bind_wechat;
    }

    public int getIs_bind_ali() {
        return is_bind_ali;
    }

    public void setIs_bind_ali(int is_bind_ali) {
        this.is_bind_ali = is_bind_ali;
    }

    public String getMin_withdraw_money() {
        return min_withdraw_money;
    }

    public void setMin_withdraw_money(String min_withdraw_money) {
        this.min_withdraw_money = min_withdraw_money;
    }

    public String getWithdraw_info() {
        return withdraw_info;
    }

    public void setWithdraw_info(String withdraw_info) {
        this.withdraw_info = withdraw_info;
    }

    public String getTotal_virtual_money() {
        return total_virtual_money;
    }

    public void setTotal_virtual_money(String total_virtual_money) {
        this.total_virtual_money = total_virtual_money;
    }

    public String getWithdraw_virtual_money() {
        return withdraw_virtual_money;
    }

    public void setWithdraw_virtual_money(String withdraw_virtual_money) {
        this.withdraw_virtual_money = withdraw_virtual_money;
    }

    public String getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }
}
