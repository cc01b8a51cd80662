package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour, icon tone and height.
 */
public class StatusBarUtils {

    /**
     * Colours the status bar with a colour resource. A fully transparent colour also lets the
     * content draw under the bar; such screens pad themselves with getStatusBarHeight.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        // The window paints the bar colour only while this flag is set.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
        // Only a transparent colour switches to drawing under the bar. An opaque colour leaves
        // earlier flags as they are, so it does not undo a previous transparent call.
        if (Color.alpha(color) == 0) {
            View decor = activity.getWindow().getDecorView();
            // ORs in the flags so ones already set, such as the light-icon flag, are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * dark true gives dark status bar icons for light backgrounds.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Read-modify-write, so the layout flags set in setStatusBarColor survive.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A framework dimen looked up by name. Returns 0 when it is absent, so callers pad by
        // nothing.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
