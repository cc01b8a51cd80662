/* Stand-in for the INATabLayout module (com.ali.view.dd, not served): the material TabLayout under its name. */
package com.ali.view.dd;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Material {@link TabLayout}; tabs and listeners are the inherited ones.
 */
public class INATabLayout extends TabLayout {

    public INATabLayout(Context context) {
        super(context);
    }

    public INATabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public INATabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
