/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served): options result callback. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the chosen index of each of the three option levels.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
