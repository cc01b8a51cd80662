/*
 * Holds one chat group's data in six fields whose paired accessors store and return values
 * unchanged. The group carries two identifiers of different types: group_im_id is text while id is
 * an int, so callers must pick the one their lookup expects.
 */
package com.ixvera.chebake.bean;

/**
 * A car club chat group; is_collection and is_disturb are flags.
 */
public class FlockBean {

    private String group_im_id;
    private int id;
    private String img;
    /**
     * Both flags are ints rather than booleans, so a group whose flags were never set reads 0.
     */
    private int is_collection;
    private int is_disturb;
    private String name;

    public String getGroup_im_id() {
        return group_im_id;
    }

    public void setGroup_im_id(String group_im_id) {
        this.group_im_id = group_im_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public int getIs_disturb() {
        return is_disturb;
    }

    public void setIs_disturb(int is_disturb) {
        this.is_disturb = is_disturb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
