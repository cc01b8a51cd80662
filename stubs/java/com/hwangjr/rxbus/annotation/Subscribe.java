/* Stand-in for the RxBus library (com.hwangjr.rxbus, replaced whole): subscriber method marker. */
package com.hwangjr.rxbus.annotation;

import com.hwangjr.rxbus.thread.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-parameter method that receives events posted under any of its tags.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {

    Tag[] tags();

    EventThread thread();
}
