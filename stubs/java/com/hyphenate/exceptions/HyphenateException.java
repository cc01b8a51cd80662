/*
 * Stand-in for the Hyphenate chat SDK's com.hyphenate.exceptions.HyphenateException (the served
 * SDK does not load on this JVM and needs its chat server).
 */
package com.hyphenate.exceptions;

/**
 * Error of a chat call that talks to the server; the local stand-in never throws it.
 */
public class HyphenateException extends Exception {
}
