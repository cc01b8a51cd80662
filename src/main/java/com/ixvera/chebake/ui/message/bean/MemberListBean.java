package com.ixvera.chebake.ui.message.bean;

import com.ixvera.chebake.bean.SingleBean;

/**
 * A group member.
 */
public class MemberListBean extends SingleBean {
}
