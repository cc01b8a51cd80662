/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served): time result callback. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the chosen date.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
