/*
 * Stand-in for the Hyphenate chat SDK's com.hyphenate.EMCallBack (the served SDK does not load on
 * this JVM and needs its chat server). Only the members the app calls.
 */
package com.hyphenate;

/**
 * Result of a chat operation (login, send).
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
