/*
 * Carries a page of notices as a list of DataBean rows, each holding an int id, a read flag, a
 * title, content, a creation time and a link. The accessors store and return values unchanged, so
 * no value is checked or derived here.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of system notices (MESSAGE_LIST).
 */
public class NewsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One notice; is_read is 0 or 1, link an optional web page.
     */
    public static class DataBean {

        private String content;
        /**
         * The creation time is text, so any date sorting needs parsing.
         */
        private String create_time;
        private int id;
        /**
         * An int, so a notice whose flag was never set reads 0.
         */
        private int is_read;
        /**
         * Null when never set, so callers should check it before opening a page.
         */
        private String link;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
