package com.ixvera.chebake.bean;

/**
 * Follow toggle answer, as the profile and follow lists name it.
 */
public class ConcernBean extends FollowBean {
}
