package com.ixvera.chebake.ui.message.bean;

import com.ixvera.chebake.bean.SingleBean;

/**
 * A friend who can be invited to a group; select is the list's own mark.
 */
public class InvitationBean extends SingleBean {

    /**
     * Starts false, and the row's checkbox sets it. The server does not set it.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
