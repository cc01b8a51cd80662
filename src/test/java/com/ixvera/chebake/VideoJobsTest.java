package com.ixvera.chebake;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.dueeeke.videoplayer1.player.VideoView;
import com.ixvera.chebake.adapter.Tiktok2Adapter;
import com.ixvera.chebake.ui.MainActivity;
import com.ixvera.chebake.ui.playvideo.HomeVideoFragment;
import com.ixvera.chebake.ui.playvideo.TikTokFragment2;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class VideoJobsTest extends JobTestBase {

    @Test
    public void d1_explore() {
        MainActivity main = launch();
        HomeVideoFragment home = (HomeVideoFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        TikTokFragment2 feed = home.tikTokFragment2;
        waitUntil("play", () -> feed.mVideoView.getCurrentPlayState() == VideoView.STATE_PLAYING);
        System.out.println("URL " + feed.mVideoView.getUrl());
        ViewGroup pager = feed.rootView.findViewById(R.id.vvp);
        System.out.println("children " + pager.getChildCount() + " w=" + pager.getWidth());
        JSONObject list = call("5db2515e4a5d8", "page", "1", "login_user_id", "");
        System.out.println(list);
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
