package com.ixvera.chebake.bean;

/**
 * A car brand. The car picker's {@code CarSeriesBean} adds the index letter to it.
 */
public class BrandBean {

    private String brand;
    /**
     * An unset brand_id reads as 0, the int default.
     */
    private int brand_id;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }
}
