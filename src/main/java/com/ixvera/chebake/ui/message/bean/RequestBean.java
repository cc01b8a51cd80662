package com.ixvera.chebake.ui.message.bean;

import com.ixvera.chebake.bean.SingleBean;

/**
 * A friend request (GROUP_EXAMINE_LIST "friend"), from the user shown; id is the request's id.
 */
public class RequestBean extends SingleBean {

    /**
     * The message sent with the request, shown as the row's second line.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
