package com.tencent.liteav.demo.bean;

import java.util.List;

/**
 * Answer of the car brand list.
 */
public class CarSeriesInfoBean {

    private List<CarSeriesBean> data;

    public List<CarSeriesBean> getData() {
        // Null when the answer carries no data list.
        return data;
    }
}
