package com.tencent.liteav.demo.bean;

import java.util.List;

/**
 * Answer of the car series list.
 */
public class CarTypeInfoBean {

    private List<CarTypeBean> data;

    public List<CarTypeBean> getData() {
        // Null when the answer carries no data list.
        return data;
    }
}
