/*
 * Fluent wrapper over the platform AlertDialog.Builder. builder() must be called before any
 * setter, since each setter writes into that builder, and show() then builds the dialog. Button
 * clicks reach View.OnClickListener callbacks, with the pressed Button as the view.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Confirmation dialog built fluently: builder(), then the parts to show (setGone() hides all
 * parts first; an empty title stays hidden), then show(). A button closes the dialog and runs
 * its listener, if any.
 */
public class AlertDialog {

    private final Context context;
    private android.app.AlertDialog.Builder builder;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    /**
     * Null until show(); the button handlers read it to find the pressed Button.
     */
    private android.app.AlertDialog dialog;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        builder = new android.app.AlertDialog.Builder(context);
        return this;
    }

    public AlertDialog setGone() {
        builder.setTitle(null).setMessage(null);
        return this;
    }

    public AlertDialog setTitle(String title) {
        // An empty title is passed as null, the same as no title.
        builder.setTitle(title == null || title.isEmpty() ? null : title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeListener = listener;
        builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (negativeListener != null) {
                    // which is the platform button constant, and getButton turns it into the
                    // Button view that the View listener expects.
                    negativeListener.onClick(dialog.getButton(which));
                }
            }
        });
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveListener = listener;
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog.getButton(which));
                }
            }
        });
        return this;
    }

    public void show() {
        // Each call builds a new dialog from the same builder and replaces this field.
        dialog = builder.show();
    }
}
