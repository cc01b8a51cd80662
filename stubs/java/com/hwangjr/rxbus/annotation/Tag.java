/* Stand-in for the RxBus library (com.hwangjr.rxbus, replaced whole): event tag. */
package com.hwangjr.rxbus.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the tag a {@link Subscribe} method listens to.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {

    String value();
}
