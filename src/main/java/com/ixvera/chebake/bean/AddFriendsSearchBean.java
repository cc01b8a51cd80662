package com.ixvera.chebake.bean;

/**
 * One user found by the add-friend search (ADDFRIEND).
 */
public class AddFriendsSearchBean extends SingleBean {
}
