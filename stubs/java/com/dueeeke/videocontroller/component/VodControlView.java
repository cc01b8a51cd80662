/*
 * Stand-in for the on-demand control bar of the video controller library
 * (com.dueeeke.videocontroller), which is not served for the renamed player module. It is a plain
 * view that shows nothing and does nothing on play state changes.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;

import com.dueeeke.videoplayer1.controller.IControlComponent;
import com.dueeeke.videoplayer1.player.VideoView;

/**
 * Control bar of an on-demand video.
 */
public class VodControlView extends View implements IControlComponent {

    public VodControlView(Context context) {
        super(context);
    }

    @Override
    public void attach(VideoView<?> player) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
