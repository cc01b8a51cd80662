package com.ixvera.chebake.bean;

import java.util.List;

/**
 * Page of my friends (FRIENDS_LIST, EACH_OTHER_LIST).
 */
public class MyFriendBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One friend; checked is the list's own selection mark.
     */
    public static class DataBean extends SingleBean {

        /**
         * Defaults to false for every parsed row, so a reloaded page loses earlier selections.
         */
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
