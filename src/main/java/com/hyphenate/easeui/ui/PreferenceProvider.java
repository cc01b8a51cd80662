package com.hyphenate.easeui.ui;

import android.content.Context;

/**
 * The chat kit's name for the app's one preference provider.
 */
public class PreferenceProvider extends com.ixvera.chebake.widget.PreferenceProvider {

    /**
     * Adds nothing; it only gives the app's provider a name in the kit's package.
     */
    public PreferenceProvider(Context context) {
        super(context);
    }
}
