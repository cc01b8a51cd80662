/*
 * Smooth scroller that aligns the target item with the start edge of the RecyclerView on both
 * axes, rather than scrolling just until it becomes visible.
 */
package com.tencent.liteav.demo;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
