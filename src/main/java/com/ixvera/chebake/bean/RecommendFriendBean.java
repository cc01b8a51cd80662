/*
 * Holds one suggested user as a flat record of an int id and age, avatar, nickname, city text, and
 * brand and series text, all stored and returned unchanged.
 */
package com.ixvera.chebake.bean;

/**
 * A recommended user; shortname is the city.
 */
public class RecommendFriendBean {

    /**
     * Age is an int, so an entry whose age was never set reads 0.
     */
    private int age;
    /**
     * brand and series are separate strings; showing them together is up to the caller.
     */
    private String brand;
    private String head_img;
    /**
     * An int, so an entry whose id was never set reads 0.
     */
    private int id;
    private String series;
    private String shortname;
    private String user_nickname;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
