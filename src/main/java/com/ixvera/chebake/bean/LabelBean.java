/*
 * Holds only a label name, stored and returned unchanged by its accessors.
 */
package com.ixvera.chebake.bean;

/**
 * A post label.
 */
public class LabelBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
