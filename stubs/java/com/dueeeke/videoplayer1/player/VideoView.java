/*
 * Stand-in for the player view of the local video player module (com.dueeeke.videoplayer1),
 * which is not in the commit. Video decoding is not rebuilt: this view keeps its url, its play
 * state and its controller, and moves through the play states when it is started, paused,
 * resumed or released, without reading the stream.
 */
package com.dueeeke.videoplayer1.player;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer1.controller.BaseVideoController;
import com.dueeeke.videoplayer1.render.IRenderView;
import com.dueeeke.videoplayer1.render.RenderViewFactory;

/**
 * Player view. {@code P} names the decoder type in the module; no decoder is used here.
 */
public class VideoView<P> extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;

    private String mUrl;
    private int mCurrentPlayState = STATE_IDLE;
    private BaseVideoController mVideoController;
    private RenderViewFactory mRenderViewFactory;
    private IRenderView mRenderView;

    public VideoView(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Playback never ends here, so looping changes nothing.
     */
    public void setLooping(boolean looping) {
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        mRenderViewFactory = renderViewFactory;
    }

    /**
     * The controller is laid over the video and hears every play state change.
     */
    public void setVideoController(BaseVideoController videoController) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = videoController;
        if (videoController != null) {
            videoController.setMediaPlayer(this);
            addView(videoController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Idle → preparing → playing; without a url the view goes to the error state.
     */
    public void start() {
        if (mCurrentPlayState != STATE_IDLE && mCurrentPlayState != STATE_ERROR) {
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (mRenderView == null && mRenderViewFactory != null) {
            mRenderView = mRenderViewFactory.createRenderView(getContext());
            addView(mRenderView.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        VideoViewManager.instance().setCurrentVideoView(this);
        // Preparing gives way to playing in the same call; a decoding player stays preparing until
        // its stream is ready.
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    /**
     * Stops playback and goes back to idle; the url is kept until the next setUrl.
     */
    public void release() {
        if (mCurrentPlayState == STATE_IDLE) {
            return;
        }
        if (mRenderView != null) {
            removeView(mRenderView.getView());
            mRenderView = null;
        }
        VideoViewManager manager = VideoViewManager.instance();
        if (manager.getCurrentVideoView() == this) {
            manager.setCurrentVideoView(null);
        }
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
    }
}
