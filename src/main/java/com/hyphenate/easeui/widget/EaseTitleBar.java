package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * Title bar of the chat screen: a left button, the title and a right button. Its children are
 * declared in ease_fragment_chat.xml (left_layout/left_image, title, right_layout/right_image).
 */
public class EaseTitleBar extends RelativeLayout {

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call looks its child up by id. A layout without that id makes the call fail on null.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    public void setLeftImageResource(int resId) {
        ((ImageView) findViewById(R.id.left_image)).setImageResource(resId);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        // The listener goes on the whole left area, not just the image, so the full area is
        // clickable.
        findViewById(R.id.left_layout).setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        // The fragment never sets this, so the right area has no action until a subclass sets one.
        findViewById(R.id.right_layout).setOnClickListener(listener);
    }
}
