/*
 * Describes a car certification request and its review: brand, series, colour and plate text, the
 * driving licence picture, a list of car pictures, and status for the review stage.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Car certification state: status 0 reviewing, 1 approved, 2 rejected, 99 none; car_img holds URLs.
 */
public class StateBean {

    private String brand;
    /**
     * Null until set. It may hold any number of entries, kept in the order received.
     */
    private List<String> car_img;
    private String color;
    private String driver_license_pic;
    private String license;
    private String series;
    /**
     * A primitive int, so an answer without status reads as 0, which is the same as reviewing.
     */
    private int status;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public List<String> getCar_img() {
        return car_img;
    }

    public void setCar_img(List<String> car_img) {
        this.car_img = car_img;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDriver_license_pic() {
        return driver_license_pic;
    }

    public void setDriver_license_pic(String driver_license_pic) {
        this.driver_license_pic = driver_license_pic;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
