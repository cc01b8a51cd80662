/*
 * Second video controller with the same shape as TikTokController: it extends BaseVideoController,
 * getLayoutId returns 0 so no layout resource id is given, showNetWarning always answers false,
 * and every constructor forwards its arguments unchanged to the superclass.
 */
package com.ixvera.chebake.widget.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer1.controller.BaseVideoController;

public class TikTokController3 extends BaseVideoController {
    public TikTokController3(@NonNull Context context) {
        super(context);
    }

    public TikTokController3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
