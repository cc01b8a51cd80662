/*
 * Carries one page of collected chat groups as a list of rows. Each row holds the collection id,
 * the group's chat id, name, image URL, creation time and a collect flag. All members are plain
 * accessors with no checks or derived values.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of the chat groups I collected (COLLECT_GROUP_LIST).
 */
public class CollectGroupBean {

    /**
     * Null until setData is called; an empty list stands for a page with no groups.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One collected group.
     */
    public static class DataBean {

        private int collect_id;
        private String create_time;
        /**
         * A text id, unlike the int collect_id, so the two identifiers are separate values and not
         * interchangeable.
         */
        private String group_im_id;
        private String img;
        /**
         * Int flag stored unchanged; nothing here ties it to collect_id or limits it to 0 or 1.
         */
        private int is_collect;
        private String name;

        public int getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(int collect_id) {
            this.collect_id = collect_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getGroup_im_id() {
            return group_im_id;
        }

        public void setGroup_im_id(String group_im_id) {
            this.group_im_id = group_im_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
