/*
 * Asks the input method service to hide the keyboard of an activity.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of an activity's window.
 */
public class SoftInputUtils {

    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token names the whole window, so no focused view is needed.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
