package com.tencent.liteav.demo.bean;

import java.util.List;

/**
 * Answer of the car model list.
 */
public class CarModelInfoBean {

    private List<CarModelBean> data;

    /**
     * Null when the answer carries no data list.
     */
    public List<CarModelBean> getData() {
        return data;
    }
}
