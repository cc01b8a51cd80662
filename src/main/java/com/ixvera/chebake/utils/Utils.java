package com.ixvera.chebake.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helper for moving the shared video view between pages.
 */
public class Utils {

    public static void removeViewFormParent(View view) {
        // This does nothing for a null view or one without a ViewGroup parent, so it can be called
        // before any re-add.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
