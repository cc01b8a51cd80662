/*
 * One car model, an element of CarModelInfoBean's data list, with its id and name under accessors
 * named model_id and model_name.
 */
package com.tencent.liteav.demo.bean;

/**
 * A car model.
 */
public class CarModelBean {

    private int model_id;
    private String model_name;

    public int getModel_id() {
        return model_id;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }
}
