package com.ixvera.commoncore.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stack of the open activities, so one screen can close another by class.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    /**
     * Unsynchronized ArrayList in push order. Adding an activity twice keeps two entries.
     */
    final List<Activity> activityStack = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        // Removes only the first matching entry.
        activityStack.remove(activity);
        // Skips finish() for an activity that is already closing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        // Removing through the iterator keeps the loop valid. Only an exact class match counts, so
        // subclasses of cls stay open.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }
}
