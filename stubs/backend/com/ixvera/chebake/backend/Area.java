/*
 * Stand-in for the app's backend (not rebuilt here): base of the groups of endpoints.
 */
package com.ixvera.chebake.backend;

import java.util.Map;

/** A group of endpoints working on the shared {@link Store}. */
abstract class Area {

    /** One endpoint: computes the {@code data} of the answer, or throws {@link Req.Fail}. */
    interface Handler {
        Object handle(Req r);
    }

    final Store s;

    Area(Store s) {
        this.s = s;
    }

    /** Maps the 13-character path ids of the area to its handlers. */
    abstract void routes(Map<String, Handler> routes);
}
