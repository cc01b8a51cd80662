/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served): the picker dialog frame. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain {@link Dialog} with a 取消 / title / 确定 bar over a body that the subclass fills.
 * 确定 reports the choice through {@link #onConfirm(View)} and closes the dialog.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final LinearLayout body;
    private final Dialog dialog;

    protected BasePickerView(Context context, String title, boolean isDialog) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        final Button confirm = new Button(context);
        confirm.setText("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        body = new LinearLayout(context);
        root.addView(bar);
        root.addView(body);

        // Always a Dialog in this stub, centred or at the bottom; when not in dialog mode, the
        // library attaches its view to the activity's decor view with slide animations.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(v);
                dialog.dismiss();
            }
        });
    }

    protected abstract void onConfirm(View confirmButton);

    public void show() {
        dialog.show();
    }
}
