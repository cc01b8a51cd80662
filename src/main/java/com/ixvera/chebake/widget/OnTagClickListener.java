/*
 * Callback receiving the tapped tag view and its position in its parent.
 */
package com.ixvera.chebake.widget;

import android.view.View;

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);

}
