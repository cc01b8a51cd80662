/*
 * Holds one post category as a numeric id and a display name, set and read through plain
 * accessors.
 */
package com.ixvera.chebake.bean;

/**
 * A category of dynamic posts.
 */
public class EventLabelBean {

    private int aid;
    private String name;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
