/*
 * Holds the detail of one video fetched by its id. It has the poster's avatar and nickname, media
 * and cover URLs, creation time, counters, flags and public_status. Its fields overlap TiktokBean,
 * but it uses nickname where TiktokBean uses user_nickname and has no video_id. Moving data
 * between the two therefore means copying each field by hand.
 */
package com.ixvera.chebake.bean;

/**
 * One video looked up by id (VIDEO_MESSAGE).
 */
public class VideoMessageBean {

    private String avatar;
    /**
     * Counters are primitive ints, so a missing counter reads as 0 and not as null.
     */
    private int comment_number;
    private String create_time;
    private String file_name;
    private int heart_number;
    private String image_url;
    /**
     * The flags are ints rather than booleans and read 0 when absent. A local toggle must set them
     * through the setters, since nothing here derives one flag from another.
     */
    private int is_collect;
    private int is_focus;
    private int is_heart;
    private String nickname;
    /**
     * An int whose values are not defined in this class; a missing value reads as 0.
     */
    private int public_status;
    private int share_number;
    /**
     * The poster's id, which reads 0 when the answer leaves it out.
     */
    private int user_id;
    private String video_url;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getComment_number() {
        return comment_number;
    }

    public void setComment_number(int comment_number) {
        this.comment_number = comment_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public int getHeart_number() {
        return heart_number;
    }

    public void setHeart_number(int heart_number) {
        this.heart_number = heart_number;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public int getIs_heart() {
        return is_heart;
    }

    public void setIs_heart(int is_heart) {
        this.is_heart = is_heart;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPublic_status() {
        return public_status;
    }

    public void setPublic_status(int public_status) {
        this.public_status = public_status;
    }

    public int getShare_number() {
        return share_number;
    }

    public void setShare_number(int share_number) {
        this.share_number = share_number;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
