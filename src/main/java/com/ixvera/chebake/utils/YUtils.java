/*
 * Shows the soft keyboard for an EditText and hides it for an Activity's window, both through the
 * InputMethodManager system service.
 */
package com.ixvera.chebake.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens and closes the soft keyboard.
 */
public class YUtils {

    public static void showInput(EditText editText, Activity activity) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window's token, so the keyboard
        // can be hidden anyway.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
