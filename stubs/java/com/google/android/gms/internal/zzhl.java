/* Stand-in for the old play-services-ads helper com.google.android.gms.internal.zzhl (not served in this form): runs code on the UI thread. */
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * UI-thread helper.
 */
public class zzhl {

    /**
     * Runs the task now when on the main thread, otherwise posts it to the main thread.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
