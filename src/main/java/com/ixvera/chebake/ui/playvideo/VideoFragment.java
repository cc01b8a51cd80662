/*
 * A base Fragment holds an optional VideoView and ties its playback to both the fragment lifecycle
 * and the user-visible hint. Subclasses supply their view through a layout id or a ready-made
 * content view, and build it in initView. The player is resumed or paused only once the view
 * exists, and it is released on destroy.
 */
package com.ixvera.chebake.ui.playvideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvera.chebake.R;
import com.dueeeke.videoplayer1.player.VideoView;
import com.dueeeke.videoplayer1.player.VideoViewManager;

public class VideoFragment<T extends VideoView> extends Fragment {
    public View rootView = null;
    public boolean isCreateView = false;

    /**
     * Subclasses assign the player; every hook here checks it for null first.
     */
    protected T mVideoView;

    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isCreateView = true;
        // A non-zero layout id takes precedence over getContentView. If neither is supplied, null
        // is returned and initView is never called.
        if (getLayoutResId() != 0) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
            initView();
            return rootView;
        }
        if (getContentView() != null) {
            rootView = getContentView();
            initView();
            return rootView;
        }

        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, so isCreateView keeps the player from being
        // touched until the view has been built.
        if (isVisibleToUser && isCreateView) {
            if (mVideoView != null) {
                mVideoView.resume();
            }
        }

        if (!isVisibleToUser && isCreateView) {
            if (mVideoView != null) {
                mVideoView.pause();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The visibility check keeps pages that are attached but not shown, as in a pager, from
        // resuming playback when the host resumes.
        if (mVideoView != null && getUserVisibleHint()) {
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null && getUserVisibleHint()) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }


    protected int getLayoutResId() {
        return 0;
    }

    protected View getContentView() {
        return null;
    }

    protected int getTitleResId() {
        return R.string.app_name;
    }


    protected boolean enableBack() {
        return true;
    }

    protected void initView() {
    }
}
