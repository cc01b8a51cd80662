package com.ixvera.chebake.ui.message.bean;

import com.ixvera.chebake.bean.SingleBean;

/**
 * A request to join one of my groups (GROUP_EXAMINE_LIST "group"), from the user shown; id is the
 * request's id.
 */
public class ExamineBean extends SingleBean {

    /**
     * The group being asked to join, shown on the request row.
     */
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
