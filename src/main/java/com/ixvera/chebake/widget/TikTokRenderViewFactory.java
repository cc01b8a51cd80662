package com.ixvera.chebake.widget;

import android.content.Context;
import android.view.View;

import com.dueeeke.videoplayer1.render.IRenderView;
import com.dueeeke.videoplayer1.render.RenderViewFactory;

/**
 * Makes the render view of the feed's player: a view filling the page. No video is decoded here,
 * so it draws nothing.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    /**
     * A new factory on each call; it holds no state.
     */
    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        // A fresh view on each call, one for each player that asks.
        return new TikTokRenderView(context);
    }

    private static class TikTokRenderView extends View implements IRenderView {

        TikTokRenderView(Context context) {
            super(context);
        }

        @Override
        public View getView() {
            return this;
        }
    }
}
