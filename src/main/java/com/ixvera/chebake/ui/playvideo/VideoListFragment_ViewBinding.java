/*
 * ButterKnife binder: the constructor finds the four views in the inflated layout and writes them
 * into the fragment's fields, throwing if an id is missing or has another type. unbind sets those
 * fields to null, so later callbacks see null, and a second unbind throws.
 */
package com.ixvera.chebake.ui.playvideo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoListFragment_ViewBinding implements Unbinder {
    private VideoListFragment target;

    public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
        this.target = target;

        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes the check above throw on any repeated call.
        this.target = null;

        target.rvVideo = null;
        target.refreshLayout = null;
        target.multipleStatusView = null;
        target.noData = null;
    }
}
