/*
 * Video controller that extends BaseVideoController and overrides only two hooks: getLayoutId
 * returns 0, so no layout resource id is supplied, and showNetWarning returns false each time it
 * is called; the three constructors hand their arguments straight to the superclass.
 */
package com.ixvera.chebake.widget.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer1.controller.BaseVideoController;

public class TikTokController  extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
