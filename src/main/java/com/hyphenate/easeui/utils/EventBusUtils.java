/*
 * Forwards register, unregister and post to the process-wide default EventBus, so a subscriber
 * registered here receives every EventMessage posted here.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.config.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Short forms of the default EventBus for EventMessage events.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }
}
