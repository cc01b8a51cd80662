/* Stand-in for the MultipleStatusView library (com.classic.common, not served): content / empty / error / loading switcher. */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows either its own content (the children from the layout) or one centred status view:
 * 暂无数据, 加载失败, 网络异常 or a progress bar.
 */
public class MultipleStatusView extends RelativeLayout {

    private View statusView;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(text("暂无数据"));
    }

    public void showError() {
        show(text("加载失败"));
    }

    public void showNoNetwork() {
        show(text("网络异常"));
    }

    public void showLoading() {
        show(new ProgressBar(getContext()));
    }

    private TextView text(String message) {
        TextView view = new TextView(getContext());
        view.setText(message);
        return view;
    }

    private void show(View status) {
        if (statusView != null) {
            removeView(statusView);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(status == null ? VISIBLE : GONE);
        }
        statusView = status;
        if (status != null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(status, params);
        }
    }
}
