/*
 * Groups the gift catalogue into two lists, roses and other gifts, and both hold entries of the
 * RoseBean shape because OtherGiftsBean adds no fields. Either list stays null until its setter is
 * called, so readers must check before iterating.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * The gifts on offer: roses and the other gifts (GIFT_LIST).
 */
public class GiftListBean {

    /**
     * Typed with the subclass, so the two lists stay distinct types even though their entries
     * carry identical fields.
     */
    private List<OtherGiftsBean> other_gifts;
    private List<RoseBean> rose;

    public List<OtherGiftsBean> getOther_gifts() {
        return other_gifts;
    }

    public void setOther_gifts(List<OtherGiftsBean> other_gifts) {
        this.other_gifts = other_gifts;
    }

    public List<RoseBean> getRose() {
        return rose;
    }

    public void setRose(List<RoseBean> rose) {
        this.rose = rose;
    }

    /**
     * One gift; money is its price in in-app coins.
     */
    public static class RoseBean {

        private String icon;
        private int id;
        /**
         * The price is held as text, so sorting or summing prices needs parsing first.
         */
        private String money;
        private String name;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One gift other than the rose.
     */
    public static class OtherGiftsBean extends RoseBean {
    }
}
