/*
 * Keeps one shared, non-cancellable progress dialog at a time in a singleton.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One shared loading dialog: loading shows it over an activity, dismissLoading closes it.
 */
public class StyledDialogUtils {

    private static final StyledDialogUtils INSTANCE = new StyledDialogUtils();
    private ProgressDialog dialog;

    public static StyledDialogUtils getInstance() {
        return INSTANCE;
    }

    public void loading(Activity activity) {
        // Closing any earlier dialog first keeps at most one on screen.
        dismissLoading();
        // It is not cancellable, so only dismissLoading closes it.
        dialog = ProgressDialog.show(activity, null, "加载中...", true, false);
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
