/*
 * Holds one background track as a display name and a URL, both text and null until set. Nothing
 * here checks the URL or fetches it.
 */
package com.ixvera.chebake.bean;

/**
 * A background music track.
 */
public class VideoMusicBean {

    private String music_name;
    private String music_url;

    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getMusic_url() {
        return music_url;
    }

    public void setMusic_url(String music_url) {
        this.music_url = music_url;
    }
}
