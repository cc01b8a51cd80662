/*
 * A two-field holder for a user_virtual_money amount and an order_no. Both are kept as strings, so
 * the amount keeps the exact text it arrived with, and both are null until set.
 */
package com.ixvera.chebake.bean;

public class GiftBean {

    private String user_virtual_money;
    private String order_no;

    public String getUser_virtual_money() {
        return user_virtual_money;
    }

    public void setUser_virtual_money(String user_virtual_money) {
        this.user_virtual_money = user_virtual_money;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
