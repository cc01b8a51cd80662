/*
 * Stand-in for com.superrtc.ContextUtils of the Hyphenate call SDK (not served). Only the member
 * the app calls.
 */
package com.superrtc;

import android.content.Context;

/**
 * Gives the application context to code that has none at hand.
 */
public class ContextUtils {

    /**
     * The running application, as the framework's ActivityThread knows it.
     */
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
