package com.ixvera.commoncore.utils;

/**
 * Takes an entry off the AppManager stack without finishing it.
 */
public class ActivityManagerUtils {

    public static void remove(Object activity) {
        // Reaches into the package-private list. The activity itself stays open and is not told.
        AppManager.getInstance().activityStack.remove(activity);
    }
}
