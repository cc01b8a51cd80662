package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of videos of the feeds (VIDEO_LIST, GET_USER_ATTENTION_VIDEO).
 */
public class VideoInfoBean {

    /**
     * Null when the answer has no data; VideoListInfoBean reuses this field.
     */
    private List<TiktokBean> data;

    public List<TiktokBean> getData() {
        return data;
    }

    public void setData(List<TiktokBean> data) {
        this.data = data;
    }
}
