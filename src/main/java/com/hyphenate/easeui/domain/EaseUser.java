package com.hyphenate.easeui.domain;

/**
 * Profile of a chat user: chat id, nickname and avatar URL.
 */
public class EaseUser {

    private final String username;
    private String nickname;
    private String avatar;

    /**
     * The id is fixed; nickname and avatar stay null until set.
     */
    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Upper-case first letter of the nickname (or of the id when there is none), "#" when it is not
     * a Latin letter.
     */
    public String getInitialLetter() {
        // An empty nickname counts as none. For example, nickname "" and id "bob" give "B", and
        // "7up" gives "#".
        String name = nickname != null && nickname.length() > 0 ? nickname : username;
        char first = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        // Only A to Z pass, so digits and non-Latin letters all map to "#".
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
