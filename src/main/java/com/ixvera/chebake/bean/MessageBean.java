/*
 * A mutable holder of four string labels, all, brand, series and discount. The constructor sets
 * all four at once and the setters change them one at a time. There is no no-argument constructor,
 * so every instance starts with values chosen by the caller.
 */
package com.ixvera.chebake.bean;

public class MessageBean {
    private String all;
    private String brand;
    private String series;
    private String discount;

    public MessageBean(String all, String brand, String series, String discount) {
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
