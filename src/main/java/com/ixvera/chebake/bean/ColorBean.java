/*
 * Pairs a colour's display text with its numeric id as a plain mutable holder with no checks.
 */
package com.ixvera.chebake.bean;

/**
 * A car colour choice.
 */
public class ColorBean {

    private String color;
    private int color_id;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getColor_id() {
        return color_id;
    }

    public void setColor_id(int color_id) {
        this.color_id = color_id;
    }
}
