/* Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served): message dialog on android.app.AlertDialog. */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Title, message, OK and cancel buttons. OK calls its listener and closes the dialog unless the
 * listener returns true; cancel just closes it. An empty title is not shown.
 */
public class MessageDialog extends BaseDialog {

    private final AlertDialog dialog;
    private OnDialogButtonClickListener onOkButtonClickListener;

    private MessageDialog(AppCompatActivity activity, String title, String message, String okButton, String cancelButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(okButton, null)
                .setNegativeButton(cancelButton, null);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        dialog = builder.create();
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okButton, String cancelButton) {
        MessageDialog messageDialog = new MessageDialog(activity, title, message, okButton, cancelButton);
        messageDialog.show();
        return messageDialog;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }

    /**
     * Shows the dialog; calling it while shown changes nothing.
     */
    public void show() {
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOkButtonClickListener == null || !onOkButtonClickListener.onClick(MessageDialog.this, v)) {
                    dialog.dismiss();
                }
            }
        });
    }
}
