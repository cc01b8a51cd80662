package com.ixvera.chebake.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Dark bubble with a row of text items (e.g. "删除") shown over a long-pressed view. It sits
 * above the view, centred on it (or at the touch point), and below it when the top of the bubble
 * would come closer than the reversal height to the top of the screen.
 */
public class BubblePopupView {

    private final Context context;
    private boolean showTouchLocation = true;
    private int reversalHeight;
    private final int[] textPadding = new int[4];

    public BubblePopupView(Context context) {
        this.context = context;
    }

    public void setShowTouchLocation(boolean showTouchLocation) {
        this.showTouchLocation = showTouchLocation;
    }

    /**
     * The values are pixels, applied to every item in the order left, top, right, bottom.
     */
    public void setTextPadding(int left, int top, int right, int bottom) {
        textPadding[0] = left;
        textPadding[1] = top;
        textPadding[2] = right;
        textPadding[3] = bottom;
    }

    /**
     * Screen y, in pixels, above which the bubble's top may not go before the bubble flips below.
     */
    public void setmReversalHeight(int reversalHeight) {
        this.reversalHeight = reversalHeight;
    }

    /**
     * @param anchorView      the long-pressed view
     * @param contextPosition handed back to the listener
     * @param rawX            touch point on screen, used when showing at the touch location
     * @param rawY            touch point on screen, used when showing at the touch location
     */
    public void showPopupListWindow(final View anchorView, final int contextPosition, float rawX, float rawY,
                                    List<String> items, final PopupListListener listener) {
        // The listener can veto the bubble, in which case nothing is built. The anchor is passed
        // as both the adapter view and the context view.
        if (!listener.showPopupList(anchorView, anchorView, contextPosition)) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        GradientDrawable background = new GradientDrawable();
        // The colour is ARGB: alpha 0xDD, about 87% opaque, over dark grey. The corner radius is
        // 12 pixels, not dp.
        background.setColor(0xDD222222);
        background.setCornerRadius(12);
        layout.setBackground(background);
        // The window is focusable, so it takes key input such as back while shown.
        final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setPadding(textPadding[0], textPadding[1], textPadding[2], textPadding[3]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The window is dismissed before the callback, so the bubble is gone by the
                    // time the listener acts on the row.
                    window.dismiss();
                    listener.onPopupListClick(anchorView, contextPosition, position);
                }
            });
            layout.addView(item);
        }
        // The bubble is measured at its natural size before it is shown, because its width and
        // height are needed to place it.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = layout.getMeasuredWidth();
        int height = layout.getMeasuredHeight();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // The bubble is centred horizontally. At the touch point, rawX 500 and width 200 give x =
        // 400. On the anchor, an anchor at 100 that is 300 wide with a 200-wide bubble gives 100 +
        // 50 = 150.
        int x = showTouchLocation ? (int) rawX - width / 2 : location[0] + (anchorView.getWidth() - width) / 2;
        int y = showTouchLocation ? (int) rawY - height : location[1] - height;
        // With the default 0, the bubble flips only when it would go above the screen. For
        // example, anchor top 120, bubble height 80 and reversalHeight 100 give 40 < 100, so the
        // bubble's top moves to the anchor's bottom (or to the touch point).
        if (y < reversalHeight) {
            y = showTouchLocation ? (int) rawY : location[1] + anchorView.getHeight();
        }
        window.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }

    public interface PopupListListener {

        /**
         * Return false to not show the bubble.
         */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        /**
         * position is the index of the tapped item.
         */
        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
