/*
 * Models the comments on a dynamic post as two nested row types for a multi-type list adapter.
 * DataBean is a top-level comment that reports item type 1 and holds its replies in a child list.
 * ChildBean is a reply that reports type 2 and records the nickname replied to. The outer class
 * has no members of its own, so only the nested types carry data. Both are plain mutable holders
 * with author id, nickname, avatar, content and time, and neither checks or derives any value.
 */
package com.ixvera.chebake.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Comments of a dynamic post; only its rows are used.
 */
public class CommentListBean {

    /**
     * A top-level comment with its replies; item type 1.
     */
    public static class DataBean implements MultiItemEntity {

        /**
         * Returned as stored, with no copy; null or empty means the comment has no replies.
         */
        private List<ChildBean> child;
        private String content;
        /**
         * Time is text as set and is never parsed here.
         */
        private String create_time;
        private String head_img;
        private int id;
        private int user_id;
        private String user_nickname;

        /**
         * Constant 1 for every comment, whatever its child list holds. This matches the value
         * CommentBean uses for top-level rows in the video comment list.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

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

        /**
         * A reply; item type 2.
         */
        public static class ChildBean implements MultiItemEntity {

            private String content;
            private String create_time;
            private String head_img;
            private int id;
            /**
             * Text only: a reply stores no id for the user it answers, just this nickname, which
             * is null when unset.
             */
            private String to_user_nickname;
            private int user_id;
            private String user_nickname;

            /**
             * Constant 2 for every reply. With DataBean's 1, these are the only two values the
             * nested types report, so an adapter keyed on them sees exactly two row kinds.
             */
            @Override
            public int getItemType() {
                return 2;
            }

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

            public String getTo_user_nickname() {
                return to_user_nickname;
            }

            public void setTo_user_nickname(String to_user_nickname) {
                this.to_user_nickname = to_user_nickname;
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
        }
    }
}
