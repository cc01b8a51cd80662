package com.ixvera.chebake.bean;

/**
 * One uploaded file as sent in pic_info: its URL, extension and size. The getters are what
 * fastjson writes out.
 */
public class PicInfoBean {

    private String url;
    private String ext;
    /**
     * A long, so sizes past 2147483647 bytes do not overflow as an int would.
     */
    private long size;

    /**
     * There are no setters, so all three values are fixed when the object is built.
     */
    public PicInfoBean(String url, String ext, long size) {
        this.url = url;
        this.ext = ext;
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public String getExt() {
        return ext;
    }

    public long getSize() {
        return size;
    }
}
