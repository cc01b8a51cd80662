package com.ixvera.chebake.bean;

/**
 * An interest choice (INTEREST_TYPE), shaped as a member label.
 */
public class InterestTypeBean extends VipLabelBean {
}
