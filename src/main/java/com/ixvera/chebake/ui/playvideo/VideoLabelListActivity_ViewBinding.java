/*
 * Connects VideoLabelListActivity's four view fields to the views with the matching ids, and
 * clears them again on unbind. findRequiredViewAsType throws an exception naming the field if a
 * view is missing or has the wrong type, so the activity's layout must contain all four ids.
 */
package com.ixvera.chebake.ui.playvideo;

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

public class VideoLabelListActivity_ViewBinding implements Unbinder {
  private VideoLabelListActivity target;

  @UiThread
  public VideoLabelListActivity_ViewBinding(VideoLabelListActivity target) {
    // The search starts at the window's decor view, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoLabelListActivity_ViewBinding(VideoLabelListActivity target, View source) {
    this.target = target;

    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLabelListActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated unbind fails at the check above instead of
    // touching the activity.
    this.target = null;

    target.rvVideo = null;
    target.refreshLayout = null;
    target.noData = null;
    target.multipleStatusView = null;
  }
}
