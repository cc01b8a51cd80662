/*
 * Stand-in for the player registry of the local video player module (com.dueeeke.videoplayer1),
 * which is not in the commit: it keeps the video view that was started last.
 */
package com.dueeeke.videoplayer1.player;

/**
 * Keeps the current video view: set when a view starts, cleared when it is released.
 */
public class VideoViewManager {

    private static VideoViewManager sInstance;

    private VideoView<?> mCurrentVideoView;

    public static VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    public VideoView<?> getCurrentVideoView() {
        return mCurrentVideoView;
    }

    void setCurrentVideoView(VideoView<?> videoView) {
        mCurrentVideoView = videoView;
    }
}
