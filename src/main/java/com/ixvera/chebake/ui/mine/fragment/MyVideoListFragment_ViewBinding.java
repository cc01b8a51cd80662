/*
 * Binds the four view fields of MyVideoListFragment to views in the inflated layout by id; each
 * lookup fails if the view is missing or has another type. unbind sets the same fields and the
 * stored target to null, so a second unbind throws IllegalStateException.
 */
package com.ixvera.chebake.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.chebake.R;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyVideoListFragment_ViewBinding implements Unbinder {
    private MyVideoListFragment target;

    @UiThread
    public MyVideoListFragment_ViewBinding(MyVideoListFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when a required view cannot be found
        // or cast.
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVideoListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVideo = null;
        target.refreshLayout = null;
        target.multipleStatusView = null;
        target.noData = null;
    }
}
