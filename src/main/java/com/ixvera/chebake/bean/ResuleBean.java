package com.ixvera.chebake.bean;

/**
 * Result holding only an id as text.
 */
public class ResuleBean {

    /**
     * Text, unlike the int id of SingleBean.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
