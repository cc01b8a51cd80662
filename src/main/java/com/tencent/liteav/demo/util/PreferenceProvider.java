package com.tencent.liteav.demo.util;

import android.content.Context;

/**
 * The app's preference store ({@link com.ixvera.chebake.widget.PreferenceProvider}) under the
 * name the car and tag pickers import.
 */
public class PreferenceProvider extends com.ixvera.chebake.widget.PreferenceProvider {

    /**
     * Adds nothing; it is the same store as the commoncore alias.
     */
    public PreferenceProvider(Context context) {
        super(context);
    }
}
