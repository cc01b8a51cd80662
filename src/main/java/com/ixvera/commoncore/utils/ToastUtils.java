package com.ixvera.commoncore.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts. Callers on worker threads (upload callbacks) are moved to the main thread.
 */
public class ToastUtils {

    public static void show(final Context context, final String msg) {
        // The post reruns this method on the main thread, where the check passes.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, msg);
                }
            });
            return;
        }
        // The application context keeps the toast from holding the activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a string resource.
     */
    public static void show(Context context, int resId) {
        // The resource is read on the calling thread, before any hop to the main thread.
        show(context, context.getString(resId));
    }
}
