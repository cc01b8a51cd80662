/*
 * Holds the logged-in user's full profile as plain fields with one getter and setter each, and no
 * other logic. Each accessor stores or returns its value unchanged, with no validation or
 * conversion. A value that is never set stays null for the text fields and 0 for the int fields,
 * so callers cannot tell an unset count from a real zero. Field names are in snake_case, and the
 * accessors keep that spelling, as in getFan_number.
 */
package com.ixvera.chebake.bean;

/**
 * My full profile (GET_USER_INFO); tags, interest_ids and their names are CSV text.
 */
public class UserInfoDetailBean {

    private String address;
    /**
     * A plain int with no range check; any value the setter receives is kept.
     */
    private int age;
    private int attention_number;
    private String autograph;
    private String birthday;
    /**
     * Kept as an int rather than a boolean, so any value other than the ones the caller tests for
     * passes through unchanged.
     */
    private int by_qrcode;
    private int fan_number;
    private int friend_number;
    private String head_img;
    private int id;
    private int industry_id;
    private String industry_name;
    /**
     * Holds ids as one text value. Callers must split it themselves, and a null is returned as
     * null rather than as an empty list.
     */
    private String interest_ids;
    /**
     * A separate text value from interest_ids, and nothing here keeps the two in step. A caller
     * that pairs ids with names must check that both have the same number of entries.
     */
    private String interest_ids_name;
    private String invite_code;
    private String mobile;
    private int sex;
    private String tags;
    private String tags_name;
    /**
     * Kept as text, not as a number, so it has to be parsed before any arithmetic. A null or
     * non-numeric value will make that parse fail.
     */
    private String total_virtual_money;
    private String user_name;
    private String user_nickname;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getBy_qrcode() {
        return by_qrcode;
    }

    public void setBy_qrcode(int by_qrcode) {
        this.by_qrcode = by_qrcode;
    }

    public int getFan_number() {
        return fan_number;
    }

    public void setFan_number(int fan_number) {
        this.fan_number = fan_number;
    }

    public int getFriend_number() {
        return friend_number;
    }

    public void setFriend_number(int friend_number) {
        this.friend_number = friend_number;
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

    public int getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(int industry_id) {
        this.industry_id = industry_id;
    }

    /**
     * The getters and setters are not in field order. Each pair still reads and writes only its
     * own field.
     */
    public String getInterest_ids() {
        return interest_ids;
    }

    public void setInterest_ids(String interest_ids) {
        this.interest_ids = interest_ids;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getInterest_ids_name() {
        return interest_ids_name;
    }

    public void setInterest_ids_name(String interest_ids_name) {
        this.interest_ids_name = interest_ids_name;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTags_name() {
        return tags_name;
    }

    public void setTags_name(String tags_name) {
        this.tags_name = tags_name;
    }

    public String getTotal_virtual_money() {
        return total_virtual_money;
    }

    public void setTotal_virtual_money(String total_virtual_money) {
        this.total_virtual_money = total_virtual_money;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
