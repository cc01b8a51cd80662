package com.ixvera.commoncore.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Keyboard helper for screens with a search field.
 */
public class ScreenUtils {

    /**
     * Hides the soft keyboard opened for editText.
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs editText attached to a window. Without one the token is null and nothing is
        // hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
