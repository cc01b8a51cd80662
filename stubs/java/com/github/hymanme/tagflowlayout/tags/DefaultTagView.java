/* Stand-in for the hymanme TagFlowLayout library (not served): plain tag view. */
package com.github.hymanme.tagflowlayout.tags;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * Small text on a rounded background.
 */
public class DefaultTagView extends TextView {

    public DefaultTagView(Context context) {
        this(context, Color.LTGRAY);
    }

    protected DefaultTagView(Context context, int backgroundColor) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (6 * density);
        setPadding(2 * padding, padding, 2 * padding, padding);
        setTextSize(12);
        setTextColor(Color.BLACK);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(12 * density);
        setBackground(background);
    }
}
