/* Stand-in for the RxBus library (com.hwangjr.rxbus; the served 2.0.1 lacks Bus.hasRegistered): the shared Bus. */
package com.hwangjr.rxbus;

/**
 * Holds the one application-wide {@link Bus}.
 */
public final class RxBus {

    private static final Bus BUS = new Bus();

    private RxBus() {
    }

    public static Bus get() {
        return BUS;
    }
}
