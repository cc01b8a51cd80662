/*
 * Callback reporting a selection change with the current list of selected positions.
 */
package com.ixvera.chebake.widget;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList);

}
