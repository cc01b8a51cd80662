package com.ixvera.chebake.bean;

/**
 * An uploaded picture: its id and its URL.
 */
public class ImageBean {

    /**
     * ImageIdBran and the album months reuse this shape, so a field change reaches both.
     */
    private int id;
    private String path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
