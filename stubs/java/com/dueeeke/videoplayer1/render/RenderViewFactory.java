/*
 * Stand-in for the render-view factory of the local video player module
 * (com.dueeeke.videoplayer1), which is not in the commit.
 */
package com.dueeeke.videoplayer1.render;

import android.content.Context;

/**
 * Makes the render view a player adds when it starts.
 */
public abstract class RenderViewFactory {

    public abstract IRenderView createRenderView(Context context);
}
