package com.ixvera.chebake.bean;

/**
 * A recharge choice: the price and the coins it buys.
 */
public class RechargeMoneyBean {

    /**
     * Both amounts are text; parse them before any arithmetic or comparison.
     */
    private String add_money;
    private String money;

    public String getAdd_money() {
        return add_money;
    }

    public void setAdd_money(String add_money) {
        this.add_money = add_money;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
