/*
 * A FlowLayout under its own name, with no added behaviour; both constructors only pass their
 * arguments on to FlowLayout.
 */
package com.ixvera.chebake.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row-wrapping layout of tag views (see FlowLayout).
 */
public class FlowTagLayout extends FlowLayout {

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
