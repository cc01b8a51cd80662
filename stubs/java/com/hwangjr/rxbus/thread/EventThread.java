/* Stand-in for the RxBus library (com.hwangjr.rxbus, replaced whole): delivery thread. */
package com.hwangjr.rxbus.thread;

/**
 * Thread a subscriber runs on; the bus always delivers on the main thread.
 */
public enum EventThread {
    MAIN_THREAD
}
