/*
 * Holds one user's profile as a flat record: identity and picture fields, counters, relationship
 * flags, brand and series text and two lists of names. Every accessor stores or returns its field
 * unchanged. Ints read 0 and strings and lists read null when never set, so a missing counter and
 * a real zero look the same.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Another user's profile (BUCK_PARTICULARS). Here tags_name and interest_ids_name are lists.
 */
public class ParticularsBean {

    /**
     * The city is an int code here, while shortname below holds text; nothing in this class maps
     * one to the other.
     */
    private int address_citycode;
    private int age;
    /**
     * attention_number, fan_number and heart_number are int counters, and none is derived from
     * another.
     */
    private int attention_number;
    private String autograph;
    /**
     * background and head_img are separate strings, both stored as given.
     */
    private String background;
    /**
     * brand and series are free text rather than ids.
     */
    private String brand;
    private int fan_number;
    private String head_img;
    private int heart_number;
    /**
     * Holds names only; no ids are carried alongside them.
     */
    private List<String> interest_ids_name;
    /**
     * is_attention, is_black and is_friend are int flags whose values are not decoded here; the
     * setters keep them consistent neither with each other nor with the counters.
     */
    private int is_attention;
    private int is_black;
    private int is_friend;
    private String series;
    /**
     * An int whose values are not decoded here.
     */
    private int sex;
    private String shortname;
    /**
     * A list here, whereas NearByBean keeps tags_name as one string, so code shared by both must
     * convert between the forms.
     */
    private List<String> tags_name;
    private String user_nickname;

    public int getAddress_citycode() {
        return address_citycode;
    }

    public void setAddress_citycode(int address_citycode) {
        this.address_citycode = address_citycode;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAttention_number() {
        return attention_number;
    }

    public void setAttention_number(int attention_number) {
        this.attention_number = attention_number;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getFan_number() {
        return fan_number;
    }

    public void setFan_number(int fan_number) {
        this.fan_number = fan_number;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getHeart_number() {
        return heart_number;
    }

    public void setHeart_number(int heart_number) {
        this.heart_number = heart_number;
    }

    public List<String> getInterest_ids_name() {
        return interest_ids_name;
    }

    public void setInterest_ids_name(List<String> interest_ids_name) {
        this.interest_ids_name = interest_ids_name;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public List<String> getTags_name() {
        return tags_name;
    }

    public void setTags_name(List<String> tags_name) {
        this.tags_name = tags_name;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
