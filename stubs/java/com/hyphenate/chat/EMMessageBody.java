/*
 * Stand-in for the Hyphenate chat SDK's EMMessageBody (the served SDK does not load on this JVM
 * and needs its chat server).
 */
package com.hyphenate.chat;

/**
 * Content of a chat message.
 */
public abstract class EMMessageBody {
}
