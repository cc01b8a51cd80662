package com.tencent.liteav.demo.bean;

/**
 * A video tag; select is the list's own mark.
 */
public class TagsBean {

    private int id;
    private String labelName;
    /**
     * Defaults to false when the JSON omits it.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
