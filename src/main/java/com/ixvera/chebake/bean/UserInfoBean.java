/*
 * Wraps the signed-in session. userinfo extends SingleBean with the user token, so one object
 * carries the id, avatar, nickname and token together.
 */
package com.ixvera.chebake.bean;

/**
 * The signed-in session (REGISTER_USER, MY_AMEND).
 */
public class UserInfoBean {

    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * The signed-in user and the token.
     */
    public static class UserinfoBean extends SingleBean {

        /**
         * Kept as text as received, and nothing here checks or refreshes it.
         */
        private String user_token;

        public String getUser_token() {
            return user_token;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }
    }
}
