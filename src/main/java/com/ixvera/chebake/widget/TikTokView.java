package com.ixvera.chebake.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvera.chebake.R;
import com.dueeeke.videoplayer1.controller.IControlComponent;
import com.dueeeke.videoplayer1.player.VideoView;

/**
 * Overlay of one page of the vertical video feed. Its children (cover image iv_thumb, title,
 * tags) come from the page layout. As a control component of the shared player it shows the cover
 * until the page's video plays, and a tap on it pauses or resumes the video.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private VideoView<?> mPlayer;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            // A tap before attach does nothing.
            if (mPlayer == null) {
                return;
            }
            // While playing, a tap pauses; in any other state, resume is called.
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.resume();
            }
        });
    }

    @Override
    public void attach(VideoView<?> player) {
        mPlayer = player;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // iv_thumb comes from the page layout, not from this class, so it is looked up on each
        // change. A layout without it leaves the overlay unchanged.
        View thumb = findViewById(R.id.iv_thumb);
        if (thumb == null) {
            return;
        }
        // A paused video still shows its frame, so the cover stays hidden.
        boolean showsVideo = playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED;
        // Every state other than playing or paused shows the cover.
        thumb.setVisibility(showsVideo ? GONE : VISIBLE);
    }
}
