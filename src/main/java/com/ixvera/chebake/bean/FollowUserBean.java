package com.ixvera.chebake.bean;

/**
 * Follow toggle answer, as the video screens name it.
 */
public class FollowUserBean extends FollowBean {
}
