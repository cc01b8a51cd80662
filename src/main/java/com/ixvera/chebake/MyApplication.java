/*
 * Application-wide setup. On creation it stores itself as the shared mContext and creates the
 * PreferenceProvider. It then registers lifecycle callbacks that point mContext at each activity
 * as it resumes, and hand it back to the application when that activity is destroyed. openActivity
 * builds an Intent for a class, adds an optional Bundle, and starts it from whatever context the
 * caller passes.
 */
package com.ixvera.chebake;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.chebake.widget.PreferenceProvider;

/**
 * The application: holds the app-wide preference store and a context for code without one of
 * its own. Adapters start screens and open popups through mContext, so it follows the activity
 * in front (the application itself while none is).
 */
public class MyApplication extends Application {

    public static Context mContext;
    public static PreferenceProvider mPreferenceProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity can resume, so mContext already holds a context once onCreate
        // has run.
        mContext = this;
        mPreferenceProvider = new PreferenceProvider(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                mContext = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the activity currently held is replaced. If another activity has resumed
                // since, destroying an older one leaves mContext alone.
                if (mContext == activity) {
                    mContext = MyApplication.this;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
