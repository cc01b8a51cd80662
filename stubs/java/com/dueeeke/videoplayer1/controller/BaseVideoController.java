/*
 * Stand-in for the controller base class of the local video player module
 * (com.dueeeke.videoplayer1), which is not in the commit. It holds the control components and
 * passes each play state of its player on to them.
 */
package com.dueeeke.videoplayer1.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer1.player.VideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Controller laid over a video view. A component added as private keeps its view where it is (for
 * example in a list page) and belongs to one playback: it is dropped when the player goes back to
 * idle. Other components are added to this view.
 */
public abstract class BaseVideoController extends FrameLayout {

    private final Map<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    private VideoView<?> mPlayer;
    private int mPlayState = VideoView.STATE_IDLE;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
    }

    /**
     * Layout of the controller's own views, or 0 for none.
     */
    protected abstract int getLayoutId();

    /**
     * Whether to warn before playing on a metered network. The stand-in player reads no stream,
     * so it never asks.
     */
    public boolean showNetWarning() {
        return false;
    }

    public void setMediaPlayer(VideoView<?> player) {
        mPlayer = player;
        for (IControlComponent component : mControlComponents.keySet()) {
            component.attach(player);
        }
    }

    public void addControlComponent(IControlComponent component) {
        addControlComponent(component, false);
    }

    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        mControlComponents.put(component, isPrivate);
        component.attach(mPlayer);
        if (!isPrivate) {
            addView(component.getView());
        }
        component.onPlayStateChanged(mPlayState);
    }

    /**
     * Called by the player on each play state change.
     */
    public void setPlayState(int playState) {
        mPlayState = playState;
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onPlayStateChanged(playState);
            if (playState == VideoView.STATE_IDLE && mControlComponents.get(component)) {
                mControlComponents.remove(component);
                component.attach(null);
            }
        }
    }
}
