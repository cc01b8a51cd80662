/*
 * Inflates a layout into a fragment, registers it on the RxBus event bus, and pauses or resumes a
 * generic video view as the fragment is hidden, shown, paused or resumed. isVisible is the shared
 * flag for whether the fragment counts as on screen. onHiddenChanged, setVisible and onPause
 * change it directly, while onResume sets it only when the parent HomeVideoFragment is visible
 * with tab 1 selected. mVideoView must be assigned before any pause path runs. onDestroy
 * unregisters from the bus and releases the player.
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

public class VideoFragment2<T extends VideoView> extends Fragment {
    public View rootView;

    public T mVideoView;
    public boolean isVisible = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with a null parent means the root's layout parameters are not resolved against
        // container; the resource id comes from getLayoutResId, which returns 0 in this class.
        rootView = inflater.inflate(getLayoutResId(), null, false);
        if (!RxBus.get().hasRegistered(this)) {       //如果没有注册需要进行注册
            RxBus.get().register(this);
        }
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
        // A standard controller with the on-demand control bar is built, and gesture seeking is
        // turned off; mVideoView must already be set or the last line throws.
        StandardVideoController controller = new StandardVideoController(getContext());
        controller.addControlComponent(new VodControlView(getContext()));
        controller.setCanChangePosition(false);
        mVideoView.setVideoController(controller);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("videolog","onHiddenChanged");
        if (hidden) { //不可见
            mVideoView.pause();
            isVisible = false;
        } else {
            isVisible = true;
            resume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming requires the parent to be a HomeVideoFragment that is visible and has tab index
        // 1 selected; on any other tab isVisible is left unchanged and resume is not called.
        if (getParentFragmentVisible() && parentTabIndex()==1) {
            Log.i("videolog","onResume");
            isVisible = true;
            resume();
        }
    }

    private boolean getParentFragmentVisible() {
        // The cast throws ClassCastException if the parent is another fragment type, and
        // NullPointerException if there is no parent.
        return ((HomeVideoFragment) getParentFragment()).isVisible;
    }

    private int parentTabIndex() {
        return ((HomeVideoFragment) getParentFragment()).selectTabIndex;
    }



    @Override
    public void onPause() {
        super.onPause();
        Log.i("videolog","onPause");
        isVisible = false;
        mVideoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (RxBus.get().hasRegistered(this)) {
            RxBus.get().unregister(this);
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    /**
     * Lets a parent mark the fragment as visible or hidden; hiding pauses playback at once, but
     * showing only sets the flag and does not call resume.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
        if (!isVisible) {
            mVideoView.pause();
        }
    }

    /**
     * Hook called whenever the fragment becomes visible; it does nothing here, so playback
     * restarts only if a subclass overrides it.
     */
    public void resume() {
    }

}
