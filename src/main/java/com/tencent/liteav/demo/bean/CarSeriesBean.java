package com.tencent.liteav.demo.bean;

import com.ixvera.chebake.bean.BrandBean;

/**
 * A car brand in the brand picker, with its index letter. showIndex is set by the list builder on
 * the first brand of each letter.
 */
public class CarSeriesBean extends BrandBean {

    /**
     * Named as in the brand answer; the list groups brands by it.
     */
    private String first_letter;
    /**
     * Not in the answer; false until the list builder marks a letter's first brand.
     */
    private boolean showIndex;

    public String getFirst_letter() {
        return first_letter;
    }

    public void setFirst_letter(String first_letter) {
        this.first_letter = first_letter;
    }

    public boolean isShowIndex() {
        return showIndex;
    }

    public void setShowIndex(boolean showIndex) {
        this.showIndex = showIndex;
    }
}
