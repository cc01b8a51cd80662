/*
 * A mutable holder of four string labels, all, brand, series and discount, set together by the
 * constructor and changed singly by setters. It has the same shape as MessageBean but is a
 * separate type, so one cannot be passed where the other is expected.
 */
package com.ixvera.chebake.bean;

public class NearbyMessageBean {
    private String all;
    private String brand;
    private String series;
    private String discount;

    public NearbyMessageBean(String all, String brand, String series, String discount) {
        this.all = all;
        this.brand = brand;
        this.series = series;
        this.discount = discount;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
