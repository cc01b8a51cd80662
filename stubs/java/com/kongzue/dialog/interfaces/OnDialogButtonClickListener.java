/* Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served): button callback. */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Called on a dialog button tap; returning true keeps the dialog open.
 */
public interface OnDialogButtonClickListener {

    boolean onClick(BaseDialog baseDialog, View v);
}
