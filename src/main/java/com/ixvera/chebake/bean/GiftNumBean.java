/*
 * A holder for two gift counts, all_gifts_number and wait_gifts_number.
 */
package com.ixvera.chebake.bean;

public class GiftNumBean {
    /**
     * The counts are boxed Integer rather than int, so a count that was never set reads as null,
     * and unboxing it into an int throws NullPointerException.
     */
    private Integer all_gifts_number;
    private Integer  wait_gifts_number;

    public Integer getAll_gifts_number() {
        return all_gifts_number;
    }

    public void setAll_gifts_number(Integer all_gifts_number) {
        this.all_gifts_number = all_gifts_number;
    }

    public Integer getWait_gifts_number() {
        return wait_gifts_number;
    }

    public void setWait_gifts_number(Integer wait_gifts_number) {
        this.wait_gifts_number = wait_gifts_number;
    }
}
