/*
 * Stand-in for the standard controller of the video controller library
 * (com.dueeeke.videocontroller), which is not served for the renamed player module. It has no
 * views of its own; its components are added to it.
 */
package com.dueeeke.videocontroller;

import android.content.Context;

import com.dueeeke.videoplayer1.controller.BaseVideoController;

/**
 * Controller for a single video page.
 */
public class StandardVideoController extends BaseVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Whether the user may seek by gesture. No component of this stand-in seeks, so this changes
     * nothing.
     */
    public void setCanChangePosition(boolean canChangePosition) {
    }
}
