/*
 * Declares only the nested DataBean for the rows of a matching result: one matched user each, with
 * profile fields from the answer and a local selection flag that the list toggles.
 */
package com.ixvera.chebake.bean;

/**
 * Matching results; only its rows are used.
 */
public class SeekBean {

    /**
     * One matched user; checked is the list's own selection mark.
     */
    public static class DataBean {

        /**
         * age and user_id are primitives, so a missing value reads as 0 rather than null.
         */
        private int age;
        private String constellation_name;
        private String head_img;
        private String tags_name;
        private int user_id;
        private String user_nickname;
        /**
         * Starts false on every new row, so each fresh load begins with nothing selected.
         * setChecked changes only this object, so the list must redraw the row before the change
         * shows.
         */
        private boolean checked;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getConstellation_name() {
            return constellation_name;
        }

        public void setConstellation_name(String constellation_name) {
            this.constellation_name = constellation_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getTags_name() {
            return tags_name;
        }

        public void setTags_name(String tags_name) {
            this.tags_name = tags_name;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
