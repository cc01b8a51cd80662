/*
 * Mixes two shapes for per-sender data: aids and names are single strings that callers must split,
 * whereas gift_thumbs and head_imgs are lists. Nothing ties number to the list sizes, and the
 * accessors store each value unchanged.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * The roses waiting for me: senders' ids (CSV), avatars, gift pictures, names and the count.
 */
public class GiftPopBean {

    private String aids;
    private List<String> gift_thumbs;
    private List<String> head_imgs;
    private String names;
    /**
     * An int, so it reads 0 when the count was never set.
     */
    private int number;

    public String getAids() {
        return aids;
    }

    public void setAids(String aids) {
        this.aids = aids;
    }

    public List<String> getGift_thumbs() {
        return gift_thumbs;
    }

    public void setGift_thumbs(List<String> gift_thumbs) {
        this.gift_thumbs = gift_thumbs;
    }

    public List<String> getHead_imgs() {
        return head_imgs;
    }

    public void setHead_imgs(List<String> head_imgs) {
        this.head_imgs = head_imgs;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
