/*
 * Holds a single feedback type title; the setter stores it with no check.
 */
package com.ixvera.chebake.bean;

/**
 * A feedback type.
 */
public class FeedBackBean {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
