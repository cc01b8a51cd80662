/* Stand-in for the SuperTextView library (com.allen.library, not served): a row with a left text and a checkbox. */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Row with a text on the left (layout attribute {@code sLeftTextString}) and a checkbox on the
 * right.
 */
public class SuperTextView extends RelativeLayout {

    private final TextView leftTextView;
    private final CheckBox checkBox;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTextView = new TextView(context);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftTextView, leftParams);
        checkBox = new CheckBox(context);
        LayoutParams checkParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        checkParams.addRule(ALIGN_PARENT_RIGHT);
        checkParams.addRule(CENTER_VERTICAL);
        addView(checkBox, checkParams);
        // Only sLeftTextString is read; the library's other layout attributes have no effect in
        // this stub.
        int attr = context.getResources().getIdentifier("sLeftTextString", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
            leftTextView.setText(array.getString(0));
            array.recycle();
        }
    }

    /**
     * false lets taps on the checkbox go to the row instead of toggling it.
     */
    public SuperTextView setCbClickable(boolean clickable) {
        checkBox.setClickable(clickable);
        checkBox.setFocusable(clickable);
        return this;
    }

    public SuperTextView setCbChecked(boolean checked) {
        checkBox.setChecked(checked);
        return this;
    }

    public String getLeftString() {
        return leftTextView.getText().toString();
    }
}
