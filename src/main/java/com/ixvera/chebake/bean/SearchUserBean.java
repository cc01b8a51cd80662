package com.ixvera.chebake.bean;

/**
 * One user found by the user search (SEARCH_USER).
 */
public class SearchUserBean extends SingleBean {
}
