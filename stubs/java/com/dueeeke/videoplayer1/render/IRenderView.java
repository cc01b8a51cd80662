/*
 * Stand-in for the render-view interface of the local video player module
 * (com.dueeeke.videoplayer1), which is not in the commit. No video is decoded, so a render view
 * only takes the video's place in the player.
 */
package com.dueeeke.videoplayer1.render;

import android.view.View;

/**
 * The view a player shows its frames on.
 */
public interface IRenderView {

    View getView();
}
