/* Stand-in for the FlowLayout library (com.zhy.view.flowlayout, not served): tag data and views. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a {@link TagFlowLayout} and the positions that start out selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> selectedPositions = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(T[] datas) {
        this.datas = new ArrayList<>(Arrays.asList(datas));
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Selects these positions; the layout shows them selected at once.
     */
    public void setSelectedList(int... positions) {
        selectedPositions.clear();
        for (int position : positions) {
            selectedPositions.add(position);
        }
        if (layout != null) {
            layout.refresh();
        }
    }

    Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }
}
