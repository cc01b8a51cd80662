package com.ixvera.chebake.mail;

/**
 * A red packet taken in chat. The chat screen only declares a field of this type.
 */
public class GetRedPacketBean {
}
