/*
 * Base fragment for a video page that pauses and resumes its player from two visibility signals:
 * setUserVisibleHint, the per-page hint a pager sends, and onHiddenChanged when the fragment is
 * shown or hidden. Both update the shared isVisible flag and call the empty resume hook when
 * shown. Bus registration is tied to the view's lifetime, while the player is released only in
 * onDestroy, which comes after onDestroyView.
 */
package com.ixvera.chebake.ui.playvideo;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer1.player.VideoView;
import com.hwangjr.rxbus.RxBus;

public class VideoFragment3<T extends VideoView> extends Fragment {
    public View rootView;

     /**
      * Assigned outside this class; onHiddenChanged and onPause call pause on it without a null
      * check, so it must be set once the view exists.
      */
     protected T mVideoView;
    public boolean isVisible = false;
    public boolean isLoadingData = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A null parent means the root's layout parameters are not resolved against container;
        // getLayoutResId returns 0 in this class.
        rootView = inflater.inflate(getLayoutResId(), null, false);
            // This registers on every view creation; onDestroyView unregisters it again.
            RxBus.get().register(this);
        initView();
        return rootView;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initView() {
    }

    /**
     * 相应视频播放设置
     */
    public void playerVideo() {
        // Same controller setup as in the other base fragment: on-demand control bar, no gesture
        // seeking, attached to mVideoView.
        StandardVideoController controller = new StandardVideoController(getContext());
        controller.addControlComponent(new VodControlView(getContext()));
        controller.setCanChangePosition(false);
        mVideoView.setVideoController(controller);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) { //不可见
            mVideoView.pause();
            isVisible = false;
        } else {
            isVisible = true;
            resume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            isVisible = true;
            Log.d("----player----4", "----------setUserVisibleHint" + isVisible);
            resume();
        }else {
            if (mVideoView!=null) {
                mVideoView.pause();
            }
            isVisible = false;
            }
        }

    private boolean getParentFragmentVisible() {
        return ((HomeVideoFragment) getParentFragment()).isVisible;
    }

    private int parentTabIndex() {
        return ((HomeVideoFragment) getParentFragment()).selectTabIndex;
    }

    public void resume() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground always clears isVisible and pauses, whatever the last hint was.
        isVisible = false;
        mVideoView.pause();
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release runs after onDestroyView has already unregistered the bus, so the player is
        // freed last.
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

}
