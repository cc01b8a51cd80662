package com.tencent.liteav.demo.bean;

import java.util.List;

/**
 * Answer of the video tag list.
 */
public class TagsInfoBean {

    private List<TagsBean> data;

    public List<TagsBean> getData() {
        // Null when the answer carries no data list.
        return data;
    }
}
