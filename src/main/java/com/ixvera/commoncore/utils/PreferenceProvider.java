package com.ixvera.commoncore.utils;

import android.content.Context;

/**
 * The app's preference store under the name this package's callers import.
 */
public class PreferenceProvider extends com.ixvera.chebake.widget.PreferenceProvider {

    /**
     * Only forwards the context; all storage behaviour lives in the chebake.widget class.
     */
    public PreferenceProvider(Context context) {
        super(context);
    }
}
