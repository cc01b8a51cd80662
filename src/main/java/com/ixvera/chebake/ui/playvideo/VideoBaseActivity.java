package com.ixvera.chebake.ui.playvideo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videoplayer1.player.VideoView;

/**
 * Base of the full-screen video screens: sets the layout, lets the subclass build its views and
 * its player in initView, and pauses, resumes and releases the player with the screen.
 */
public abstract class VideoBaseActivity<T extends VideoView> extends AppCompatActivity {

    /**
     * Set by the subclass in initView. It may stay null; every lifecycle call checks for that.
     */
    protected T mVideoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Runs after setContentView, so the subclass can find its views here.
        initView();
    }

    protected abstract int getLayoutResId();

    protected void initView() {
    }

    /**
     * Lays the content under a transparent status bar.
     */
    protected void setStatusBarTransparent() {
        Window window = getWindow();
        // Content is drawn under the status bar. LAYOUT_STABLE keeps the insets steady when bars
        // show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }
}
