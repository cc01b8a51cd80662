package com.ixvera.chebake.bean;

/**
 * An industry choice; its id comes as text.
 */
public class IndustryBean {

    /**
     * The id is text, so compare it with equals rather than ==.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
