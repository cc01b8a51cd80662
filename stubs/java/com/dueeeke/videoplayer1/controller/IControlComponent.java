/*
 * Stand-in for the control-component interface of the local video player module
 * (com.dueeeke.videoplayer1), which is not in the commit.
 */
package com.dueeeke.videoplayer1.controller;

import android.view.View;

import com.dueeeke.videoplayer1.player.VideoView;

/**
 * A part of a video controller: it is told which player it controls and hears its play states.
 */
public interface IControlComponent {

    /**
     * Called with the player when the component joins a controller, and with null when it leaves.
     */
    void attach(VideoView<?> player);

    View getView();

    void onPlayStateChanged(int playState);
}
